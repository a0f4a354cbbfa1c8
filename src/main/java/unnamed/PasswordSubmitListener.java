/*
 * Submits a password change from the keyboard when the user presses Enter or the IME Done action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

public final class PasswordSubmitListener implements TextView.OnEditorActionListener {
    public final PasswordChangeActivity activity;

    public PasswordSubmitListener(PasswordChangeActivity passwordChangeActivity) {
        this.activity = passwordChangeActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // A hardware Enter sends a down event and an up event. Only the down event, or a Done
            // action with no event, calls changePassword, yet both events return true so the up
            // event is consumed too. Example: one Enter press gives one changePassword call, not
            // two.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                activity.viewModel.changePassword();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
