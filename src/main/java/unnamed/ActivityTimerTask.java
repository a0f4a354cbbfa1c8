/*
 * Timer task that, each time it runs, moves work from the timer thread onto the activity's UI
 * thread by posting a TimerUiRunnable.
 */
package unnamed;

import com.lk.efutures.ui.webview.WebViewActivity;

import java.util.TimerTask;

public class ActivityTimerTask  extends TimerTask {
    public final WebViewActivity activity;

    public ActivityTimerTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TimerUiRunnable(this));
    }
}
