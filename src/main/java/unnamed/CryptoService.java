/*
 * Lazily created singleton that encrypts and decrypts strings with an AES key and an IV, both
 * Base64-decoded from a KeyPair. The cipher transformation name is obtained at runtime by decoding
 * a stored string through CryptoUtils, and both directions decode the same string, so the two stay
 * paired. encrypt returns Base64 text without line breaks, which is the form decrypt expects. Both
 * methods report success in a Result and let every crypto exception propagate to the caller.
 */
package unnamed;

import android.util.Base64;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoService {
    public static CryptoService instance;
  
    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized CryptoService getInstance() {
        if (instance == null) {
            instance = new CryptoService();
        }
        return instance;
    }
  
    public Result<String> decrypt(
        KeyPair keyPair,
            String data
    ) throws NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException, InvalidKeyException {
        // The decoded key must have a length AES accepts (16, 24 or 32 bytes), or cipher.init
        // throws InvalidKeyException.
        byte[] cipherKey = Base64.decode(keyPair.getCipherKey(), Base64.NO_WRAP);
        SecretKeySpec secretKeySpec = new SecretKeySpec(cipherKey, "AES");
        byte[] secretKey = Base64.decode(keyPair.getSecret(), Base64.NO_WRAP);
        // The decoded secret serves as the IV; if its length does not fit the transformation, init
        // throws InvalidAlgorithmParameterException.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(secretKey);
        String transformation = CryptoUtils.getInstance()
            .decode(
                "4e4445304e54557a4d6d59304d7a51794e444d795a6a55774e4749304d7a557a4d7a63314d4459784e6a51324e4459354e6d55324e773d3d"
            );
        Cipher cipher = Cipher.getInstance(
            transformation
        );
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encodedData = Base64.decode(data, Base64.NO_WRAP);
        // doFinal can throw BadPaddingException or IllegalBlockSizeException when the key, the IV
        // or the input does not match what encryption produced.
        byte[] bytes = cipher.doFinal(encodedData);
        return new Result<>(true, new String(bytes));
    }
  
    public Result<String> encrypt(
            KeyPair keyPair,
            String message
    ) throws NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException, InvalidKeyException {
		byte[] decodedKey = Base64.decode(keyPair.getCipherKey(), Base64.NO_WRAP);
    	SecretKeySpec secretKeySpec = new SecretKeySpec(decodedKey, "AES");
		byte[] ivBytes = Base64.decode(keyPair.getSecret(), Base64.NO_WRAP);
		IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
		Cipher cipher = Cipher.getInstance(
            CryptoUtils.getInstance().decode(
                "4e4445304e54557a4d6d59304d7a51794e444d795a6a55774e4749304d7a557a4d7a63314d4459784e6a51324e4459354e6d55324e773d3d"
			)
        );
		cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
    	// The plaintext is encoded as UTF-8 before encryption.
    	byte[] messageBytes = message.getBytes(StandardCharsets.UTF_8);
		byte[] cipherBytes = cipher.doFinal(messageBytes);
    	// NO_WRAP keeps the whole ciphertext on one line, the form decrypt decodes.
    	String encodedBytes = Base64.encodeToString(cipherBytes, Base64.NO_WRAP);

        return new Result<>(true, encodedBytes);
    }
}
