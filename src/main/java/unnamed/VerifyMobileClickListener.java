/*
 * Clicking the attached view asks the held VerifyMobileActivity to show its cancel dialog; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class VerifyMobileClickListener implements View.OnClickListener {
    public final VerifyMobileActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showCancelDialog();
    }

    public VerifyMobileClickListener(VerifyMobileActivity verifyMobileActivity) {
        this.activity = verifyMobileActivity;
    }
}
