package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.QRKeyResponse;

/**
 * The SDK link screen's model: the user's data from the verification, then the link itself: a
 * key exchange (enroll), the link code from the backend (sdkLinkSuccessUser), with which the
 * screen starts the authenticator SDK's enrollment.
 */
public class SdkLinkViewModel extends KeyExchangeViewModel {
    /** True while the app's notifications are off. */
    public MutableLiveData<Boolean> notification = new MutableLiveData<>();
    /** The user asked to link (the link button), once per tap. */
    public MutableLiveData<Resource<Boolean>> ssoLinkState = new MutableLiveData<>();
    /** The key exchange's result: the stored secret key. */
    public MutableLiveData<CSEResult<String>> enroll = new MutableLiveData<>();
    /** The link code the SDK's enrollment takes. */
    public MutableLiveData<CSEResult<QRKeyResponse>> sdkLinkSuccessUser = new MutableLiveData<>();
    /** The backend's answer that the device must stop (the key exchange's special status). */
    public MutableLiveData<String> sdkLinkErrorMessage = new MutableLiveData<>();
    /** Set while the link's requests run, cleared (false) when they stop on an error. */
    public MutableLiveData<Boolean> enrollSunSecurityErrorMessage = new MutableLiveData<>();

    public MutableLiveData<String> displayName = new MutableLiveData<>();
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<Boolean> secureStorageAvailable = new MutableLiveData<>();
    public boolean forgotPassword, existingUser;
    /** Null when the verification didn't ask for consent. */
    public Boolean consentAgreed;

    public SdkLinkViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * Fetches a key for the device's certificate; enroll gets the stored secret key.
     */
    public void link(String publicCert, String payload) {
        enrollSunSecurityErrorMessage.setValue(true);
        exchangeKey(publicCert, payload, getDeviceId(), new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                enroll.setValue(new CSEResult<>(true, ((KeyResponse) response).getSecretKey()));
            }

            @Override
            public void onError(String error) {
                stopped();
                enroll.setValue(new CSEResult<>(error));
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }

            @Override
            public void onCancel(String error) {
                stopped();
                sdkLinkErrorMessage.setValue(error);
            }
        });
    }

    public void stopped() {
        enrollSunSecurityErrorMessage.setValue(false);
    }

    /**
     * The link's reference at the backend: the code of its answer, "" before one came.
     */
    public String getReference() {
        CSEResult<QRKeyResponse> result = sdkLinkSuccessUser.getValue();
        return result == null || result.getData() == null ? "" : result.getData().getKey();
    }
}
