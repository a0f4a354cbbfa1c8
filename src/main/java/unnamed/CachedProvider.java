/*
 * Wraps a provider so that its get runs once and every caller gets that first result.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Calls the wrapped provider once and hands out that one value afterwards (a scoped binding).
 */
public final class CachedProvider<T> implements Provider<T> {
    /**
     * A private sentinel rather than null, so a provider that returns null is still cached and not
     * called again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public CachedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // The second check under the lock stops two threads that both saw UNINITIALIZED from
            // each calling the provider.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    value = result;
                    // The wrapped provider is dropped once its value is stored, because value no
                    // longer equals UNINITIALIZED and it is not needed again.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
