/*
 * Callback that a row adapter uses to report the country the user tapped.
 */
package unnamed;

import com.lk.efutures.dto.CountryCode;

public interface CountrySelectListener {
    void onCountrySelected(CountryCode countryCode);
}
