package unnamed;

/**
 * Thrown by Encryptor.decrypt when the bytes can't be decrypted.
 */
public class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }
}
