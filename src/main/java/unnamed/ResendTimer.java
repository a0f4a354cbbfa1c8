package unnamed;

import android.os.CountDownTimer;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * Counts down the email code's time: each tick gives the time left, the end marks it expired.
 */
public class ResendTimer extends CountDownTimer {
    public final VerifyEmailActivity activity;

    public ResendTimer(VerifyEmailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.viewModel.timerLiveData.setValue(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        activity.viewModel.timerStateLiveData.setValue(false);
    }
}
