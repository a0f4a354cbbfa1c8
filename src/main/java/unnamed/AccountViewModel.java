package unnamed;

import com.google.gson.Gson;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.OTPRequest;
import com.lk.efutures.dto.request.PasswordValidateRequest;
import com.lk.efutures.dto.response.OTPResponse;
import com.lk.efutures.dto.response.PasswordPolicy;
import com.lk.efutures.dto.response.PasswordValidateResponse;
import com.lk.efutures.dto.sub.MobileNo;
import com.lk.efutures.dto.sub.OTPModes;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * The account form: a new user's email, mobile number and password (checked against the
 * backend's password policy), or an existing user's password; then the one-time codes are sent.
 * Each request goes after a fresh key exchange (enroll), whose result (accountState) the screen
 * answers by its request type.
 */
public class AccountViewModel extends KeyExchangeViewModel {
    /** The codes were sent (or why not). */
    public MutableLiveData<Resource<CSEResult<OTPResponse>>> emailSuccess = new MutableLiveData<>();
    /** A request has ended. */
    public MutableLiveData<Resource<Boolean>> emailCallback = new MutableLiveData<>();
    /** Messages for a dialog. */
    public MutableLiveData<Resource<String>> emailError = new MutableLiveData<>();
    /** Errors shown on the email, password and phone inputs. */
    public MutableLiveData<String> emailState = new MutableLiveData<>();
    public MutableLiveData<String> passwordState = new MutableLiveData<>();
    public MutableLiveData<String> phoneState = new MutableLiveData<>();
    /** The country field was tapped. */
    public MutableLiveData<Boolean> countryState = new MutableLiveData<>();
    /** Continue was tapped. */
    public MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /** Forgot password was tapped. */
    public MutableLiveData<Boolean> logoutState = new MutableLiveData<>();
    /** The codes are being sent. */
    public MutableLiveData<Boolean> otpState = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** The phone number as typed. */
    public MutableLiveData<String> inputState = new MutableLiveData<>();
    public MutableLiveData<CSEResult<PasswordPolicy>> policyState = new MutableLiveData<>();
    public MutableLiveData<CSEResult<PasswordValidateResponse>> dataState = new MutableLiveData<>();
    /** The key for the next request is fetched (or why not). */
    public MutableLiveData<CSEResult<Boolean>> accountState = new MutableLiveData<>();
    /** The user's details are stored (or why not). */
    public MutableLiveData<CSEResult<Boolean>> userResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> existingUser = new MutableLiveData<>();
    public MutableLiveData<Boolean> policyVisible = new MutableLiveData<>();

    public MutableLiveData<String> dialCode = new MutableLiveData<>();
    public MutableLiveData<String> mobileCountryCode = new MutableLiveData<>();
    public MutableLiveData<String> emailAddress = new MutableLiveData<>();
    public MutableLiveData<String> passwordText = new MutableLiveData<>();
    public MutableLiveData<String> confirmText = new MutableLiveData<>();
    public MutableLiveData<String> displayName = new MutableLiveData<>();
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<String> otpText = new MutableLiveData<>();

    public PasswordPolicy passwordPolicy;
    public boolean econnect, termsAccepted, isForgotPassword, isExistingUser;
    public Boolean consentAgreed;
    public int otpMode = OTPModes.BOTH.getValue();
    public OTPRequest otpRequest;
    /** The device certificate the latest key exchange went with; the next request carries it. */
    public String payload = "";

    public AccountViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * A request has ended: the screen hides its progress.
     */
    @Override
    public void notifyCompleted() {
        emailCallback.postValue(new Resource<>(true));
    }

