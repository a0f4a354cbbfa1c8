package unnamed;

import android.os.RemoteException;

import java.util.Objects;

/**
 * Remote call that asks the service held by AdHost for the current screen class, with the answer
 * going to a BundleFuture. If the call fails, that future receives null instead.
 */
public final class ScreenClassStub extends BaseRemoteCall {
    public final AdHost service;
    public final BundleFuture callback;

    public ScreenClassStub(AdHost service, BundleFuture callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = service.service;
        // Throws NullPointerException with "null reference" when the host is not yet bound to a
        // service.
        Objects.requireNonNull(adService, "null reference");
        adService.getCurrentScreenClass(callback);
    }

    @Override
    public final void onFailure() {
        // Delivering null on failure completes the future, so anyone waiting on it gets null
        // instead of waiting forever.
        this.callback.deliver(null);
    }
}
