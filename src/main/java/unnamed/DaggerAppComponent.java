/*
 * Builds the app's shared objects once, in the constructor, and exposes each through a provider
 * that returns that same instance on every call. The language manager, subscription manager and
 * request contract come from the builder's AppModule. The view-model factory is built from those
 * three, so every screen that gets the factory shares them.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The app's component: one instance of each shared object, handed to the screens through its
 * providers.
 */
public class DaggerAppComponent implements AppComponent {

    public static final class Builder {
        public AppModule appModule;

        public Builder(Object unused) {
        }
    }

    public Provider<LanguageManager> languageManagerProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    public Provider<CertificateHelper> helperProvider;
    public Provider<RequestContract> appServiceProvider;
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DaggerAppComponent(Builder builder, Object unused) {
        // builder.appModule must be set before construction; if it is null, the first provide call
        // throws NullPointerException.
        AppModule module = builder.appModule;
        LanguageManager languageManager = module.provideLanguageManager();
        SubscriptionManager subscriptionManager = module.provideSubscriptionManager();
        CertificateHelper helper = new CertificateHelper();
        RequestContract requestContract = module.provideRequestContract();
        ViewModelProvider.Factory factory = new AppViewModelFactory(subscriptionManager, requestContract, languageManager);
        languageManagerProvider = () -> languageManager;
        subscriptionManagerProvider = () -> subscriptionManager;
        helperProvider = () -> helper;
        appServiceProvider = () -> requestContract;
        viewModelFactoryProvider = () -> factory;
    }
}
