package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.acopen.country.CountryActivity;

/**
 * The country field was tapped: opens the picker, whose result comes back with request code 12.
 */
public final class CountryObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public CountryObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.startActivityForResult(new Intent(activity, CountryActivity.class), 12);
    }
}
