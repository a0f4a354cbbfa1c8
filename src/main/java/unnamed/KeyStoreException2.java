package unnamed;

/**
 * Declared by the SDK's calls (ISDK, AuthXSDK) for a failed device check or launch; AuthException2
 * is the one thrown.
 */
public class KeyStoreException2 extends Exception {
    public KeyStoreException2(String message) {
        super(message);
    }
}
