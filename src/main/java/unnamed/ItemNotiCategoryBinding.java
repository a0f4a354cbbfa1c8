/*
 * Binds one notification-category row by looking up its name label and its switch once, in the
 * constructor; LayoutBinding binds no expressions, so the screen fills both views itself.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of item_noti_category: a category's name and its switch.
 */
public class ItemNotiCategoryBinding extends LayoutBinding {
    public final TextView categoryName;
    public final CompoundButton categorySwitch;

    public ItemNotiCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        categoryName = root.findViewById(R.id.categoryName);
        categorySwitch = root.findViewById(R.id.categorySwitch);
    }
}
