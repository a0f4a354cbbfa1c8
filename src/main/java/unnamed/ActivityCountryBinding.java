package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_country.
 */
public class ActivityCountryBinding extends LayoutBinding {

    public ActivityCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
