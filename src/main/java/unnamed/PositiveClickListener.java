/*
 * Handles the status screen dialog's positive button by dismissing the dialog and setting the
 * navigation LiveData to true.
 */
package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.status.StatusActivity;

/**
 * Continue: goes on to the account opening web form.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final StatusActivity activity;

    public PositiveClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The navigation itself is left to whatever observes navigationLiveData.
        activity.viewModel.navigationLiveData.setValue(true);
    }
}
