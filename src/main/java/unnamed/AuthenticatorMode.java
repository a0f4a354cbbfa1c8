package unnamed;

/**
 * How the user proves presence for the SDK (the five-argument init): the fingerprint screen, the
 * device PIN/pattern, the biometric prompt, either of them, or any authenticator; HYBRID lets the
 * user choose on the selection screen.
 */
public enum AuthenticatorMode {
    FINGERPRINT(0),
    PIN_PATTERN(1),
    BIOMETRIC(2),
    BIOMETRIC_OR_PIN(3),
    ANY(4),
    HYBRID(5);

    public final int value;

    AuthenticatorMode(int value) {
        this.value = value;
    }
}
