package unnamed;

import com.lk.efutures.ui.email.EmailActivity;

public final class EmailActivityCallback implements Callbacks.Listener {

    public final EmailActivity activity;

    @Override
    public final void onSuccess(
            Object obj) {
        activity.showProgress(
                false, "");
    }

    public EmailActivityCallback(
            EmailActivity activity) {
        this.activity = activity;
    }
}
