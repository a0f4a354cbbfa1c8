/*
 * Handler bound to the given looper rather than the calling thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
	public LooperHandler(Looper looper) {
		super(looper);
		Looper.getMainLooper();
	}
}
