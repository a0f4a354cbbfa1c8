/*
 * Sets up and shows the two-factor prompt on a TwoFAActivity. It starts a Timer that runs a
 * TwoFATimeoutTask after 15000 ms (15 seconds), and reads the title, message and request code from
 * the launching Intent. A blank title or message falls back to the AUTHENTICATION_REQUIRED_2FART
 * texts. It then shows a non-cancelable AlertDialog, stored in pendingRequest, with positive and
 * negative listeners.
 */
package unnamed;


import androidx.appcompat.app.AlertDialog;
import com.dravetro.auth.x.android.dto.SDKMessage;
import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;

import java.util.Objects;
import java.util.Timer;

public final class TwoFADialogRunnable implements Runnable {
    public final TwoFAActivity activity;

    public TwoFADialogRunnable(final TwoFAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final TwoFAActivity activity = this.activity;
        Objects.requireNonNull(activity);
        (activity.timer = new Timer()).schedule(new TwoFATimeoutTask(activity), 15000L);
        activity.title = activity.getIntent().getStringExtra("TWO_FART_TYPE_TITLE");
        activity.message = activity.getIntent().getStringExtra("TWO_FART_TYPE_MESSAGE");
        // A missing request code extra defaults to 0.
        activity.requestCode = activity.getIntent().getIntExtra("TWO_FART_TYPE_REQUEST_CODE", 0);
        final SDKMessage sdkMessage = MessageType.AUTHENTICATION_REQUIRED_2FART.toSdkMessage();
        final String title = activity.title;
        String title2;
        // A null or empty title falls back to the default title, and the message is handled the
        // same way below.
        if (title != null && !title.isEmpty()) {
            title2 = activity.title;
        } else {
            title2 = sdkMessage.getTitle();
        }
        activity.title = title2;
        final String message = activity.message;
        String message2;
        if (message != null && !message.isEmpty()) {
            message2 = activity.message;
        } else {
            message2 = sdkMessage.getMessage();
        }
        activity.message = message2;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final String title3 = activity.title;
        builder.setTitle(title3);
        builder.setMessage(activity.message);
        // The button labels also come from the default message, even when the Intent supplies its
        // own title and message.
        builder.setPositiveButton(sdkMessage.getButtonP(), new TwoFADismissListener(activity));
        builder.setNegativeButton(sdkMessage.getButtonN(), new TwoFADialogClickListener(activity));
        (activity.pendingRequest = builder.create()).setCancelable(false);
        // show must come before getButton, because an AlertDialog's buttons are not available
        // until the dialog has been shown.
        activity.pendingRequest.show();
        // -1 and -2 are the positive and negative button ids.
        activity.pendingRequest.getButton(-1).setAllCaps(false);
        activity.pendingRequest.getButton(-2).setAllCaps(false);
    }
}
