package unnamed;

/**
 * A request whose signed (and encrypted) content came out empty.
 */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
