/*
 * Opens the profile screen from the main screen whenever the observed value changes. The value
 * itself is never read, so any emission, including null, starts ProfileActivity.
 */
package unnamed;

import android.content.Intent;
import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * The user entry of the menu: opens the profile.
 */
public final class ProfileObserver implements Observer {
    public final MainActivity activity;

    public ProfileObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
