/*
 * Exposes values from the PreferencesStore through getters: the last message as the title, the
 * device token and the failed-attempt count. repository must be set before any getter is called.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationViewModel extends ViewModel
{
	public PreferencesStore repository;
	public ArgumentList navigator;
	public MutableLiveData <Resource <String>> messageLiveData =
			new MutableLiveData <> ();
	public RepositoryStore dataSource;

	public String title;
	public String subtitle;

	public String getTitle ()
	{
		return repository.getLastMessage ();
	}

	public String getMessage2 ()
	{
		return repository.getDeviceToken ();
	}

	public int getCount ()
	{
		return repository.getFailedAttempts ();
	}

	@Override
	public void onCleared ()
	{
		super.onCleared ();
	}
}
