/*
 * Dialog click handler that dismisses the dialog and then finishes the verify-email activity it
 * holds; a null activity fails requireNonNull before anything is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

import java.util.Objects;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final VerifyEmailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finish();
    }

    public FinishOnClickListener(VerifyEmailActivity activity) {
        this.activity = activity;
    }
}
