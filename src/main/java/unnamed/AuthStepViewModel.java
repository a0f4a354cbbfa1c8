/*
 * View model that only stores the three objects it is given in the fields it inherits from
 * NotificationViewModel.
 */
package unnamed;

/**
 * The barcode capture screen's view model.
 */
public class AuthStepViewModel extends NotificationViewModel {
    public AuthStepViewModel(PreferencesStore repository, ArgumentList navigator, RepositoryStore dataSource) {
        this.repository = repository;
        this.navigator = navigator;
        this.dataSource = dataSource;
    }
}
