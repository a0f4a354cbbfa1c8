/*
 * Remote call that reports an activity's current screen name and class to the host's AdService,
 * with the timestamp held by the base call.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class SetCurrentScreenTask extends BaseRemoteCall {
   public final AdHost host;
   public final Activity activity;
   public final String screenName;
   public final String screenClass;

   public SetCurrentScreenTask(AdHost adHost, Activity activity, String string, String string2) {
      super(adHost, true);
      host = adHost;
      this.activity = activity;
      screenName = string;
      screenClass = string2;
   }

   @Override
   public final void execute() throws RemoteException {
      AdService adService = host.service;
      // A null service fails here with "null reference" rather than inside the remote call.
      Objects.requireNonNull(adService, "null reference");
      adService.setCurrentScreen(new ObjectWrapper<>(activity), screenName, screenClass, timestamp);
   }
}
