/*
 * Remote call that tells the ad service a given activity has stopped. It sends the activity
 * wrapped in an ObjectWrapper, together with the timestamp field kept by the base call.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityStopNotifier extends BaseRemoteCall {
    public final Activity owner;
    public final ActivityLifecycleDispatcher parent;

    public ActivityStopNotifier(ActivityLifecycleDispatcher parent, Activity activity) {
        super(parent.owner, true);
        this.parent = parent;
        this.owner = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService service = this.parent.owner.service;
        // Throws a NullPointerException when the parent's owner has no service yet, so no call is
        // made on a null service.
        Objects.requireNonNull(service, "null reference");
        service.onActivityStopped(new ObjectWrapper<Activity>(this.owner), this.timestamp);
    }
}
