/*
 * Remote call that reports an activity's destruction to the dispatcher owner's AdService, passing
 * the wrapped activity and the timestamp held by the base call.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class DestroyedActivityTask extends BaseRemoteCall {
   public final ActivityLifecycleDispatcher dispatcher;
   public final Activity activity;

   public DestroyedActivityTask(ActivityLifecycleDispatcher activityLifecycleDispatcher, Activity activity) {
      super(activityLifecycleDispatcher.owner, true);
      dispatcher = activityLifecycleDispatcher;
      this.activity = activity;
   }

   @Override
   public final void execute() throws RemoteException {
      AdService adService = dispatcher.owner.service;
      // A null service fails here with "null reference" rather than inside the remote call.
      Objects.requireNonNull(adService, "null reference");
      adService.onActivityDestroyed(new ObjectWrapper<>(activity), this.timestamp);
   }
}
