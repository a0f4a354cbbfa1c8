package unnamed;

import android.content.Context;
import android.os.Build;

import com.dravetro.auth.x.android.dto.Authenticator;
import com.dravetro.auth.x.android.dto.Device;
import com.dravetro.auth.x.android.dto.KeyPair;

/**
 * The app's configuration values, each looked up by its encoded name. The names stay encoded and
 * this class decodes none of them: a name with no configured value stands for itself, so no
 * check finds it and the callers take their own error paths.
 */
public class AppConfig {
    public static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * No value is configured in this build, so every name gives itself.
     */
    public String getValue(String name) {
        return name;
    }

    public String decode(String name) {
        return getValue(name);
    }

    public String decrypt(String name) {
        return getValue(name);
    }

    /**
     * The symmetric key of a request: cipherKey is the Base64 of the raw key bytes.
     */
    public KeyPair getValue(String cipherKey, String secret) {
        return toKeyPair(cipherKey, secret);
    }

    public KeyPair toKeyPair(String cipherKey, String secret) {
        KeyPair keyPair = new KeyPair();
        keyPair.setCipherKey(cipherKey == null ? "" : cipherKey);
        keyPair.setSecret(secret);
        return keyPair;
    }

    /**
     * The SDK's symmetric key pair: cipherKey is the Base64 of the raw AES key, secret the Base64
     * of the IV.
     */
    public KeyPair deriveKeyPair(String cipherKey, String secret) {
        return toKeyPair(cipherKey, secret);
    }

    public KeyPair createKeyPair(String cipherKey, String secret) {
        return toKeyPair(cipherKey, secret);
    }

    /**
     * The device sent with the SDK's requests: its id and its push token.
     */
    public Device createDevice(String deviceId, String notifierToken) {
        Device device = new Device();
        device.setMAC(deviceId);
        device.setOS("Android");
        device.setChannelID(deviceId);
        device.setNotifier(notifierToken);
        device.setVersion("" + Build.VERSION.SDK_INT);
        device.setModel(Build.MODEL);
        device.setLocation("0,0");
        return device;
    }

    public Authenticator createAuthenticator(String attestationId, boolean secureStore, int mode, int type, int rule, String authenticatorType) {
        Authenticator authenticator = new Authenticator(attestationId, secureStore, authenticatorType);
        authenticator.setAuthenticationMode(mode);
        authenticator.setAuthenticationType(type);
        authenticator.setAuthenticationRule(rule);
        return authenticator;
    }

    /**
     * A certificate as one line of Base64 (DER): PEM armour and line breaks are taken off.
     */
    public String resolveCertificate(String certificate) {
        if (certificate == null) {
            return "";
        }
        return certificate.replaceAll("-----(BEGIN|END) CERTIFICATE-----", "").replaceAll("\\s", "");
    }

    /**
     * The signature algorithm of a certificate request, looked up by its encoded name.
     */
    public String resolveSignerKey(String name) {
        return getValue(name);
    }

    /**
     * The key store alias of the fingerprint screen's key.
     */
    public String getKeyAlias(Context context) {
        return context.getPackageName();
    }
}
