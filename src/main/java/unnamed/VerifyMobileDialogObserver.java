/*
 * Shows each posted text in a dialog with one button. The button's label comes from the
 * count-exceeded message, and the button hands off to CancelDialogListener with the activity.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * A message after which the screen closes (too many tries).
 */
public final class VerifyMobileDialogObserver implements Observer<String> {
    public final VerifyMobileActivity activity;

    public VerifyMobileDialogObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(value);
        builder.setPositiveButton(DialogMessage.OTP_COUNT_EXCEEDED.toMessageObject().getButtonP(), new CancelDialogListener(activity));
        AlertDialog dialog = builder.create();
        // Back and outside taps are ignored, so only the button closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
}
