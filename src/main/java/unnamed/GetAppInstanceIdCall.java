/*
 * Remote call that asks the client's AdService for its cached app instance id, with the
 * BundleFuture receiving the answer; onFailure delivers null to that future instead.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GetAppInstanceIdCall extends BaseRemoteCall {
  public final AdHost client;
  public final BundleFuture callback;

  public GetAppInstanceIdCall(AdHost client, BundleFuture callback) {
    super(client, true);
    this.client = client;
    this.callback = callback;
  }

  @Override
  public final void execute() throws RemoteException {
    AdService adService = client.service;
    // A null service throws NullPointerException with the message "null reference" before any
    // remote call is made.
    Objects.requireNonNull(adService, "null reference");
    adService.getCachedAppInstanceId(callback);
  }

  @Override
  public final void onFailure() {
    callback.deliver(null);
  }
}
