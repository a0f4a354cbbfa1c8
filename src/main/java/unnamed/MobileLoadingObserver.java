/*
 * Passes each loading flag from the observed LiveData to the mobile screen's progress display,
 * always with an empty message text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.mobile.MobileActivity;

public final class MobileLoadingObserver implements Observer<Boolean> {
    public final MobileActivity activity;

    public MobileLoadingObserver(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        activity.showProgress(loading, "");
    }
}
