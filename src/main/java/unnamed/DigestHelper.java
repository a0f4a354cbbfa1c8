/*
 * Computes a SHA-256 digest of the given bytes and returns it as lowercase hex, through one shared
 * instance made on demand.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestHelper {

    public static DigestHelper instance = null;

    public static synchronized DigestHelper getInstance() {
        if (instance == null) {
            instance = new DigestHelper();
        }
        return instance;
    }

    public String sha256Hex(byte[] input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] mHashBytes = messageDigest.digest(input);
        // The 32-byte digest builds the format "%064x", so leading zero bytes are kept and the
        // result is always 64 characters long.
        return String.format(TextUtils2.newBuilder("%0").append(mHashBytes.length * 2).append(
                'x').toString(), new BigInteger(1, mHashBytes));
    }

}
