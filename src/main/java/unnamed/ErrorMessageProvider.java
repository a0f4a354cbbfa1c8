package unnamed;

/**
 * The biometric prompt's error texts come from MessageType; this is the shared instance its
 * callback takes before mapping an error code.
 */
public class ErrorMessageProvider {
    public static ErrorMessageProvider instance;
}
