/*
 * Hashes a password with PBKDF2 (HMAC-SHA1) over the UTF-8 bytes of the salt for the given
 * iteration count. It returns the derived key Base64 encoded without line breaks, and one lazily
 * created instance is shared by all callers.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Turns a password into the form the backend takes: a PBKDF2 hash salted with the client id,
 * Base64 encoded.
 */
public class PasswordEncryptor {
    public static PasswordEncryptor instance;

    public static synchronized PasswordEncryptor getInstance() {
        if (instance == null) {
            instance = new PasswordEncryptor();
        }
        return instance;
    }

    public String encrypt(String password, int iterations, String salt)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        // 256 is the key length in bits, so the hash is 32 bytes, which Base64 encodes to 44
        // characters.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, 256);
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }
}
