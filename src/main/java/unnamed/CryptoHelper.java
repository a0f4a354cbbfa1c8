package unnamed;

/**
 * The key a screen's next encrypted request goes with: the secret that the latest key exchange
 * stored (the backend's key, encrypted to the device's key store key).
 */
public class CryptoHelper {
    public final SubscriptionManager repository;

    public CryptoHelper(SubscriptionManager repository) {
        this.repository = repository;
    }

    public String generateKey() {
        return repository.getSecretKey();
    }
}
