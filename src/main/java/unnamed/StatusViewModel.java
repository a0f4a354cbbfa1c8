package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds loading, success and failure flags as LiveData. The three dependencies are stored in
 * fields that this class does not declare itself.
 */
public class StatusViewModel extends NotificationViewModel {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    public MutableLiveData<Boolean> failure = new MutableLiveData<>();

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
