/*
 * Drives two encrypted calls through the CseRequestClient behind authService. sendOtp runs the key
 * exchange and, on success, send posts the OTP request; submit checks the typed code locally, then
 * posts the verify request. Both requests carry the payload saved by sendOtp, the stored access
 * token, the device id and a new key from crypto.generateKey(). Outcomes reach the screen only
 * through LiveData: resultData for a send, verifyMobileData for a check. submit reads otpResponse,
 * a public field this class never assigns.
 */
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
import com.lk.efutures.dto.sub.MobileNo;
import com.lk.efutures.dto.sub.SMS;

/**
 * The mobile code step: sends the SMS code (after a fresh key exchange), counts the sends
 * (attempts; the screen allows at most three), checks the typed code (six digits, not expired, at
 * most three tries) and has the backend verify it.
 */
public class VerifyMobilePresenter extends KeyExchangeViewModel {
    /**
     * submit refuses once tries reaches 3. Tries 0, 1 and 2 each send a request; at 3 the
     * count-exceeded text goes to dialogData instead.
     */
    public static final int MAX_TRIES = 3;

    /** Messages for a dialog. */
    public MutableLiveData<Resource<String>> verifyResultEvent = new MutableLiveData<>();
    /** A request has ended. */
    public MutableLiveData<Resource<Boolean>> mobileVerifyEvent = new MutableLiveData<>();
    /** A request starts. */
    public MutableLiveData<Resource<Boolean>> stateEvent = new MutableLiveData<>();
    /** False once the code has expired. */
    public MutableLiveData<Boolean> statusData = new MutableLiveData<>();
    /** Resend was tapped. */
    public MutableLiveData<Boolean> resendCount = new MutableLiveData<>();
    /** Why a code could not be sent. */
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    /**
     * Outcome of a send: success holds the parsed OTPResponse, failure the error text from the key
     * exchange or the send request.
     */
    public MutableLiveData<CSEResult<OTPResponse>> resultData = new MutableLiveData<>();
    /**
     * Outcome of a verify request: the parsed OTPVerifyResponse, or the error text.
     */
    public MutableLiveData<CSEResult<OTPVerifyResponse>> verifyMobileData = new MutableLiveData<>();
    /**
     * True from sendOtp, or from a submit that passed its checks, until finished sets it false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** A message after which the screen closes. */
    public MutableLiveData<String> dialogData = new MutableLiveData<>();

    /**
     * The typed code. submit trims it before checking, so surrounding spaces are allowed.
     */
    public MutableLiveData<String> otpCode = new MutableLiveData<>();
    public MutableLiveData<String> emailAddress = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> displayName = new MutableLiveData<>();
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();

    public boolean isForgotPassword, isExistingUser;
    public Boolean consentAgreed;
    /** Handed on to the next screen under the key "". */
    public String token;
    /** attempts: the codes sent so far; tries: the codes verified so far. */
    public int otpMode, attempts, tries;
    /**
     * Rebuilt by each send from the current inputs.
     */
    public OTPRequest otpRequest;
    /**
     * Read by submit for the SMS trace ID and expiry. While it or its SMS part is null, submit
     * reports a receiving error.
     */
    public OTPResponse otpResponse;
    /**
     * Set by sendOtp and reused by send and submit; empty until sendOtp runs.
     */
    public String payload = "";

