package unnamed;

/**
 * Runs on the screen's thread when the timer set after a failed session request fires: the
 * screen goes back.
 */
public final class TimerUiRunnable implements Runnable {
    public final ActivityTimerTask task;

    public TimerUiRunnable(ActivityTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.handleBack();
    }
}
