/*
 * Keystore modes, each with an int value; DEFAULT carries -1, and the others carry 0 to 2 in
 * declaration order.
 */
package unnamed;

public enum KeystoreMode {
    KEYSTORE_AUTHENTICATED(0),
    KEYSTORE_ONLY(1),
    HYBRID(2),
    DEFAULT(-1);

    public final int value;

    KeystoreMode(int i) {
        this.value = i;
    }
}
