package unnamed;

import com.lk.efutures.ui.status.StatusActivity;

/**
 * A request of the status screen has ended: hides the progress.
 */
public final class StatusErrorCallback implements ValueListener.ResultCallback<Boolean> {
    public final StatusActivity activity;

    public StatusErrorCallback(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean value) {
        activity.showProgress(false, "");
    }
}
