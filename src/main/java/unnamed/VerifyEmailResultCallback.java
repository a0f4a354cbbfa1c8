/*
 * Shows a given message in a modal dialog whose single button hands off to FinishOnClickListener
 * with this activity.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * A message after which the screen closes: its OK goes back to the account form.
 */
public final class VerifyEmailResultCallback implements ValueListener.ResultCallback<String> {
    public final VerifyEmailActivity activity;

    public VerifyEmailResultCallback(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        // Only the button label comes from the default error message; the text shown is the one
        // passed in.
        MessageObject messageObject = DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(messageObject.getButtonP(), new FinishOnClickListener(activity));
        AlertDialog dialog = builder.create();
        // Back and taps outside can't close it, so the dialog stays until the button is pressed.
        dialog.setCancelable(false);
        dialog.show();
    }
}
