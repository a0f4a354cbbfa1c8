package unnamed;

/**
 * Shows the progress dialog with what the screen is doing (e.g. "Syncing Language").
 */
public final class ReasonObserver implements ValueListener.ResultCallback<String> {
    public final AppBaseActivity<?> activity;

    public ReasonObserver(AppBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String reason) {
        activity.showProgress(true, reason);
    }
}
