/*
 * Handles a user result on the main screen: success marks the user authenticated, opens the
 * consent screen when the consent flag is null and selects the first tab, while failure shows the
 * error and closes the activity.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.ui.consent.ConsentActivity;
import com.lk.efutures.ui.main.MainActivity;

import java.util.Objects;

public final class MainResultObserver implements Observer {

    public final MainActivity activity;

    public MainResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        int i = MainActivity.defaultCode;
        MainActivity mainActivity = activity;
        CSEResult result = (CSEResult) o;
        Objects.requireNonNull(mainActivity);
        if (result.getState()) {
            mainActivity.userPrefs.setAuthenticated(true);
            CSEUserObject user = (CSEUserObject) result.getData();
            // Only a null consent flag starts the consent screen, with request code 20; tab 0 is
            // selected either way.
            if (user.isUserConsentAcquired() == null) {
                mainActivity.startActivityForResult(new Intent(mainActivity, ConsentActivity.class), 20);
            }
            mainActivity.updateTabSelection(0);
            return;
        }
        mainActivity.showMessage(result.getError());
        mainActivity.finish();
    }

}
