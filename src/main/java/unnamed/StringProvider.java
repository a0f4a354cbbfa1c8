package unnamed;

import android.os.IInterface;

/**
 * Remote provider of strings (see StringProviderProxy); no calls are made on it here.
 */
public interface StringProvider extends IInterface {
}
