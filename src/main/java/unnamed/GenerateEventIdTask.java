/*
 * Remote call that asks the host's AdService to generate an event id, passing it the BundleFuture
 * to complete. On failure the future is given null.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GenerateEventIdTask extends BaseRemoteCall {
   public final BundleFuture callback;
   public final AdHost service;

   public GenerateEventIdTask(AdHost service, BundleFuture callback) {
      super(service, true);
      this.service = service;
      this.callback = callback;
   }

   @Override
   public final void execute() throws RemoteException {
      AdService adService = this.service.service;

      // Throws NullPointerException when the host's service field is null.
      Objects.requireNonNull(adService, "null reference");
      adService.generateEventId(this.callback);
   }

   @Override
   public final void onFailure() {
      this.callback.deliver(null);
   }
}
