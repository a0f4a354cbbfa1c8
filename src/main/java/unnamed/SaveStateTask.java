package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Asks the service for the state to save with an activity; the result comes in the BundleFuture,
 * and null when the call fails.
 */
public final class SaveStateTask extends BaseRemoteCall {
    public final ActivityLifecycleDispatcher owner;
    public final Activity activity;
    public final BundleFuture result;

    public SaveStateTask(ActivityLifecycleDispatcher owner, Activity activity, BundleFuture result) {
        super(owner.owner, true);
        this.owner = owner;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = owner.owner.service;
        Objects.requireNonNull(adService, "null reference");
        adService.onActivitySaveInstanceState(new ObjectWrapper<>(activity), result, timestamp);
    }

    @Override
    public final void onFailure() {
        result.deliver(null);
    }
}
