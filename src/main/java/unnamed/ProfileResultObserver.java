/*
 * Signs the user out on a successful CSE result. It drops three Firebase topic subscriptions,
 * clears the session, starts the splash screen, and then finishes this activity and the ones below
 * it in the task that share its affinity. An unsuccessful result does nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.ProfileActivity;
import com.lk.efutures.ui.splash.SplashActivity;

public final class ProfileResultObserver implements Observer {
    public final ProfileActivity activity;

    public ProfileResultObserver(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object result) {
        final ProfileActivity $this = this.activity;
        final CSEResult cSEResult = (CSEResult) result;
        int defaultValue = ProfileActivity.DEFAULT_CODE;
        if (cSEResult.getState()) {
            // Each unsubscribe call returns a Task that is started but not awaited, so the session
            // is cleared without waiting for the unsubscribes to finish.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_ENG");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_SIN");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_TAM");
            $this.clearUserSession();
            // The splash screen is started before finishAffinity, so a screen remains once the
            // other activities close.
            $this.startActivity(new Intent($this, SplashActivity.class));
            $this.finishAffinity();
        }
    }
}
