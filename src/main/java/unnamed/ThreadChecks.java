/*
 * Guards main-thread-only calls: throws IllegalArgumentException when the caller's Looper isn't
 * the main Looper. A thread with no Looper also fails.
 */
package unnamed;

import android.os.Looper;

/**
 * Checks of the calling thread.
 */
public final class ThreadChecks {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
