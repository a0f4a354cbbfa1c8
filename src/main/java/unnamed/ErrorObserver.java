package unnamed;

/**
 * Shows a screen's message event in a dialog.
 */
public final class ErrorObserver implements ValueListener.ResultCallback<String> {
    public final BaseActivity2<?> activity;

    public ErrorObserver(BaseActivity2<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        activity.showMessage(message);
    }
}
