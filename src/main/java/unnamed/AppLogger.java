/*
 * Writes the SDK's errors and warnings to the Android log, all under the one TAG.
 */
package unnamed;

import android.util.Log;

/**
 * The SDK's log.
 */
public class AppLogger {
    public static final String TAG = "AuthX";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
