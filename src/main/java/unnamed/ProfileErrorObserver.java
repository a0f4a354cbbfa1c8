/*
 * Shows each non-null error string posted for the profile screen as a message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * Shows an error of the profile's requests.
 */
public final class ProfileErrorObserver implements Observer<String> {
    public final ProfileActivity activity;

    public ProfileErrorObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String error) {
        // A null value, such as a cleared error, shows nothing.
        if (error != null) {
            activity.showMessage(error);
        }
    }
}
