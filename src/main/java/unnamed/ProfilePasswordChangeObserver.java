/*
 * LiveData observer that opens the password change screen from the profile activity each time the
 * observed value changes, whatever that value is.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.ProfileActivity;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

import java.util.Objects;

public final class ProfilePasswordChangeObserver implements Observer
{
    public final ProfileActivity  profileActivity;

    @Override
    public final void onChanged(Object value) {
        // The value must be a non-null Boolean; anything else throws on the cast or the unboxing.
        boolean showLoading = ((Boolean)value).booleanValue();
        Activity profileActivity1 = this.profileActivity;
        Objects.requireNonNull(profileActivity1);
        Intent intent = new Intent(profileActivity1, PasswordChangeActivity.class);
        profileActivity1.startActivity(intent);
    }

    public ProfilePasswordChangeObserver(ProfileActivity owner) {
        this.profileActivity = owner;
    }
}
