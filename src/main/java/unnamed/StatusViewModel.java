package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the selection screen's clicks (PIN/pattern, biometric, fingerprint) as LiveData. The three dependencies are stored in
 * fields that this class does not declare itself.
 */
public class StatusViewModel extends NotificationViewModel {

    public MutableLiveData<Boolean> pinClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> biometricClicked = new MutableLiveData<>();
    public MutableLiveData<Boolean> fingerprintClicked = new MutableLiveData<>();

    /**
     * Constructor
     *
     * @param repository PreferencesStore implementation
     * @param navigator  ArgumentList instance
     * @param dataSource RepositoryStore implementation
     */
    public StatusViewModel(PreferencesStore repository, ArgumentList navigator, RepositoryStore dataSource) {
        this.repository = repository;
        this.navigator = navigator;
        this.dataSource = dataSource;
    }
}
