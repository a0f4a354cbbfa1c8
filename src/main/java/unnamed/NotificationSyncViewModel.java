/*
 * Runs a two-step sync: a key request whose secret key is saved in the repository, then an
 * encrypted count request that reads that saved key back. Both steps report into the one
 * notifications LiveData, with a parsed count on success or a failure result built from a message
 * otherwise. In both steps the error, failure and cancel callbacks end the same way, so observers
 * cannot tell them apart.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.UserRequest;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.NotificationCountResponse;

/**
 * The background sync of the user's notification count (the badge): a key request, then the
 * count request.
 */
public class NotificationSyncViewModel extends EnrollmentViewModel {
    /**
     * The count the server gives, or the message of the request that failed.
     */
    public MutableLiveData<CSEResult<NotificationCountResponse>> notifications = new MutableLiveData<>();

    public NotificationSyncViewModel(SubscriptionManager repository, RequestContract authService,
                                     LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }

    /**
     * cert goes with both requests, while deviceId only goes into the key request body; both
     * envelopes carry getDeviceId(). Nothing is posted when the key arrives; the count step posts.
     */
    public void syncNotifications(final String cert, String deviceId) throws IllegalStateException {
        CSEBaseRequest request = new CSEBaseRequest<>(buildKeyRequest(cert, deviceId), cert, loadAccessToken(),
                getDeviceId());
        ((CseRequestClient) authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T result) {
                // Saved before fetchCount, because that method encrypts with the key read back
                // from the repository.
                repository.saveSecretKey(((KeyResponse) result).getSecretKey());
                fetchCount(cert);
            }

            @Override
            public void onError(String message) {
                TextUtils2.postCSEResult(message, notifications);
            }

            // Failure and cancel reuse onError, so each posts the same kind of failure result.
            @Override
            public void onFailure(String message) {
                onError(message);
            }

            @Override
            public void onCancel(String message) {
                onError(message);
            }
        });
    }

    /**
     * Encrypts with whatever secret key the repository holds, so it relies on a key saved earlier,
     * as the key step of syncNotifications does.
     */
    public void fetchCount(String cert) {
        UserRequest userRequest = new UserRequest();
        userRequest.setUsername(repository.getClientId());
        CSEBaseRequest<UserRequest> request = new CSEBaseRequest<>(userRequest, cert, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedE(request, repository.getSecretKey(), new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T data) {
                try {
                    // The payload's text is parsed as JSON into NotificationCountResponse; a parse
                    // error is caught here and posted as a failure rather than leaving the
                    // callback.
                    notifications.postValue(new CSEResult<>(true,
                            new Gson().fromJson(data.toString(), NotificationCountResponse.class)));
                } catch (Exception e) {
                    TextUtils2.postCSEResult(e.getMessage(), notifications);
                }
            }

            @Override
            public void onError(String message) {
                TextUtils2.postCSEResult(message, notifications);
            }

            @Override
            public void onFailure(String message) {
                onError(message);
            }

            @Override
            public void onCancel(String message) {
                onError(message);
            }
        });
    }
}
