package unnamed;

import com.dravetro.auth.x.android.sdk.ISDK;

/**
 * Every provider is built from the same builder module.
 */
public final class AuthComponent implements AuthDependencies {

    public static final class Builder {

        public AppHodler module;

        public Builder() {
        }
    }

    public ValueProvider<ISDK> sdkProvider;

    public ValueProvider<PreferencesStore> preferencesProvider;

    public ValueProvider<ResultHandler> apiProvider;

    public ValueProvider<TokenCrypto> sessionProvider;

    public ValueProvider<AuthRequester> dialogProvider;

    public ValueProvider<ArgumentList> cacheProvider;

    /**
     * The module is passed as is to all six providers.
     */
    public AuthComponent(Builder builder) {
        ValueProvider sdk = new ISDKProvider(builder.module);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Wraps in CachedProvider only if not already one, so a provider is never wrapped twice;
        // the same applies below.
        this.sdkProvider = !(sdk instanceof CachedProvider) ? new CachedProvider<>(sdk) : sdk;
        ValueProvider preferences = new PreferencesStoreProvider(builder.module);
        this.preferencesProvider = !(preferences instanceof CachedProvider) ? new CachedProvider<>(preferences) : preferences;
        ValueProvider api = new ResultHandlerProvider(builder.module);
        this.apiProvider = !(api instanceof CachedProvider) ? new CachedProvider<>(api) : api;
        ValueProvider session = new SessionProvider(builder.module);
        this.sessionProvider = !(session instanceof CachedProvider) ? new CachedProvider<>(session) : session;
        ValueProvider dialog = new DialogProvider(builder.module);
        this.dialogProvider = !(dialog instanceof CachedProvider) ? new CachedProvider<>(dialog) : dialog;
        ValueProvider cache = new CacheProvider(builder.module);
        this.cacheProvider = !(cache instanceof CachedProvider) ? new CachedProvider<>(cache) : cache;
    }
}
