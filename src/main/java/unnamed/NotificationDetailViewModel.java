/*
 * Chains encrypted requests for a notification details screen. loadNotification obtains and stores
 * a secret key, then calls either fetchDetails, which loads the alert by alertId and continues to
 * updateStatus, or updateStatus directly. Each later step reads the stored key from repository, so
 * the key step must come first. loadingEvent is posted true once at the start and false at
 * whichever step ends the chain. Outcomes are spread over separate LiveData: detail, status,
 * syncStatus, responseEvent, errorEvent and detailState.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.NotificationDetailRequest;
import com.lk.efutures.dto.request.NotifyStatusUpdateRequest;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.NotifyDetailResponse;
import com.lk.efutures.dto.response.NotifyStatusUpdateResponse;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.dto.sub.NotificationStatus;

import java.util.Collections;

/**
 * One notification's details. After a key request it loads the alert when only its id is known
 * (opened from a push message), then marks the alert read.
 */
public class NotificationDetailViewModel extends EnrollmentViewModel {
    public boolean fromNotification;
    /**
     * Read by fetchDetails as the alert to load, and used by updateStatus when alert is null.
     */
    public String alertId;
    /**
     * Filled by fetchDetails from the response; when set, its id is preferred over alertId for
     * marking read.
     */
    public Alert alert;

    /**
     * The key request's failure message.
     */
    public MutableLiveData<Resource<String>> responseEvent = new MutableLiveData<>();
    /**
     * true while the requests run, false once they end.
     */
    public MutableLiveData<Resource<Boolean>> loadingEvent = new MutableLiveData<>();
    /**
     * The status update's failure message.
     */
    public MutableLiveData<Resource<String>> errorEvent = new MutableLiveData<>();
    /**
     * Holds the parsed detail response, or a failure result carrying the error or parse message.
     */
    public MutableLiveData<CSEResult<NotifyDetailResponse>> detail = new MutableLiveData<>();
    /**
     * Holds the parsed status-update response; it is posted only when parsing succeeds.
     */
    public MutableLiveData<CSEResult<NotifyStatusUpdateResponse>> status = new MutableLiveData<>();
    /**
     * Set to true once the alert is marked read, so the unread count is synced again.
     */
    public MutableLiveData<Boolean> syncStatus = new MutableLiveData<>();
    /**
     * Set to false when the server no longer knows the device.
     */
    public MutableLiveData<Boolean> detailState = new MutableLiveData<>();

    public NotificationDetailViewModel(SubscriptionManager repository, RequestContract authService,
                                       LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }

    /**
     * Fetches a key, then loads the alert by its id (fromNotification) or marks the given alert
     * read.
     */
    public void loadNotification(String publicCert, final String cert, String deviceId,
                                 final boolean fromNotification) throws IllegalStateException {
        // Posted once here. Each ending branch below posts false, while success paths go on to the
        // next request without clearing it.
        loadingEvent.postValue(new Resource<>(true));
        // publicCert and deviceId build the key request. cert fills the slot where the category
        // view model passes a correlation id, and it is handed on to each later request.
        CSEBaseRequest request = new CSEBaseRequest<>(buildKeyRequest(publicCert, deviceId), cert,
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T result) {
                // The key is read back from the repository when the next request is encrypted.
                repository.saveSecretKey(((KeyResponse) result).getSecretKey());
                // With fromNotification only the id is known, so the details are fetched first.
                // Otherwise the shown alert is marked read, using alert's id when alert is set and
                // alertId otherwise.
                if (fromNotification) {
                    fetchDetails(cert);
                } else {
                    updateStatus(cert, alert != null ? alert.getAlertID() : alertId);
                }
            }

            @Override
            public void onError(String message) {
                loadingEvent.postValue(new Resource<>(false));
                responseEvent.postValue(new Resource<>(message));
            }

            @Override
            public void onFailure(String message) {
                loadingEvent.postValue(new Resource<>(false));
                responseEvent.postValue(new Resource<>(message));
            }

            @Override
            public void onCancel(String message) {
                // Cancel clears loading without a message and reports through detailState instead
                // of responseEvent.
                loadingEvent.postValue(new Resource<>(false));
                detailState.postValue(false);
            }
        });
    }

    public void fetchDetails(final String cert) {
        // Uses the client id and the alertId field, not a parameter, so alertId must be set before
        // loadNotification runs.
        NotificationDetailRequest detailRequest = new NotificationDetailRequest(repository.getClientId(), alertId);
        CSEBaseRequest<NotificationDetailRequest> request = new CSEBaseRequest<>(detailRequest, cert,
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedG(request, repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T data) {
                try {
                    NotifyDetailResponse response = new Gson().fromJson(data.toString(), NotifyDetailResponse.class);
                    // alert is stored before detail is posted, so observers that read the field
                    // see the loaded alert.
                    alert = response.getMessage();
                    detail.postValue(new CSEResult<>(true, response));
                    // Loading stays true here; updateStatus clears it when the status request
                    // ends. The id sent is alertId, not the parsed alert's id.
                    updateStatus(cert, alertId);
                } catch (Exception e) {
                    // A parse error ends the chain: loading is cleared, the message goes to
                    // detail, and no status update is sent.
                    loadingEvent.postValue(new Resource<>(false));
                    detail.postValue(new CSEResult<>(e.getMessage()));
                }
            }

            @Override
            public void onError(String message) {
                loadingEvent.postValue(new Resource<>(false));
                detail.postValue(new CSEResult<>(message));
            }

            @Override
            public void onFailure(String message) {
                loadingEvent.postValue(new Resource<>(false));
                detail.postValue(new CSEResult<>(message));
            }
        });
    }

    public void updateStatus(String cert, String id) {
        // Marks a single id as Read; Collections.singletonList gives an immutable one-element
        // list, such as ["42"].
        NotifyStatusUpdateRequest statusRequest = new NotifyStatusUpdateRequest(repository.getClientId(),
                Collections.singletonList(id), NotificationStatus.Read.getValue());
        CSEBaseRequest<NotifyStatusUpdateRequest> request = new CSEBaseRequest<>(statusRequest, cert,
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedD(request, repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T data) {
                // Loading is cleared before parsing, so it ends even if the response fails to
                // parse.
                loadingEvent.postValue(new Resource<>(false));
                try {
                    status.postValue(new CSEResult<>(true,
                            new Gson().fromJson(data.toString(), NotifyStatusUpdateResponse.class)));
                    // Posted only after a successful parse; on a parse failure the message goes to
                    // errorEvent and status receives nothing.
                    syncStatus.postValue(true);
                } catch (Exception e) {
                    errorEvent.postValue(new Resource<>(e.getMessage()));
                }
            }

            @Override
            public void onError(String message) {
                loadingEvent.postValue(new Resource<>(false));
                errorEvent.postValue(new Resource<>(message));
            }

            @Override
            public void onFailure(String message) {
                loadingEvent.postValue(new Resource<>(false));
                errorEvent.postValue(new Resource<>(message));
            }
        });
    }
}
