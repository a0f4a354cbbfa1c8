/*
 * Fills the inherited view-model fields from three injected collaborators.
 */
package unnamed;

public class ComponentHolder extends NotificationViewModel {

    public ComponentHolder(PreferencesStore preferenceStore, ArgumentList navigator,
                           RepositoryStore repository) {
        // The PreferencesStore argument is stored in the field named repository, and the
        // RepositoryStore argument in dataSource.
        this.repository = preferenceStore;
        this.navigator = navigator;
        this.dataSource = repository;
    }
}
