package unnamed;

import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.UserResponse;

/**
 * The email step: checks the typed address, fetches a key, then (EmailActivityObserver) asks the
 * backend whether a user has this email.
 */
public class EmailViewModel extends KeyExchangeViewModel {
    /** Messages of the backend's answer. */
    public MutableLiveData<Resource<String>> emailSuccess = new MutableLiveData<>();
    /** A request has ended. */
    public MutableLiveData<Resource<Boolean>> emailCallback = new MutableLiveData<>();
    /** The typed address is not an email address. */
    public MutableLiveData<Resource<String>> emailError = new MutableLiveData<>();
    /** Whether a user has this email. */
    public MutableLiveData<CSEResult<UserResponse>> emailStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** The key for the check is fetched (or why not). */
    public MutableLiveData<CSEResult<Boolean>> emailSaved = new MutableLiveData<>();
    /** A valid address was entered. */
    public MutableLiveData<String> emailSent = new MutableLiveData<>();
    /** The typed address. */
    public MutableLiveData<String> username = new MutableLiveData<>();

    public EmailViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        super(repository, authService, languageManager);
    }

    /**
     * An empty or malformed address is refused; a valid one (trimmed) goes on.
     */
    public void submit() {
        String email = username.getValue() == null ? "" : username.getValue().trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            TextUtils2.postSuccess(DialogMessage.INVALID_EMAIL.toMessageObject().getMessage(), emailError);
            return;
        }
        username.setValue(email);
        emailSent.setValue(email);
    }

    public void enroll(String publicCert, String payload, String deviceId) {
        loading.setValue(true);
        exchangeKey(publicCert, payload, deviceId, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T response) {
                emailSaved.setValue(new CSEResult<>(true, true));
            }

            @Override
            public void onError(String error) {
                loading.setValue(false);
                TextUtils2.setCSEResult(error, emailSaved);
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
}
