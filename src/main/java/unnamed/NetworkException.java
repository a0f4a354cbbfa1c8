package unnamed;

import com.nimbusds.jose.JOSEException;

/**
 * The token codec's failure (TokenCrypto, JoseCodec): a JOSE signing, encryption or verification
 * error, with the library's own exception as its cause.
 */
public class NetworkException extends JOSEException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
