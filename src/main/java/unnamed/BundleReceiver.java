package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives a Bundle from the measurement service (see BundleReceiverStub).
 */
public interface BundleReceiver extends IInterface {
    void receiveBundle(Bundle bundle) throws RemoteException;
}
