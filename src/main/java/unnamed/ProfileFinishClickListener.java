/*
 * Closes the profile screen on a click. The clicked view is not used, so the same listener works
 * for any view it is attached to.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * The profile's back arrow closes the profile.
 */
public final class ProfileFinishClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileFinishClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
