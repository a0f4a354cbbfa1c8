package unnamed;

/**
 * The device lacks what the chosen authentication rule needs (fingerprint hardware, an enrolled
 * finger, a PIN or pattern, encrypted storage).
 */
public class DeviceSecurityException extends Exception {
    public DeviceSecurityException(String message) {
        super(message);
    }
}
