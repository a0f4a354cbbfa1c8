/*
 * Submits the email from the keyboard: the done action or an Enter press calls the view model's
 * submit once per press.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.email.EmailActivity;

/**
 * The keyboard's done action (or Enter) on the email submits it.
 */
public final class EmailEditorListener implements TextView.OnEditorActionListener {
    public final EmailActivity activity;

    public EmailEditorListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // A hardware Enter arrives as a down and an up event; only the down, or an IME action
            // with no event, submits.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.viewModel.submit();
            }
            // Returning true consumes both events; any other action returns false and is left to
            // the system.
            return true;
        }
        return false;
    }
}
