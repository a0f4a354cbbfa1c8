package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote handler of measurement events (see EventHandlerProxy).
 */
public interface EventHandler extends IInterface {
    int getVersion() throws RemoteException;

    void onEvent(String command, String id, Bundle extras, long sessionId) throws RemoteException;
}
