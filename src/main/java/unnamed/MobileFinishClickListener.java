/*
 * Click handler that finishes the captured MobileActivity on any click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.mobile.MobileActivity;

public final class MobileFinishClickListener implements View.OnClickListener {
    public final MobileActivity activity;

    public MobileFinishClickListener(final MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
