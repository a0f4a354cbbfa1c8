package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.PasswordChangeRequest;
import com.lk.efutures.dto.response.PassChangeResponse;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * The password change screen's state: the current password besides the new one, the policy's
 * result (cseResult), the change's result (progressState) and the hint panel's toggle
 * (finishEvent).
 */
public class PasswordViewModel extends PasswordFormViewModel {
    public MutableLiveData<String> oldPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> hintVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> cseResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<PassChangeResponse>> progressState = new MutableLiveData<>();

    public PasswordViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * The user asks to change the password: the current one must be given and differ from the
     * new one, which must keep the rules.
     */
    public void changePassword() {
        String current = oldPassword.getValue() == null ? "" : oldPassword.getValue();
        if (current.isEmpty()) {
            validate(DialogMessage.EMPTY_PASSWORD.toMessageObject().getMessage());
        } else if (current.equals(newPassword.getValue())) {
            validate(DialogMessage.CANNOT_USE_OLD_PASSWORD.toMessageObject().getMessage());
        } else {
            validate(checkNewPassword());
        }
    }

    /**
     * Sends the current and the new password, each hashed with the client id, encrypted with the
     * key just fetched; the answer goes to progressState.
     */
    public void submitEncrypted(String payload, String clientId) throws InvalidKeySpecException, NoSuchAlgorithmException {
        PasswordEncryptor encryptor = PasswordEncryptor.getInstance();
        PasswordChangeRequest request = new PasswordChangeRequest(repository.getUsername(),
                encryptor.encrypt(oldPassword.getValue(), 100, clientId), encryptor.encrypt(newPassword.getValue(), 100, clientId));
        CSEBaseRequest<PasswordChangeRequest> baseRequest = new CSEBaseRequest<>(request, payload, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedG(baseRequest, repository.getSecretKey(), new PassChangeCallback(this, progressState));
    }
}
