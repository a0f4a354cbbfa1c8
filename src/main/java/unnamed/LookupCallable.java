/*
 * Looks up key through the owner's service client. ensureStarted runs first, the client is read
 * only after it returns, requireAvailable then checks the client, and any exception reaches the
 * caller of call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final LookupOwner owner;
    public final String key;

    public LookupCallable(LookupOwner lookupOwner, String key) {
        this.owner = lookupOwner;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.owner.service.ensureStarted();
        ServiceClient client = this.owner.service.client;
        ServiceHost.requireAvailable(client);
        return client.lookup(this.key);
    }
}
