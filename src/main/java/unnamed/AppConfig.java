package unnamed;

import com.dravetro.auth.x.android.dto.KeyPair;

/**
 * The app's configuration values, each looked up by its encoded name. The names stay encoded and
 * this class decodes none of them: a name with no configured value gives an empty value, and the
 * callers take their own error paths.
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
     * No value is configured in this build, so every name gives "".
     */
    public String getValue(String name) {
        return "";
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
}
