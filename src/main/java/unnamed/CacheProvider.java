package unnamed;

import javax.inject.Provider;

/**
 * Provides the sender that signs, sends and verifies the SDK's requests.
 */
public final class CacheProvider implements Provider {
    public final AppHolder holder;

    public CacheProvider(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return new SignedRequestSender();
    }
}
