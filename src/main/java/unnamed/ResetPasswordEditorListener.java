/*
 * Lets the Enter key or the keyboard's Done action submit the reset-password form through the
 * activity's view model.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

public final class ResetPasswordEditorListener implements TextView.OnEditorActionListener {

    public final ResetPasswordActivity activity;

    public ResetPasswordEditorListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            // A null event means an IME action, which submits directly; for a real key only the
            // down event submits, so the matching up event does not submit a second time.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                activity.viewModel.submit();
            }
            // Both the down and up events are consumed, so Enter does not reach other handlers.
            return true;
        }
        return false;
    }

}
