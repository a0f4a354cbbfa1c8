package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.NoSuchAlgorithmException;

/**
 * Utility class for reading the signing certificates of the app.
 *
 * <p>This helper retrieves the APK signing certificates associated with the
 * application package and passes each of them to {@link DigestHelper}.</p>
 *
 * <p>The implementation supports multiple Android versions:</p>
 * <ul>
 *     <li>Android 9 (API 28) and above uses {@link PackageInfo#signingInfo}
 *     to access APK signing certificates.</li>
 *     <li>Older versions use legacy signature metadata.</li>
 * </ul>
 */
public class SignatureHelper {

    /**
     * Singleton instance of this helper class.
     */
    public static SignatureHelper instance;

    /**
     * Provides the singleton instance of the helper.
     *
     * @return the singleton {@link SignatureHelper} instance
     */
    public static synchronized SignatureHelper getInstance() {
        if (instance == null) {
            instance = new SignatureHelper();
        }
        return instance;
    }

    /**
     * Hashes all APK signing certificates associated with the application.
     *
     * <p>The hashes are computed but not collected.</p>
     *
     * @param context the application {@link Context}
     * @return always an empty string
     * @throws PackageManager.NameNotFoundException if the package info cannot be retrieved
     * @throws NoSuchAlgorithmException             if the digest algorithm is not available
     */
    public String collectSigningCertificates(
            Context context
    ) throws PackageManager.NameNotFoundException,
            NoSuchAlgorithmException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Get signing information object
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(
                            context.getPackageName(),
                            PackageManager.GET_SIGNING_CERTIFICATES);
            for (Signature signature : info.signingInfo.getApkContentsSigners()) {
                DigestHelper.getInstance().sha256Hex(signature.toByteArray());
            }
        } else {
            // Get signatures from package manager
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(
                            context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                DigestHelper.getInstance().sha256Hex(signature.toByteArray());
            }
        }

        return "";
    }
}
