package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GetAppInstanceIdCall extends vq0 {
  public final gr0 client;
  public final mp0 callback;

  public GetAppInstanceIdCall(gr0 client, mp0 callback) {
    super(client, true);
    this.client = client;
    this.callback = callback;
  }

  @Override
  public final void a() throws RemoteException {
    qp0 adService = client.i;
    // Throws NullPointerException with "null reference" when the client holds no service.
    Objects.requireNonNull(adService, "null reference");
    adService.getCachedAppInstanceId(callback);
  }

  @Override
  public final void b() {
    // On failure the callback receives null.
    callback.v(null);
  }
}
