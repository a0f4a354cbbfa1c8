/*
 * Reports, through a lazily created shared instance, whether the device has a secure lock screen
 * set.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Whether the device has a PIN, pattern or password set.
 */
public class PinChecker {
    public static PinChecker instance;

    public static synchronized PinChecker getInstance() {
        if (instance == null) {
            instance = new PinChecker();
        }
        return instance;
    }

    public boolean isDeviceSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager service counts as not secure instead of throwing.
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }
}