    public VerifyMobilePresenter(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * Fetches a key for the device's certificate, then sends the SMS code to the number.
     */
    public void sendOtp(String publicCert, final String payload, String deviceId) {
        // Saved first so that send, which runs later from the exchange callback, and any later
        // submit use this payload.
        this.payload = payload;
        stateEvent.setValue(new Resource<>(true));
        loading.setValue(true);
        // The exchange must succeed before the SMS request: here send runs only from onSuccess.
        exchangeKey(publicCert, payload, deviceId, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                send();
            }

            @Override
            public void onError(String error) {
                // Error and failure end loading and report the text as a failed send result.
                finished();
                resultData.setValue(new CSEResult<>(error));
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }

            @Override
            public void onCancel(String error) {
                // A cancelled exchange also ends loading, but its text goes to messageData instead
                // of resultData.
                finished();
                messageData.setValue(error);
            }
        });
    }

    /**
     * Reuses the payload saved by sendOtp, so it expects sendOtp to have run first.
     */
    public void send() {
        String email = emailAddress.getValue();
        // The same email fills both the second and the last argument. A null email or number is
        // passed on as is.
        otpRequest = new OTPRequest(otpMode, email, new MobileNo(countryCode.getValue(), mobileNumber.getValue()), email);
        CSEBaseRequest<OTPRequest> request = new CSEBaseRequest<>(otpRequest, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedG(request, crypto.generateKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T response) {
                // finished runs before parsing, so loading ends even if Gson then throws on the
                // reply.
                finished();
                // The reply is turned into text with toString and parsed by Gson as OTPResponse.
                OTPResponse sent = new Gson().fromJson(response.toString(), new TypeToken<OTPResponse>() {
                }.getType());
                resultData.setValue(new CSEResult<>(true, sent));
            }

            @Override
            public void onError(String error) {
                finished();
                resultData.setValue(new CSEResult<>(error));
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }
        });
    }

    /**
     * The typed code must be six digits of a code that has not expired, within three tries.
     */
    public void submit() {
        // A null input counts as empty and fails the digit check below. Otherwise the input is
        // trimmed, so " 123456 " passes.
        String code = otpCode.getValue() == null ? "" : otpCode.getValue().trim();
        // Exactly six ASCII digits: "123456" passes; "12345" and "12a456" fail.
        if (!code.matches("[0-9]{6}")) {
            TextUtils2.postSuccess(DialogMessage.INCORRECT_OTP.toMessageObject().getMessage(), verifyResultEvent);
            return;
        }
        // Without the sent code's SMS details there is no trace ID or expiry to check against.
        if (otpResponse == null || otpResponse.getSMS() == null) {
            TextUtils2.postSuccess(DialogMessage.OTP_RECEIVING_ERROR.toMessageObject().getMessage(), verifyResultEvent);
            return;
        }
        // An expiry date that can't be parsed gives a failed result, which the next check treats
        // as expired.
        CSEResult<Long> remaining = TimeUtils.getInstance().calculateRemaining(otpResponse.getSMS().getExpireDateTime(), true);
        // For example, 0 ms left fails here and 1 ms left passes. Setting statusData to false
        // marks the code as expired.
        if (!remaining.getState() || remaining.getData() <= 0) {
            statusData.setValue(false);
            TextUtils2.postSuccess(DialogMessage.INVALID_OTP.toMessageObject().getMessage(), verifyResultEvent);
            return;
        }
        // Checked after the local checks, so a malformed or expired entry doesn't use up a try.
        if (tries >= MAX_TRIES) {
            dialogData.setValue(DialogMessage.OTP_COUNT_EXCEEDED.toMessageObject().getMessage());
            return;
        }
        // Counted before the request goes out, so a try that ends in an error or failure still
        // counts.
        tries++;
        stateEvent.setValue(new Resource<>(true));
        loading.setValue(true);
        // Only the SMS part is filled, with the trace ID of the sent code; the email part is null.
        OTPVerifyRequest verifyRequest = new OTPVerifyRequest(otpMode, null, new SMS(otpResponse.getSMS().getTraceID(), code));
        // Uses the payload saved by the last sendOtp.
        CSEBaseRequest<OTPVerifyRequest> request = new CSEBaseRequest<>(verifyRequest, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedI(request, crypto.generateKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T response) {
                finished();
                OTPVerifyResponse verified = new Gson().fromJson(response.toString(), new TypeToken<OTPVerifyResponse>() {
                }.getType());
                verifyMobileData.setValue(new CSEResult<>(true, verified));
            }

            @Override
            public void onError(String error) {
                finished();
                verifyMobileData.setValue(new CSEResult<>(error));
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }
        });
    }

    /**
     * Every send or verify reply calls this before posting its outcome. A successful exchange does
     * not, because send still follows and its callbacks call it.
     */
    public void finished() {
        loading.setValue(false);
        mobileVerifyEvent.setValue(new Resource<>(true));
    }
}
