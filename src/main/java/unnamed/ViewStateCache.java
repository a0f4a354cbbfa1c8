/*
 * Holds one process-wide SparseArray that maps int keys to maps whose view keys and values are
 * both weakly held.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewStateCache {
    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> weakViewListeners = new SparseArray<>();
}
