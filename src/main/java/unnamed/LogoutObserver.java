package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Forgot password: fetches the user's details for the email, then the codes go to the user to
 * reset the password.
 */
public final class LogoutObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public LogoutObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.viewModel.isForgotPassword = true;
        if (activity.viewModel.checkEmail()) {
            activity.requestType = 4;
            activity.initSecureStore();
        }
    }
}
