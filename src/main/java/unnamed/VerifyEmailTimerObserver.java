package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * The countdown: the seconds left of the code in place of the "32" of the text.
 */
public final class VerifyEmailTimerObserver implements Observer<Long> {
    public final VerifyEmailActivity activity;

    public VerifyEmailTimerObserver(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Long millisLeft) {
        activity.binding.resendText.setText(activity.getString(R.string.re_send_code_in_32_seconds)
                .replace("32", TimeUtils.getInstance().formatDuration(millisLeft)));
    }
}
