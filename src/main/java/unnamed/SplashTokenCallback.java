/*
 * Handles a successful string result on the splash screen. A non-empty token is Base64-encoded,
 * encrypted with the public key of the keystore certificate whose alias is
 * SubscriptionManager.PREFERENCES, and saved under SESSION_KEY in the preferences file of the same
 * name. An empty token is saved as it is, a null one is not saved, and startSession then runs in
 * every case.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lk.efutures.ui.splash.SplashActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Objects;

public final class SplashTokenCallback implements OnSuccessListener {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(Object object) {
        SplashActivity splashActivity = this.activity;
        String string2 = (String)object;
        Objects.requireNonNull(splashActivity);
        if (string2 != null) {
            SharedPreferences sharedPreferences = splashActivity.getSharedPreferences(SubscriptionManager.PREFERENCES, 0);
            try {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (!string2.isEmpty()) {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // The Android keystore must be loaded, here with null parameters, before
                    // getCertificate can read from it.
                    keyStore.load(null);
                    KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
                    // Below API 23 the certificate comes from getCertificate with the activity;
                    // from 23 up, getOrCreateCertificate is used. Both use the PREFERENCES alias
                    // that the lookup below reads.
                    if (Build.VERSION.SDK_INT < 23) {
                        keyStoreManager.getCertificate(splashActivity, SubscriptionManager.PREFERENCES);
                    } else {
                        keyStoreManager.getOrCreateCertificate(SubscriptionManager.PREFERENCES);
                    }
                    // The token is encoded with flag 2, NO_WRAP, before encryption, and the value
                    // stored is the data of the Result that encrypt returns.
                    string2 = keyStoreManager.encrypt(keyStore.getCertificate(SubscriptionManager.PREFERENCES).getPublicKey(), Base64.encodeToString(string2.getBytes(), 2)).getData();
                }
                // apply() writes asynchronously, and this line is reached only if nothing above
                // threw.
                editor.putString(SubscriptionManager.SESSION_KEY, string2).apply();
            }
            catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
                // the token is left unstored when it cannot be encrypted
            }
        }
        // Reached after a save, after a caught exception and for a null token alike.
        splashActivity.startSession();
    }

    public SplashTokenCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
