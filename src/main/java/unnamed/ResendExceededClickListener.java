package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * No resend is left: closes the dialog and the screen, to try again later.
 */
public final class ResendExceededClickListener implements DialogInterface.OnClickListener {
    public final VerifyMobileActivity activity;

    public ResendExceededClickListener(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
