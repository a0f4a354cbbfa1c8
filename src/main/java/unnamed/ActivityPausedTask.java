/*
 * Defers an activity-paused report to the service. The task holds the dispatcher and the activity,
 * and execute wraps the activity in an ObjectWrapper and forwards it with the base call's
 * timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityPausedTask extends BaseRemoteCall {
    public final ActivityLifecycleDispatcher owner;
    public final Activity activity;

    public ActivityPausedTask(ActivityLifecycleDispatcher activityLifecycleDispatcher, Activity activity) {
        // The base call is built on the dispatcher's owner, which is the same object whose service
        // execute later reads.
        super(activityLifecycleDispatcher.owner, true);
        this.owner = activityLifecycleDispatcher;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = this.owner.owner.service;
        // The service is read when execute runs, not at construction, and a null service throws
        // NullPointerException with this message.
        Objects.requireNonNull(adService, "null reference");
        Activity activity = this.activity;
        adService.onActivityPaused(new ObjectWrapper<>(activity), this.timestamp);
    }
}
