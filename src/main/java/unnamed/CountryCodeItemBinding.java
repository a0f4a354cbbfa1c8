package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of country_code_item.
 */
public class CountryCodeItemBinding extends LayoutBinding {

    public CountryCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
