/*
 * Remote call task that, when executed, registers the wrapped listener with the connector's
 * service for measurement events.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ListenerRegistrationTask extends BaseRemoteCall {
   public final EventListenerWrapper listener;
   public final AdHost connector;

   public ListenerRegistrationTask(AdHost connector, EventListenerWrapper listener) {
      super(connector, true);
      this.connector = connector;
      this.listener = listener;
   }

   @Override
   public final void execute() throws RemoteException {
      AdService service = this.connector.service;
      // Throws NullPointerException with the message "null reference" if the connector's service
      // is not set yet.
      Objects.requireNonNull(service, "null reference");
      service.registerOnMeasurementEventListener(this.listener);
   }
}
