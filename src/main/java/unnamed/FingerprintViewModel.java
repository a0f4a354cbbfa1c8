package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The fingerprint screen's view model: failed attempts, and the cancel button's event (true
 * closes the screen).
 */
public class FingerprintViewModel extends NotificationViewModel {
    public int failedAttempts;
    public MutableLiveData<Boolean> result = new MutableLiveData<>();

    public FingerprintViewModel(PreferencesStore repository, ArgumentList navigator, RepositoryStore dataSource) {
        this.repository = repository;
        this.navigator = navigator;
        this.dataSource = dataSource;
    }
}
