package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that forward every lifecycle event as a task
 * to the executor of the owning {@link AdHost}.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Owner service used to schedule lifecycle callbacks.
     */
    public final AdHost owner;

    /**
     * Creates a new lifecycle dispatcher attached to the given AdHost.
     *
     * @param owner the AdHost instance managing the lifecycle callbacks
     */
    public ActivityLifecycleDispatcher(AdHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(final Activity activity,
                                        final Bundle savedInstanceState) {
        owner.executor.execute(new ActivityCreatedTask(this, savedInstanceState, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        owner.executor.execute(new ActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        owner.executor.execute(new ActivityResumeTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        owner.executor.execute(new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        owner.executor.execute(new ActivityStopNotifier(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,
                                                  Bundle outState) {

        final BundleFuture futureBundle = new BundleFuture();

        owner.executor.execute(
                new SaveStateTask(this, activity, futureBundle)
        );

        // Wait up to 50 ms for the state collected on the executor
        Bundle state = futureBundle.getBundle(50L);
        if (state != null) {
            outState.putAll(state);
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        owner.executor.execute(new DestroyedActivityTask(this, activity));
    }
}
