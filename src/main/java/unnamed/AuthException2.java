package unnamed;

/**
 * The SDK's failure with a message: a device check that terminates (SDKImpl.onTerminate), a launch
 * without an Activity context, push data that can't be read. Unchecked: callers catch it beside
 * KeyStoreException and the other checked exceptions, where the SDK methods declare only
 * KeyStoreException2.
 */
public class AuthException2 extends RuntimeException {
    public AuthException2(String message) {
        super(message);
    }

    public AuthException2(String message, Throwable cause) {
        super(message, cause);
    }
}
