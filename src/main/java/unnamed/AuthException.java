package unnamed;

/**
 * A failed SDK call (bad client key, user not enrolled, a key store or crypto error it wraps).
 * Callers catch it as an AuthException2 too.
 */
public class AuthException extends AuthException2 {
    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
