/*
 * Shows any value the callback receives as a message on the status activity; String.valueOf makes
 * a null result display as the text null.
 */
package unnamed;

import com.lk.efutures.ui.status.StatusActivity;

public final class StatusMessageCallback implements ValueListener.ResultCallback {
    public final StatusActivity activity;

    public StatusMessageCallback(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override
    public final void onResult(Object object) {
        AppBaseActivity baseActivity = this.activity;
        baseActivity.showMessage(String.valueOf(object));
    }
}
