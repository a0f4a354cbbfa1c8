package unnamed;

/**
 * Decryption failures are reported by throwing DecryptionException.
 */
public interface Encryptor {
    /**
     * @return Returns algorithm name used in encryptor as String
     */
    String getAlgorithm();

    /**
     * @return Returns key bytes used in encryptor
     */
    byte[] getKey();

    /**
     * @param bytes encrypted bytes
     * @return Returns decrypted bytes
     */
    byte[] decrypt(byte[] bytes) throws DecryptionException;
}
