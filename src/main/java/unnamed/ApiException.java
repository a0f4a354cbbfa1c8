package unnamed;

/**
 * A request that can't be encrypted, or an answer that can't be decrypted.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
