package unnamed;

import com.lk.efutures.dto.CSEBaseRequest;

/**
 * The app's calls to its backend. Each encrypted call serializes the request's data to JSON,
 * encrypts it with the key named by encryptionKey and decrypts the answer with the same key.
 */
public interface RequestContract {

    interface ContractCallback {
        <T> void onSuccess(T response);

        void onError(String error);

        void onFailure(String error);

        /**
         * A non-successful HTTP status, with its formatted message.
         */
        default void onServerError(String error) {
            onError(error);
        }
    }

    interface KeyCallback extends ContractCallback {
        void onCancel(String error);

        /**
         * The status that tells the device to stop (499 for a key, 403 for submitEncryptedE).
         */
        default void onSpecialError(String error) {
            onCancel(error);
        }
    }

    void fetchKeyResponse(CSEBaseRequest request, KeyCallback callback);

    void submitEncryptedA(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedB(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedC(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedD(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedE(CSEBaseRequest request, String encryptionKey, KeyCallback callback);

    void submitEncryptedF(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedG(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitPlainHeaders(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedH(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedI(CSEBaseRequest request, String encryptionKey, ContractCallback callback);

    void submitEncryptedJ(CSEBaseRequest request, String encryptionKey, ContractCallback callback);
}
