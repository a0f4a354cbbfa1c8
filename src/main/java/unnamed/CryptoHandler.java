package unnamed;

import com.dravetro.auth.x.android.dto.Result;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * RSA encryption with the device key store's keys (KeyStoreManager).
 */
public interface CryptoHandler {
    Result<String> decrypt(PrivateKey privateKey, String inputData);

    Result<String> encrypt(PublicKey publicKey, String inputData);
}
