/*
 * Reacts to a Boolean check result on PasswordChangeActivity: loading is always hidden, and only
 * true sets state to 2 and submits the password change.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

public final class PasswordValidationObserver implements Observer
{
	public final PasswordChangeActivity activity;

	public PasswordValidationObserver (PasswordChangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onChanged (Object obj)
	{
		PasswordChangeActivity activity = this.activity;
		// A null value throws NullPointerException when it is unboxed here.
		boolean status = (Boolean) obj;

		activity.hideLoading ();

		if (status)
		{
			activity.state = 2;
			activity.submitPasswordChange ();
		}
	}
}
