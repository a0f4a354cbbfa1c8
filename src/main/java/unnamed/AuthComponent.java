/*
 * Builds six providers from one AppHolder module: the SDK, preferences store, result handler,
 * token crypto, auth requester and argument list. Each provider is wrapped in a CachedProvider
 * unless it already is one. Callers set Builder.module before passing the builder in, because the
 * constructor reads only that field.
 */
package unnamed;

import javax.inject.Provider;

import com.dravetro.auth.x.android.sdk.ISDK;

public final class AuthComponent implements AuthDependencies {

    public static final class Builder {

        /**
         * Must be set before constructing AuthComponent, since every provider is created from it.
         */
        public AppHolder module;

        public Builder() {
        }
    }

    public Provider<ISDK> sdkProvider;

    public Provider<PreferencesStore> preferencesProvider;

    public Provider<ResultHandler> apiProvider;

    public Provider<TokenCrypto> sessionProvider;

    public Provider<AuthRequester> dialogProvider;

    public Provider<ArgumentList> cacheProvider;

    public AuthComponent(Builder builder) {
        Provider sdk = new ISDKProvider(builder.module);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // The instanceof check skips wrapping when the provider is already a CachedProvider, so no
        // provider is wrapped twice.
        this.sdkProvider = !(sdk instanceof CachedProvider) ? new CachedProvider<>(sdk) : sdk;
        Provider preferences = new ApplicationContextProvider(builder.module);
        this.preferencesProvider = !(preferences instanceof CachedProvider) ? new CachedProvider<>(preferences) : preferences;
        Provider api = new SingletonProvider(builder.module);
        this.apiProvider = !(api instanceof CachedProvider) ? new CachedProvider<>(api) : api;
        Provider session = new SessionProvider(builder.module);
        this.sessionProvider = !(session instanceof CachedProvider) ? new CachedProvider<>(session) : session;
        Provider dialog = new DialogProvider(builder.module);
        this.dialogProvider = !(dialog instanceof CachedProvider) ? new CachedProvider<>(dialog) : dialog;
        Provider cache = new CacheProvider(builder.module);
        this.cacheProvider = !(cache instanceof CachedProvider) ? new CachedProvider<>(cache) : cache;
    }
}
