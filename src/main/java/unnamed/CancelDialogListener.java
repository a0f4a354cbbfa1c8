/*
 * A dialog button handler that dismisses the dialog and then finishes the mobile-verification
 * activity it was built with, so the user leaves that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * Leaves the mobile verification: closes the dialog and the screen.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final VerifyMobileActivity activity;

    public CancelDialogListener(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
