package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lk.efutures.dto.CountryCode;

import java.util.ArrayList;

/**
 * The country picker's list (the screen reads it from assets/countries.json itself).
 */
public class CountryViewModel extends ViewModel {
    public MutableLiveData<ArrayList<CountryCode>> countryList = new MutableLiveData<>();
}
