package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

/**
 * Signs a certificate request with a private key under the named signature algorithm. An unknown
 * name (an empty one included) fails as NoSuchAlgorithmException.
 */
public class RequestSigner implements ContentSigner {
    public final ContentSigner signer;

    public RequestSigner(PrivateKey privateKey, String algorithm) throws NoSuchAlgorithmException {
        try {
            this.signer = new JcaContentSignerBuilder(algorithm).build(privateKey);
        } catch (Exception e) {
            throw (NoSuchAlgorithmException) new NoSuchAlgorithmException("signature algorithm \"" + algorithm + "\"").initCause(e);
        }
    }

    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return signer.getAlgorithmIdentifier();
    }

    @Override
    public OutputStream getOutputStream() {
        return signer.getOutputStream();
    }

    @Override
    public byte[] getSignature() {
        return signer.getSignature();
    }
}
