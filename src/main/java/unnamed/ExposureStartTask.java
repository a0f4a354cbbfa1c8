/*
 * Remote call that tells the host's ad service an exposure of one ad unit has begun, passing the
 * unit id with the timestamp kept by the base call.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ExposureStartTask extends BaseRemoteCall
{
  public final AdHost host;
  public final String adUnitId;
  
  public ExposureStartTask(AdHost host, String adUnitId)
  {
    super(host, true);
    this.host = host;
    this.adUnitId = adUnitId;
  }
  
  @Override
  public final void execute()
    throws RemoteException
  {
    AdService service = host.service;
    // Throws a NullPointerException if the host holds no service when the call runs.
    Objects.requireNonNull(service, "null reference");
    service.beginAdUnitExposure(adUnitId, timestamp);
  }
}
