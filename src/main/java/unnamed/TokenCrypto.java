/*
 * Contract for token cryptography: signing data with a certificate and private key, encrypting and
 * decrypting with a KeyPair, verifying a token, and parsing a token into a JWSObject. Failures are
 * reported through the declared checked exceptions.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.nimbusds.jose.JWSObject;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.ParseException;

public interface TokenCrypto {
    String sign(String data, X509Certificate certificate, PrivateKey privateKey) throws IOException, NetworkException;

    String decrypt(String data, KeyPair keyPair) throws ParseException, NetworkException;

    String encrypt(String data, KeyPair keyPair) throws NetworkException;

    boolean verify(String token) throws NetworkException, ParseException, CertificateException;

    JWSObject parseToken(String token) throws ParseException;
}
