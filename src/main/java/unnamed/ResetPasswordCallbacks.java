package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.PasswordChangeRequest;
import com.lk.efutures.dto.response.PassChangeResponse;
import com.lk.efutures.dto.response.PasswordPolicy;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * The password reset screen's state: the user's details from the verification, the policy's
 * result (cseResult) and the reset's result (finishEvent).
 */
public class ResetPasswordCallbacks extends PasswordFormViewModel {
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<String> displayName = new MutableLiveData<>();
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<CSEResult<PasswordPolicy>> cseResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<PassChangeResponse>> finishEvent = new MutableLiveData<>();
    public boolean isForgotPassword;

    public ResetPasswordCallbacks(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * The user asks to set the new password: it must keep the rules.
     */
    public void submit() {
        validate(checkNewPassword());
    }

    /**
     * Sends the new password for the verified email, hashed with the client id, encrypted with
     * the key just fetched; the answer goes to finishEvent.
     */
    public void submitEncrypted(String payload, String clientId) throws InvalidKeySpecException, NoSuchAlgorithmException {
        PasswordChangeRequest request = new PasswordChangeRequest(email.getValue(), null,
                PasswordEncryptor.getInstance().encrypt(newPassword.getValue(), 100, clientId));
        CSEBaseRequest<PasswordChangeRequest> baseRequest = new CSEBaseRequest<>(request, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedI(baseRequest, repository.getSecretKey(), new PassChangeCallback(this, finishEvent));
    }
}
