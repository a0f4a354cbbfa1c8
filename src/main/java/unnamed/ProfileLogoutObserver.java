package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * The user chose to log out: the log-out result goes to resultEvent, whose observer ends the
 * session.
 */
public final class ProfileLogoutObserver implements Observer<Boolean> {
    public final ProfileActivity activity;

    public ProfileLogoutObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean logout) {
        if (logout != null && logout) {
            activity.viewModel.resultEvent.setValue(new CSEResult<>(true, true));
        }
    }
}
