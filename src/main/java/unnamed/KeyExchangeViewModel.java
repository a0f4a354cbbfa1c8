package unnamed;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.response.KeyResponse;

/**
 * The base of the account-opening screens' view models: before each encrypted request they fetch
 * a fresh key from the backend for the device's certificate; the request then goes with that key
 * (crypto.generateKey()).
 */
public class KeyExchangeViewModel extends EnrollmentViewModel {
    public CryptoHelper crypto;

    public KeyExchangeViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
        this.crypto = new CryptoHelper(repository);
    }

    /**
     * Asks the backend for a key for publicCert (the device's certificate); the callback's
     * onSuccess gets the KeyResponse once its secret is stored.
     */
    public void exchangeKey(String publicCert, String payload, String deviceId, final RequestContract.KeyCallback callback) {
        CSEBaseRequest request = new CSEBaseRequest<>(buildKeyRequest(publicCert, ""), payload, loadAccessToken(), deviceId);
        ((CseRequestClient) authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                repository.saveSecretKey(((KeyResponse) response).getSecretKey());
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onCancel(String error) {
                callback.onCancel(error);
            }
        });
    }
}
