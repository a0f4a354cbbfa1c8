/*
 * On each new list it builds a fresh CountryAdapter, with the activity as both context and
 * selection listener. It stores the adapter on the activity and hands it to the activity's binding
 * for display.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CountryCode;
import com.lk.efutures.ui.acopen.country.CountryActivity;

import java.util.ArrayList;

/**
 * A new list of countries replaces the picker's.
 */
public final class CountryListObserver implements Observer<ArrayList<CountryCode>> {
    public final CountryActivity activity;

    public CountryListObserver(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<CountryCode> countries) {
        activity.countryAdapter = new CountryAdapter(activity, countries, activity);
        activity.countryBinding.setAdapter(activity.countryAdapter);
    }
}
