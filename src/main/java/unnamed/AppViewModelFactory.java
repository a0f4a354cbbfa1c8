package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the app's view models: each from the user store, the backend client and the language
 * manager where it takes them, else with no arguments.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    public final SubscriptionManager repository;
    public final RequestContract requestContract;
    public final LanguageManager languageManager;

    public AppViewModelFactory(SubscriptionManager repository, RequestContract requestContract, LanguageManager languageManager) {
        this.repository = repository;
        this.requestContract = requestContract;
        this.languageManager = languageManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(SubscriptionManager.class, RequestContract.class, LanguageManager.class)
                        .newInstance(repository, requestContract, languageManager);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
