/*
 * Forwards an activity-created event to a remote AdService. The constructor captures the
 * dispatcher, the saved state and the activity. execute() builds a trimmed copy of the saved state
 * and calls the service with the activity wrapped in an ObjectWrapper and the base call's
 * timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityCreatedTask extends BaseRemoteCall {

    public final Bundle savedState;
    public final Activity hostActivity;
    public final ActivityLifecycleDispatcher owner;

    public ActivityCreatedTask(final ActivityLifecycleDispatcher callbacks,
                               Bundle savedInstanceState,
                               Activity activity) {
        super(callbacks.owner, true);
        owner = callbacks;
        savedState = savedInstanceState;
        hostActivity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // A null saved state stays null; otherwise a new bundle carries only the screen_service
        // entry, and only when that entry is itself a Bundle, so no other saved key is passed on.
        Bundle outBundle = null;
        if (savedState != null) {
            outBundle = new Bundle();
            if (savedState.containsKey("com.google.app_measurement.screen_service")) {
                final Object b = savedState.get("com.google.app_measurement.screen_service");
                if (b instanceof Bundle) {
                    outBundle.putBundle("com.google.app_measurement.screen_service", (Bundle) b);
                }
            }
        }

        // The service is read through the dispatcher's owner when the task runs, not when it is
        // built; if it is null, requireNonNull throws a NullPointerException with the message
        // "null reference".
        AdService adService = owner.owner.service;
        Objects.requireNonNull(adService, "null reference");
        adService.onActivityCreated(
                new ObjectWrapper<>(hostActivity), outBundle, timestamp);
    }

}
