package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

/**
 * Observes loading state; true shows the loading overlay and disables the header, back, menu and
 * footer controls, false hides it and enables them.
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
        int initialValue = MainActivity.INITIAL_VALUE;
        Log.e("Value Changed", String.valueOf(booleanValue));
        int i = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
        if (booleanValue) {
            i = 0;
        } else {
            i = 8;
        }
        mainActivity.binding.loadingLayout.setVisibility(i);
        mainActivity.binding.loadingIndicator.setVisibility(i);
        mainActivity.binding.loadingBackground.setVisibility(i);
        mainActivity.binding.loadingText.setVisibility(i);
        mainActivity.binding.loadingCard.setVisibility(i);
        mainActivity.binding.headerText.setEnabled(!booleanValue);
        mainActivity.binding.backButton.setEnabled(!booleanValue);
        mainActivity.binding.menuButton.setEnabled(!booleanValue);
        mainActivity.binding.footerButton.setEnabled(!booleanValue);
    }
}
