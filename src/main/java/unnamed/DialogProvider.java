package unnamed;

import javax.inject.Provider;

/**
 * Provides the HTTP interface to the authenticator's server.
 */
public final class DialogProvider implements Provider {
    public final AppHolder holder;

    public DialogProvider(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return new AuthRequestClient();
    }
}
