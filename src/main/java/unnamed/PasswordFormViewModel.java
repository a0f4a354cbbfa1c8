package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.PasswordPolicy;

/**
 * The base of the password change and reset screens' view models: the new password and its
 * confirmation, the policy they must keep, and the key request each step starts with.
 * <p>
 * Events: hintEvent (the key request's result), policyResult (true when the entered passwords
 * keep the rules), toastEvent (false when the backend tells the device to stop).
 */
public class PasswordFormViewModel extends EnrollmentViewModel {
    public PasswordPolicy passwordPolicy;
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public MutableLiveData<CSEResult<KeyResponse>> hintEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> policyResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> toastEvent = new MutableLiveData<>();

    public PasswordFormViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }

    /**
     * Asks the backend for a fresh key for the device's certificate; the key is stored and the
     * result goes to hintEvent.
     */
    public void initSecureSession(String publicCert, String payload, String deviceId) {
        TextUtils2.postSuccess("", errorResult);
        CSEBaseRequest request = new CSEBaseRequest<>(buildKeyRequest(publicCert, deviceId), payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                KeyResponse keyResponse = (KeyResponse) response;
                // The next request is encrypted with this key, so it is stored first.
                repository.saveSecretKey(keyResponse.getSecretKey());
                hintEvent.setValue(new CSEResult<>(true, keyResponse));
            }

            @Override
            public void onError(String error) {
                notifyCompleted();
                hintEvent.setValue(new CSEResult<>(error));
            }

            @Override
            public void onFailure(String error) {
                notifyCompleted();
                hintEvent.setValue(new CSEResult<>(error));
            }

            @Override
            public void onCancel(String error) {
                notifyCompleted();
                toastEvent.setValue(false);
            }
        });
    }

    /**
     * Reports a check of the entered passwords: with no broken rule policyResult turns true, else
     * the broken rule's message is posted.
     */
    public void validate(String brokenRule) {
        if (brokenRule == null) {
            policyResult.setValue(true);
        } else {
            postMessage(brokenRule);
        }
    }

    /**
     * The message of the first rule the new password breaks (empty, the policy, the confirmation),
     * or null.
     */
    public String checkNewPassword() {
        String password = newPassword.getValue() == null ? "" : newPassword.getValue();
        if (password.isEmpty()) {
            return DialogMessage.EMPTY_NEW_PASSWORD.toMessageObject().getMessage();
        }
        String brokenRule = passwordPolicy == null ? null : checkPolicy(passwordPolicy, password);
        if (brokenRule != null) {
            return brokenRule;
        }
        if (!password.equals(confirmPassword.getValue())) {
            return DialogMessage.WRONG_CONFIRM_PASSWORD.toMessageObject().getMessage();
        }
        return null;
    }

    /**
     * The message of the first policy rule the password breaks, or null. A limit of 0 sets no
     * bound; CharRepeat forbids the same character twice in a row.
     */
    public static String checkPolicy(PasswordPolicy policy, String password) {
        int length = password.length();
        if (policy.getMinLength() > 0 && policy.getMinLength() == policy.getMaxLength() && length != policy.getMinLength()) {
            return limitMessage(DialogMessage.PASSWORD_LENGTH_MISMATCH, policy.getMinLength());
        }
        String broken = checkCount(length, policy.getMinLength(), policy.getMaxLength(),
                DialogMessage.INVALID_PASSWORD_MIN_LENGTH, DialogMessage.INVALID_PASSWORD_MAX_LENGTH);
        PasswordPolicy.Policy rules = policy.getPolicy();
        if (broken != null || rules == null) {
            return broken;
        }
        int upper = 0, lower = 0, numbers = 0, special = 0;
        boolean repeated = false;
        for (int i = 0; i < length; i++) {
            char c = password.charAt(i);
            if (Character.isUpperCase(c)) upper++;
            else if (Character.isLowerCase(c)) lower++;
            else if (Character.isDigit(c)) numbers++;
            else special++;
            repeated |= i > 0 && password.charAt(i - 1) == c;
        }
        broken = checkType(upper, rules.getUppercase(), DialogMessage.INVALID_PASSWORD_MIN_UPPERCASE, DialogMessage.INVALID_PASSWORD_MAX_UPPERCASE);
        if (broken == null) broken = checkType(lower, rules.getLowercase(), DialogMessage.INVALID_PASSWORD_MIN_LOWERCASE, DialogMessage.INVALID_PASSWORD_MAX_LOWERCASE);
        if (broken == null) broken = checkType(numbers, rules.getNumbers(), DialogMessage.INVALID_PASSWORD_MIN_NUMBERS, DialogMessage.INVALID_PASSWORD_MAX_NUMBERS);
        if (broken == null) broken = checkType(special, rules.getCharacters(), DialogMessage.INVALID_PASSWORD_MIN_SPECIAL_CHARACTERS, DialogMessage.INVALID_PASSWORD_MAX_CHARACTERS);
        if (broken == null && rules.getCharRepeat() && repeated) {
            broken = DialogMessage.INVALID_REPEAT_CHARACTERS.toMessageObject().getMessage();
        }
        return broken;
    }

    public static String checkType(int count, PasswordPolicy.Policy.Type type, DialogMessage tooFew, DialogMessage tooMany) {
        return type == null ? null : checkCount(count, type.getMinLength(), type.getMaxLength(), tooFew, tooMany);
    }

    /**
     * The messages say "more than #" and "less than #", so # is the limit just outside the bound.
     */
    public static String checkCount(int count, int min, int max, DialogMessage tooFew, DialogMessage tooMany) {
        if (count < min) {
            return limitMessage(tooFew, min - 1);
        }
        if (max > 0 && count > max) {
            return limitMessage(tooMany, max + 1);
        }
        return null;
    }

    public static String limitMessage(DialogMessage message, int limit) {
        return message.toMessageObject().getMessage().replace("#", String.valueOf(limit));
    }
}
