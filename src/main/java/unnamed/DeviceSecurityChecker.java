/*
 * Singleton helper that asks Android system services about device security: whether fingerprints
 * are enrolled, whether the fingerprint system feature exists, and whether storage is encrypted.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class DeviceSecurityChecker {
    public static DeviceSecurityChecker instance;

    /**
     * Creation is synchronized and lazy, so concurrent first callers share one instance.
     */
    public synchronized static DeviceSecurityChecker getInstance() {
        if (instance == null) {
            instance = new DeviceSecurityChecker();
        }
        return instance;
    }

    /**
     * Returns true only on API 23 or later, when a FingerprintManager exists and has at least one
     * enrolled fingerprint; detected hardware alone is not enough.
     */
    public boolean hasFingerprintHardware(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        }
        return false;
    }

    public boolean hasFingerprintFeature(Context context) {
        // On API 23 and later the answer is the package manager's fingerprint feature flag; on
        // older versions the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            }
        }
        return false;
    }

    public boolean isStorageEncrypted(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (devicePolicyManager != null) {
            int status = devicePolicyManager.getStorageEncryptionStatus();
            // Both whole-device and per-user active encryption count; a missing policy manager or
            // any other status gives false.
            return status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE
                    || status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER;
        }
        return false;
    }
}
