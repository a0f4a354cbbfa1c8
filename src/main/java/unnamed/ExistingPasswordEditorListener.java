/*
 * Runs the existing user's sign-in from the keyboard: the done action or Enter's down event calls
 * submit, which hides the keyboard, clears the forgot-password flag and, only when
 * checkExistingUser passes, sets request type 2 and starts the secure store.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * An existing user's password is entered: after the form's checks the password is checked with
 * the backend (request 2).
 */
public final class ExistingPasswordEditorListener implements TextView.OnEditorActionListener {
    public final AccountActivity activity;

    public ExistingPasswordEditorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // As on the email screen, a single press submits once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            return true;
        }
        return false;
    }

    public void submit() {
        activity.hideKeyboard();
        // Cleared before the check, so this path always runs with isForgotPassword false.
        activity.viewModel.isForgotPassword = false;
        if (activity.viewModel.checkExistingUser()) {
            // Set before initSecureStore, so requestType already holds 2 when that call runs.
            activity.requestType = 2;
            activity.initSecureStore();
        }
    }
}
