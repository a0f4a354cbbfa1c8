package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

/**
 * Gives the device's certificate for a key store alias (Base64 of its DER form), creating the key
 * pair first when the alias has none. Requests carry it as the device's public key.
 */
public class CertificateHelper {

    public String getCertificate(Context context, String alias)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
            InvalidAlgorithmParameterException, NoSuchProviderException {
        KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
        if (Build.VERSION.SDK_INT < 23) {
            try {
                return keyStoreManager.getCertificate(context, alias).getData();
            } catch (UnrecoverableEntryException e) {
                throw new KeyStoreException(e);
            }
        }
        return keyStoreManager.getOrCreateCertificate(alias).getData();
    }
}
