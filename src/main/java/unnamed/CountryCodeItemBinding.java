/*
 * Binding for a country row: it finds the name and dial-code TextViews once, in the constructor.
 * setCountry then copies a CountryCode's name and dial code into them each time the row is bound.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;
import com.lk.efutures.dto.CountryCode;

/**
 * The binding of country_code_item: a country's name and dial code.
 */
public class CountryCodeItemBinding extends LayoutBinding {
    public final TextView countryName, dialCode;

    public CountryCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        countryName = root.findViewById(R.id.countryName);
        dialCode = root.findViewById(R.id.dialCode);
    }

    public void setCountry(CountryCode country) {
        countryName.setText(country.getName());
        dialCode.setText(country.getDial_code());
    }
}
