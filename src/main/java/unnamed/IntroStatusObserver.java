package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.email.EmailActivity;
import com.lk.efutures.ui.intro.IntroActivity;

/**
 * Goes on from the intro to the email screen, where signing up or signing in starts.
 */
public final class IntroStatusObserver implements Observer<Boolean> {
    public final IntroActivity activity;

    public IntroStatusObserver(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean proceed) {
        if (proceed != null && proceed) {
            activity.startActivity(new Intent(activity, EmailActivity.class));
        }
    }
}
