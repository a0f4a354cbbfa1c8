package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * One call to the AdHost's service, run on the host's executor. A call that fails (no service, or
 * a remote error) gets onFailure, where calls that wait for a result hand on null.
 */
public abstract class BaseRemoteCall implements Runnable {
    /**
     * When the call was made, in milliseconds (0 for an untimed call).
     */
    public final long timestamp;

    public BaseRemoteCall(AdHost host, boolean timed) {
        this.timestamp = timed ? System.currentTimeMillis() : 0L;
    }

    public abstract void execute() throws RemoteException;

    public void onFailure() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (RemoteException | RuntimeException e) {
            Log.w("FA", "Remote call failed", e);
            onFailure();
        }
    }
}
