/*
 * Builds and reads compact JOSE strings with the Nimbus library: RS256-signed JWS tokens that
 * carry the signer's certificate in the x5c header, and direct-key A256GCM JWE strings keyed by
 * the Base64 cipher key of a KeyPair. sign and verify pair up, because verify takes its public key
 * from the first x5c entry that sign writes. encrypt and decrypt pair up on the same cipher key.
 * Library failures while signing, encrypting, decrypting or verifying are rethrown as
 * NetworkException with the original as cause, and getInstance hands out one shared instance.
 */
package unnamed;

import android.util.Base64;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.util.Base64URL;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

public class JoseCodec implements TokenCrypto {
    public static JoseCodec instance;

    /**
     * Synchronized, so concurrent first calls through this method create just one instance; later
     * calls return the stored one.
     */
    public static synchronized JoseCodec getInstance() {
        if (instance == null) {
            instance = new JoseCodec();
        }
        return instance;
    }

    @Override
    public String sign(String string2, X509Certificate x509Certificate, PrivateKey privateKey) throws IOException, NetworkException {
        Payload payload = new Payload(string2);
        Objects.requireNonNull(CertificateParser.getInstance());
        StringWriter stringWriter = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
        pemWriter.writeObject(x509Certificate);
        pemWriter.flush();
        pemWriter.close();
        String pem = new Result<>(true, stringWriter.toString()).getData();
        // The certificate goes in as PEM text, and the x5c entry holds the Base64 of that text
        // with flag 2, Base64.NO_WRAP, so it has no line breaks; verify later decodes this entry
        // back to the PEM bytes.
        com.nimbusds.jose.util.Base64 encodedCertificate = new com.nimbusds.jose.util.Base64(Base64.encodeToString(pem.getBytes(), 2));
        ArrayList<com.nimbusds.jose.util.Base64> arrayList = new ArrayList<>();
        arrayList.add(encodedCertificate);
        JWSAlgorithm jWSAlgorithm = JWSAlgorithm.RS256;
        if (jWSAlgorithm.getName().equals(com.nimbusds.jose.Algorithm.NONE.getName())) {
            throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");
        }
        // Only alg and the x5c list are set, and every other header parameter is null, so the
        // signed header carries just RS256 and the certificate chain.
        JWSHeader header = new JWSHeader(jWSAlgorithm, null, null, null, null, null, null, null, null, arrayList, null, null, null);
        JWSObject jWSObject = new JWSObject(header, payload);
        RSASSASigner rSASigner = new RSASSASigner(privateKey);
        synchronized (jWSObject) {
            if (jWSObject.getState() != JWSObject.State.UNSIGNED) {
                throw new IllegalStateException("The JWS object must be in an unsigned state");
            }
            try {
                jWSObject.sign(rSASigner);
            }
            catch (Exception exception) {
                // Any failure from the RSA signer, such as a private key it cannot use, surfaces
                // here as NetworkException.
                throw new NetworkException(exception.getMessage(), exception);
            }
        }
        // The compact form is header.payload.signature, the three parts parseToken expects.
        return jWSObject.serialize();
    }

    @Override
    public JWSObject parseToken(String string2) throws ParseException {
        // The string is split on dots and the JWS is rebuilt without checking its signature; a
        // five-part JWE string, for example, is rejected here with ParseException.
        Base64URL[] kw2Arr = JOSEObject.split(string2);
        if (kw2Arr.length != 3) {
            throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
        }
        return new JWSObject(kw2Arr[0], kw2Arr[1], kw2Arr[2]);
    }

