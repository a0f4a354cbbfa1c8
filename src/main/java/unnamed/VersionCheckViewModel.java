package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.VersionCheckRequest;
import com.lk.efutures.dto.response.VersionCheckResponse;

import java.util.Date;

/**
 * The status step after the authenticator link: fetches a key, then asks the backend for the
 * user's status (the version check request, as the start does).
 */
public class VersionCheckViewModel extends KeyExchangeViewModel {
    /** Messages for a dialog. */
    public MutableLiveData<Resource<String>> messageLiveData = new MutableLiveData<>();
    /** A request has ended. */
    public MutableLiveData<Resource<Boolean>> errorLiveData = new MutableLiveData<>();
    /** Why the status could not be had. */
    public MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
    /** Open the account opening web form. */
    public MutableLiveData<Boolean> navigationLiveData = new MutableLiveData<>();
    /** False when the backend refuses this device. */
    public MutableLiveData<Boolean> sessionLiveData = new MutableLiveData<>();
    /** A request is running. */
    public MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    /** Whether the backend knows the user's account. */
    public MutableLiveData<Boolean> accountLiveData = new MutableLiveData<>();
    public MutableLiveData<CSEResult<VersionCheckResponse>> versionCheckResult = new MutableLiveData<>();

    public boolean existingUser;

    public VersionCheckViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    public void enroll(String publicCert, final String payload, String deviceId) {
        stateLiveData.setValue(true);
        exchangeKey(publicCert, payload, deviceId, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                checkStatus(payload);
            }

            @Override
            public void onError(String error) {
                onRequestFinished();
                TextUtils2.postSuccess(error, messageLiveData);
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }

            @Override
            public void onCancel(String error) {
                onRequestFinished();
                sessionLiveData.setValue(false);
            }
        });
    }

    public void checkStatus(String payload) {
        VersionCheckRequest request = new VersionCheckRequest();
        request.setUsername(repository.getUsername());
        request.setOS("Android");
        request.setLanguage(languageManager.getLanguageCode());
        request.setDateTime(TimeUtils.getInstance().format(new Date(), TimeUtils.DATE_FORMAT));
        CSEBaseRequest<VersionCheckRequest> baseRequest = new CSEBaseRequest<>(request, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedJ(baseRequest, crypto.generateKey(), new VersionCheckCallback(this));
    }

    public void onRequestFinished() {
        stateLiveData.setValue(false);
        errorLiveData.setValue(new Resource<>(true));
    }
}
