package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * The server has the changed user object: the profile shows it again from the store.
 */
public final class ProfileLoadObserver implements Observer<Boolean> {
    public final ProfileActivity activity;

    public ProfileLoadObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean saved) {
        if (saved != null && saved) {
            activity.showUserProfile();
        }
    }
}
