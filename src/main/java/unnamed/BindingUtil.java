package unnamed;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Sets a screen's layout as its content and gives the layout's binding.
 */
public class BindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
