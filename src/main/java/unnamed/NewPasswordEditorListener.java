/*
 * Handles the editor action of a new user's form: Enter or Done runs submit. submit hides the
 * keyboard, runs the view model's form checks and then the terms check, and only then sets request
 * type 1 and starts the secure store.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.R;
import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * A new user's form is complete: after its checks and the terms, the codes are sent (request 1).
 */
public final class NewPasswordEditorListener implements TextView.OnEditorActionListener {
    public final AccountActivity activity;

    public NewPasswordEditorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // Enter sends both a down and an up event, and only the down runs submit; a Done
            // action with no event runs it once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            // Enter and Done are consumed even on key-up, so no other handler also acts on them.
            return true;
        }
        return false;
    }

    public void submit() {
        activity.hideKeyboard();
        if (!activity.viewModel.checkNewUser()) {
            return;
        }
        // The terms are checked after the field checks, so any field error is reported first.
        if (!activity.viewModel.termsAccepted) {
            activity.showMessage(activity.getString(R.string.accept_terms_message));
            return;
        }
        activity.requestType = 1;
        activity.initSecureStore();
    }
}
