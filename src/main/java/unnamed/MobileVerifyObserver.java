/*
 * On any change, opens VerifyMobileActivity with the view model's email, dial code and mobile
 * number, then finishes MobileActivity.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.mobile.MobileActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class MobileVerifyObserver implements Observer {
    public final MobileActivity activity;

    public MobileVerifyObserver(MobileActivity mobileActivity) {
        this.activity = mobileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MobileActivity mobileActivity = this.activity;
        ((Boolean) obj).booleanValue();
        int initialValue = MobileActivity.INITIAL_VALUE;
        Intent intent = new Intent(mobileActivity, VerifyMobileActivity.class);
        intent.putExtra("EMAIL_ADDRESS_DATA", mobileActivity.viewModel.email.getValue());
        intent.putExtra("COUNTRY_CODE_DATA", mobileActivity.viewModel.dialCode.getValue());
        intent.putExtra("MOBILE_NUMBER_DATA", mobileActivity.viewModel.mobileNumber.getValue());
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to
        // VerifyMobileActivity, which matters because this activity finishes right after starting
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.setAction("mobi_no.update");
        mobileActivity.startActivity(intent);
        mobileActivity.finish();
    }
}
