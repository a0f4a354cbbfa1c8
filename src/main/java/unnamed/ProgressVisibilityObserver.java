package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

/**
 * Observes whether the app's notifications are turned off; true shows the notice in the menu,
 * false hides it.
 */
public final class ProgressVisibilityObserver implements Observer {
    public final MainActivity activity;

    public ProgressVisibilityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int initialValue = MainActivity.defaultCode;
        Log.e("Value Changed", String.valueOf(booleanValue));
        int i = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
        if (booleanValue) {
            i = 0;
        } else {
            i = 8;
        }
        mainActivity.binding.notificationLayout.setVisibility(i);
    }
}
