package unnamed;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class MobileVerifyCallback implements nr.a {
    public final VerifyMobileActivity activity;

    @Override
    public final void a(Object obj) {
        this.activity.showProgress(false, "");
    }

    public MobileVerifyCallback(VerifyMobileActivity verifyMobileActivity) {
        this.activity = verifyMobileActivity;
    }
}
