/*
 * Remote call that tells the ad service an activity has resumed. At execute time it reads the
 * service from the dispatcher's owner, wraps the activity in an ObjectWrapper and passes the
 * timestamp held by BaseRemoteCall.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityResumeTask extends BaseRemoteCall
{
    public final Activity activity;

    public final ActivityLifecycleDispatcher host;

    public ActivityResumeTask(ActivityLifecycleDispatcher activityLifecycle, Activity val) {
        super(activityLifecycle.owner, true);
        this.host = activityLifecycle;
        this.activity = val;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = this.host.owner.service;
        // If no service is set when the call runs, this throws NullPointerException with the
        // message "null reference".
        Objects.requireNonNull(adService, "null reference");
        ObjectWrapper<Activity> objectWrapper = new ObjectWrapper<>(this.activity);
        long timestamp = this.timestamp;
        adService.onActivityResumed(objectWrapper, timestamp);
    }
}
