/*
 * Handles the password check for an existing user. A failed request shows its error, and an
 * unverified password shows the incorrect-credentials message. A verified password sets the
 * activity's requestType to 4 and then calls initSecureStore.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordValidateResponse;
import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * The existing user's password check: a right password goes on to fetch the user's details.
 */
public final class DataObserver implements Observer<CSEResult<PasswordValidateResponse>> {
    public final AccountActivity activity;

    public DataObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<PasswordValidateResponse> result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
        } else if (!result.getData().isVerified()) {
            activity.showMessage(DialogMessage.INCORRECT_LOGIN_CREDENTIALS.toMessageObject().getMessage());
        } else {
            // requestType is set first, so its value is already in place while initSecureStore
            // runs.
            activity.requestType = 4;
            activity.initSecureStore();
        }
    }
}