    @Override
    public String decrypt(String string2, KeyPair keyPair) throws ParseException, NetworkException {
        // Flag 2 is Base64.NO_WRAP; the decoded bytes are used directly as the AES content key,
        // with no key wrapping.
        byte[] byArray = Base64.decode(keyPair.getCipherKey(), 2);
        SecretKeySpec secretKeySpec;
        try {
            secretKeySpec = new SecretKeySpec(byArray, 0, byArray.length, "AES");
        } catch (IllegalArgumentException exception) {
            // An empty key (none could be read) fails as a decryption, as in encrypt.
            throw new NetworkException(exception.getMessage(), exception);
        }
        // The five parts are header, encrypted key, IV, ciphertext and tag, in the layout encrypt
        // writes.
        Base64URL[] kw2Arr = JOSEObject.split(string2);
        if (kw2Arr.length != 5) {
            throw new ParseException("Unexpected number of Base64URL parts, must be five", 0);
        }
        JWEObject jweObject = new JWEObject(kw2Arr[0], kw2Arr[1], kw2Arr[2], kw2Arr[3], kw2Arr[4]);
        Payload payload;
        synchronized (jweObject) {
            if (jweObject.getState() != JWEObject.State.ENCRYPTED) {
                throw new IllegalStateException("The JWE object must be in an encrypted state");
            }
            try {
                DirectDecrypter decrypter = new DirectDecrypter(secretKeySpec);
                // GCM decryption checks the authentication tag against the header and ciphertext,
                // so a wrong key, a key length the decrypter rejects or an altered token fails
                // here and becomes NetworkException.
                payload = new Payload(decrypter.decrypt(jweObject.getHeader(), jweObject.getEncryptedKey(), jweObject.getIV(), jweObject.getCipherText(), jweObject.getAuthTag()));
            }
            catch (Exception exception) {
                throw new NetworkException(exception.getMessage(), exception);
            }
        }
        return payload.toString();
    }

    @Override
    public String encrypt(String string2, KeyPair keyPair) throws NetworkException {
        // Flag 2 is Base64.NO_WRAP; A256GCM needs a 32-byte content key, and a key of any other
        // length fails inside the try below and becomes NetworkException.
        byte[] keyBytes = Base64.decode(keyPair.getCipherKey(), 2);
        JWEHeader header;
        // With alg DIR and enc A256GCM, the decoded cipher key itself encrypts the payload, so no
        // encrypted key is produced.
        header = new JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A256GCM, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 0, null, null, null, null, null);
        JWEObject jweObject = new JWEObject(header, new Payload(string2));
        JWECryptoParts xu2Var;
        synchronized (jweObject) {
            if (jweObject.getState() != JWEObject.State.UNENCRYPTED) {
                throw new IllegalStateException("The JWE object must be in an unencrypted state");
            }
            try {
                DirectEncrypter encrypter = new DirectEncrypter(keyBytes);
                xu2Var = encrypter.encrypt(header, jweObject.getPayload().toBytes());
            }
            catch (Exception exception) {
                throw new NetworkException(exception.getMessage(), exception);
            }
            // A header returned with the crypto parts replaces the one built above, so the header
            // that is serialized is the one the encrypter reports.
            JWEHeader resultHeader = xu2Var.getHeader();
            if (resultHeader != null) {
                header = resultHeader;
            }
        }
        // The compact form is built by hand, and each null part still gets its dot, so the output
        // keeps the five parts decrypt splits on; with no encrypted key it looks like
        // header..iv.ciphertext.tag.
        StringBuilder stringBuilder = new StringBuilder(header.toBase64URL().toString());
        stringBuilder.append('.');
        Base64URL encryptedKey = xu2Var.getEncryptedKey();
        if (encryptedKey != null) {
            stringBuilder.append(encryptedKey);
        }
        stringBuilder.append('.');
        Base64URL iv = xu2Var.getInitializationVector();
        if (iv != null) {
            stringBuilder.append(iv);
        }
        stringBuilder.append('.');
        stringBuilder.append(xu2Var.getCipherText());
        stringBuilder.append('.');
        Base64URL authTag = xu2Var.getAuthenticationTag();
        if (authTag != null) {
            stringBuilder.append(authTag);
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean verify(String string2) throws NetworkException, ParseException, CertificateException {
        // parseToken runs first, so a string that does not have three parts fails with
        // ParseException before any certificate work.
        JWSObject jwsObject = parseToken(string2);
        // The public key comes from the token's own first x5c entry, which sign fills with the
        // signing certificate; a signature that does not match returns false, while verifier
        // errors become NetworkException.
        com.nimbusds.jose.util.Base64 encodedCertificate = jwsObject.getHeader().getX509CertChain().get(0);
        RSAPublicKey publicKey = (RSAPublicKey) CertificateParser.getInstance().parseCertificate(encodedCertificate.decode()).getData().getPublicKey();
        RSASSAVerifier verifier = new RSASSAVerifier(publicKey);
        boolean bl;
        synchronized (jwsObject) {
            try {
                bl = jwsObject.verify(verifier);
            }
            catch (Exception exception) {
                throw new NetworkException(exception.getMessage(), exception);
            }
        }
        return bl;
    }
}
