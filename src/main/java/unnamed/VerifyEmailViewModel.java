package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.OTPRequest;
import com.lk.efutures.dto.request.OTPVerifyRequest;
import com.lk.efutures.dto.response.OTPResponse;
import com.lk.efutures.dto.response.OTPVerifyResponse;
import com.lk.efutures.dto.sub.Email;

/**
 * The email code step: checks the typed code (six digits, not expired, at most three tries),
 * fetches a key (the screen's connectToCse) and has the backend verify the code.
 */
public class VerifyEmailViewModel extends KeyExchangeViewModel {
    public static final int MAX_ATTEMPTS = 3;

    /** Messages for a dialog. */
    public MutableLiveData<Resource<String>> messageLiveData = new MutableLiveData<>();
    /** A request has ended. */
    public MutableLiveData<Resource<Boolean>> errorLiveData = new MutableLiveData<>();
    /** A message after which the screen closes. */
    public MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
    /** The code passed the checks: fetch a key to verify it. */
    public MutableLiveData<Resource<Boolean>> navigationLiveData = new MutableLiveData<>();
    /** False once the code has expired. */
    public MutableLiveData<Boolean> timerStateLiveData = new MutableLiveData<>();
    /** The milliseconds left of the code. */
    public MutableLiveData<Long> timerLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** False when the backend refuses this device. */
    public MutableLiveData<Boolean> verifiedLiveData = new MutableLiveData<>();
    public MutableLiveData<CSEResult<OTPVerifyResponse>> otpLiveData = new MutableLiveData<>();

    public MutableLiveData<String> otpInputLiveData = new MutableLiveData<>();
    public MutableLiveData<String> emailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> maskedEmailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countryCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumberLiveData = new MutableLiveData<>();
    public MutableLiveData<String> passwordLiveData = new MutableLiveData<>();
    public MutableLiveData<String> displayNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> firstNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> lastNameLiveData = new MutableLiveData<>();

    public boolean forgotPassword, existingUser;
    public Boolean consentAgreed;
    public int otpMode, attempts;
    public OTPRequest otpRequest;
    public OTPResponse otpResponse;
    /** Handed on to the next screen under the key "". */
    public String extraValue;

    public VerifyEmailViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * The typed code must be six digits of a code that has not expired, within three tries.
     */
    public void submit() {
        String code = otpInputLiveData.getValue() == null ? "" : otpInputLiveData.getValue().trim();
        if (!code.matches("[0-9]{6}")) {
            TextUtils2.postSuccess(DialogMessage.INCORRECT_OTP.toMessageObject().getMessage(), messageLiveData);
            return;
        }
        if (otpResponse != null && otpResponse.getEmail() != null) {
            CSEResult<Long> remaining = TimeUtils.getInstance().calculateRemaining(otpResponse.getEmail().getExpireDateTime(), false);
            if (!remaining.getState() || remaining.getData() <= 0) {
                timerStateLiveData.setValue(false);
                TextUtils2.postSuccess(DialogMessage.INVALID_OTP.toMessageObject().getMessage(), messageLiveData);
                return;
            }
        }
        if (attempts >= MAX_ATTEMPTS) {
            TextUtils2.postSuccess(DialogMessage.OTP_COUNT_EXCEEDED.toMessageObject().getMessage(), resultLiveData);
            return;
        }
        navigationLiveData.setValue(new Resource<>(true));
    }

    public void enroll(String publicCert, String payload, String deviceId, RequestContract.KeyCallback callback) {
        loadingLiveData.setValue(true);
        exchangeKey(publicCert, payload, deviceId, callback);
    }

    /**
     * Has the backend verify the typed code (with the key just fetched).
     */
    public void verify(String payload) {
        attempts++;
        String traceId = otpResponse == null || otpResponse.getEmail() == null ? "" : otpResponse.getEmail().getTraceID();
        OTPVerifyRequest verifyRequest = new OTPVerifyRequest(otpMode, new Email(traceId, otpInputLiveData.getValue().trim()), null);
        CSEBaseRequest<OTPVerifyRequest> request = new CSEBaseRequest<>(verifyRequest, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedI(request, crypto.generateKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T response) {
                finished();
                OTPVerifyResponse verifyResponse = new Gson().fromJson(response.toString(), new TypeToken<OTPVerifyResponse>() {
                }.getType());
                otpLiveData.setValue(new CSEResult<>(true, verifyResponse));
            }

            @Override
            public void onError(String error) {
                finished();
                TextUtils2.setCSEResult(error, otpLiveData);
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }
        });
    }

    public void finished() {
        loadingLiveData.setValue(false);
        errorLiveData.setValue(new Resource<>(true));
    }
}
