/*
 * Builds the SDK's view models by hand and gives each one the same preferences store, argument
 * list and repository store held by the factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public PreferencesStore repository;
    public ArgumentList session;
    public RepositoryStore resources;


    public ViewModelFactory(PreferencesStore repository, ArgumentList session, RepositoryStore resources) {
        this.repository = repository;
        this.session = session;
        this.resources = resources;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Checks run in this order and the first match wins. Because isAssignableFrom is used, a
        // requested supertype shared by several listed classes gets the first of them. Each call
        // returns a new instance.
        if (modelClass.isAssignableFrom(AuthManager.class)) {
            return (T) (new AuthManager(repository, session, resources));
        }
        if (modelClass.isAssignableFrom(ComponentHolder.class)) {
            return (T) (new ComponentHolder(repository, session, resources));
        }
        if (modelClass.isAssignableFrom(AuthFlowViewModel.class)) {
            return (T) (new AuthFlowViewModel(repository, session, resources));
        }
        if (modelClass.isAssignableFrom(StatusViewModel.class)) {
            return (T) (new StatusViewModel(repository, session, resources));
        }
        if (modelClass.isAssignableFrom(FingerprintViewModel.class)) {
            return (T) (new FingerprintViewModel(repository, session, resources));
        }
        if (modelClass.isAssignableFrom(AuthStepViewModel.class)) {
            return (T) (new AuthStepViewModel(repository, session, resources));
        }
        // A class that is not listed gives null instead of an exception.
        return null;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

}
