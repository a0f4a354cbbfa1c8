package unnamed;

/**
 * Shows an error message of the screen's view model, after any progress dialog is gone.
 */
public final class ErrorObserver implements ValueListener.ResultCallback<String> {
    public final AppBaseActivity<?> activity;

    public ErrorObserver(AppBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        activity.hideProgress();
        activity.showMessage(message);
    }
}
