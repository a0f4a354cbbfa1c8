/*
 * Sends one activity start to the remote service that the dispatcher's owner holds. The activity
 * is wrapped in an ObjectWrapper and sent together with the time stamp kept by the base call.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Tells the service that an activity started.
 */
public final class ActivityStartedTask extends BaseRemoteCall {
    public final ActivityLifecycleDispatcher owner;
    public final Activity activity;

    public ActivityStartedTask(ActivityLifecycleDispatcher owner, Activity activity) {
        super(owner.owner, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = owner.owner.service;
        // The service stays null until one is bound; this check then throws NullPointerException,
        // so execute stops before anything is sent.
        Objects.requireNonNull(adService, "null reference");
        adService.onActivityStarted(new ObjectWrapper<>(activity), timestamp);
    }
}
