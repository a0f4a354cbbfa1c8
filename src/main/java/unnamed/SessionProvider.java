package unnamed;

import javax.inject.Provider;

/**
 * Provides the token codec (signing, JWE, verification).
 */
public final class SessionProvider implements Provider {
    public final AppHolder holder;

    public SessionProvider(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return JoseCodec.getInstance();
    }
}
