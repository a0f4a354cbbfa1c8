package unnamed;

import android.os.IInterface;

/**
 * A binder interface for measurement events, served by AbstractEventBase subclasses.
 */
public interface RemoteEventInterface extends IInterface {
}
