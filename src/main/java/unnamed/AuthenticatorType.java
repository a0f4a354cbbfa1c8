/*
 * Each authenticator kind wraps its type name in a Descriptor. The descriptor is built once, when
 * the enum class loads, and callers read the name through getDescriptor().getType().
 */
package unnamed;

/**
 * The authenticator kinds that setAuthenticator accepts, each known by its type name.
 */
public enum AuthenticatorType {
    FINGERPRINT_BIOMETRIC("FingerprintBiometric"),
    PASSWORD_AUTHENTICATION("PasswordAuthentication"),
    MULTI_CHANNEL_AUTHENTICATION("MultiChannelAuthentication");

    public final Descriptor descriptor;

    AuthenticatorType(String type) {
        this.descriptor = new Descriptor(type);
    }

    public Descriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Holds only the type name; it is immutable once built.
     */
    public static final class Descriptor {
        public final String type;

        public Descriptor(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
