package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

import java.util.Objects;

/**
 * Handles keyboard actions triggered from the input field
 * within {@link VerifyEmailActivity}.
 *
 * <p>This listener detects when the user presses the "Done" button or hits the Enter key
 * on the software keyboard, and triggers the email verification flow.</p>
 */
public final class VerifyEmailEditorListener implements TextView.OnEditorActionListener {

    /**
     * Reference to the hosting {@link VerifyEmailActivity}.
     * Used to trigger the email verification process when appropriate.
     */
    public final VerifyEmailActivity activity;

    /**
     * Constructs a new instance of this listener.
     *
     * @param activity The activity instance that will be notified when
     *                 the "Done" action is triggered.
     */
    public VerifyEmailEditorListener(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    /**
     * Detects when the user performs a keyboard action on the input field.
     *
     * <p>If the user presses the "Done" button or hits the Enter key,
     * this method asks the activity's {@link VerifyEmailViewModel} to submit.</p>
     *
     * @param v       The {@link TextView} that received the action.
     * @param actionId The action ID (e.g., {@link EditorInfo#IME_ACTION_DONE}).
     * @param event   Optional keyboard event triggered by the Enter key.
     *
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Objects.requireNonNull(activity);
        boolean handled = false;

        // Detect either Enter key press or Done button action
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {

            // Trigger email verification once: on the key's down event, or on Done
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.viewModel.submit();
            }
            handled = true;
        }

        return handled;
    }
}
