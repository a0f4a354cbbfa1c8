package unnamed;

/**
 * The two-factor screen's view model: the request is shown in a dialog, nothing is loaded.
 */
public class AuthFlowViewModel extends NotificationViewModel {
    public AuthFlowViewModel(PreferencesStore repository, ArgumentList navigator, RepositoryStore dataSource) {
        this.repository = repository;
        this.navigator = navigator;
        this.dataSource = dataSource;
    }
}
