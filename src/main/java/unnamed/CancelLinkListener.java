package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

/**
 * Leaves the SDK link: closes the dialog and the screen.
 */
public final class CancelLinkListener implements DialogInterface.OnClickListener {
    public final SDKLinkActivity activity;

    public CancelLinkListener(SDKLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