    public void enroll(String publicCert, String payload, String deviceId) {
        this.payload = payload;
        loadingState.setValue(true);
        exchangeKey(publicCert, payload, deviceId, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                accountState.setValue(new CSEResult<>(true, true));
            }

            @Override
            public void onError(String error) {
                notifyCompleted();
                TextUtils2.setCSEResult(error, accountState);
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }

            @Override
            public void onCancel(String error) {
                onError(error);
            }
        });
    }

    /**
     * A new user's form: a valid email, a country, a number of the country's length (9 digits
     * for +94, else 7 to 12), a password within the policy's length and the same password again.
     * Returns whether it passed; each failure is shown where it belongs.
     */
    public boolean checkNewUser() {
        if (!checkEmail()) {
            return false;
        }
        if (dialCode.getValue() == null || dialCode.getValue().isEmpty()) {
            TextUtils2.postSuccess(DialogMessage.INVALID_COUNTRY_CODE.toMessageObject().getMessage(), emailError);
            return false;
        }
        String number = text(mobileNumber).replace(" ", "");
        if (dialCode.getValue().equals("+94") && !number.matches("[0-9]{9}")) {
            phoneState.setValue(DialogMessage.INVALID_SRILANKAN_PHONE_NUMBER.toMessageObject().getMessage());
            return false;
        }
        if (!number.matches("[0-9]{7,12}")) {
            phoneState.setValue(DialogMessage.INVALID_PHONE_NUMBER.toMessageObject().getMessage());
            return false;
        }
        String password = text(passwordText);
        if (password.isEmpty()) {
            passwordState.setValue(DialogMessage.EMPTY_PASSWORD.toMessageObject().getMessage());
            return false;
        }
        if (passwordPolicy != null && password.length() < passwordPolicy.getMinLength()) {
            passwordState.setValue(DialogMessage.INVALID_PASSWORD_MIN_LENGTH.toMessageObject().getMessage());
            return false;
        }
        if (passwordPolicy != null && passwordPolicy.getMaxLength() > 0 && password.length() > passwordPolicy.getMaxLength()) {
            passwordState.setValue(DialogMessage.INVALID_PASSWORD_MAX_CHARACTERS.toMessageObject().getMessage());
            return false;
        }
        if (!password.equals(text(confirmText))) {
            passwordState.setValue(DialogMessage.WRONG_CONFIRM_PASSWORD.toMessageObject().getMessage());
            return false;
        }
        return true;
    }

    /**
     * An existing user's form: the email and a password.
     */
    public boolean checkExistingUser() {
        if (!checkEmail()) {
            return false;
        }
        if (text(passwordText).isEmpty()) {
            passwordState.setValue(DialogMessage.ENTER_PASSWORD.toMessageObject().getMessage());
            return false;
        }
        return true;
    }

    public boolean checkEmail() {
        String email = text(emailAddress).trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailState.setValue(DialogMessage.INVALID_EMAIL.toMessageObject().getMessage());
            return false;
        }
        return true;
    }

    public static String text(MutableLiveData<String> value) {
        return value.getValue() == null ? "" : value.getValue();
    }

    /**
     * Sends a new user's codes: to the email and to the mobile number.
     */
    public void sendPayload(String payload) {
        otpMode = OTPModes.BOTH.getValue();
        sendOtp(payload);
    }

    /**
     * Checks an existing user's password with the backend.
     */
    public void sendClientPayload(String payload, String clientId) throws InvalidKeySpecException, NoSuchAlgorithmException {
        String email = text(emailAddress).trim();
        PasswordValidateRequest request = new PasswordValidateRequest(email,
                PasswordEncryptor.getInstance().encrypt(text(passwordText), 100, clientId));
        CSEBaseRequest<PasswordValidateRequest> baseRequest = new CSEBaseRequest<>(request, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedE(baseRequest, crypto.generateKey(), new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                notifyCompleted();
                PasswordValidateResponse validateResponse = new Gson().fromJson(response.toString(), new TypeToken<PasswordValidateResponse>() {
                }.getType());
                dataState.setValue(new CSEResult<>(true, validateResponse));
            }

            @Override
            public void onError(String error) {
                notifyCompleted();
                TextUtils2.setCSEResult(error, dataState);
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }

            @Override
            public void onCancel(String error) {
                onError(DialogMessage.INCORRECT_LOGIN_CREDENTIALS.toMessageObject().getMessage());
            }
        });
    }

    /**
     * The stored user's details are in the form (existing user, or a forgotten password): sends
     * the codes to the user's email and mobile number.
     */
    public void init(int accountType) {
        otpMode = OTPModes.BOTH.getValue();
        sendOtp(payload);
    }

    public void sendOtp(String payload) {
        String email = text(emailAddress).trim();
        otpRequest = new OTPRequest(otpMode, email,
                new MobileNo(dialCode.getValue(), text(mobileNumber).replace(" ", "")), email);
        otpState.setValue(true);
        CSEBaseRequest<OTPRequest> request = new CSEBaseRequest<>(otpRequest, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedG(request, crypto.generateKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T response) {
                notifyCompleted();
                OTPResponse otpResponse = new Gson().fromJson(response.toString(), new TypeToken<OTPResponse>() {
                }.getType());
                emailSuccess.setValue(new Resource<>(new CSEResult<>(true, otpResponse)));
            }

            @Override
            public void onError(String error) {
                notifyCompleted();
                emailSuccess.setValue(new Resource<>(new CSEResult<>(error)));
            }

            @Override
            public void onFailure(String error) {
                onError(error);
            }
        });
    }
}
