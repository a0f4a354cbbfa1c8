package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEResult;

/**
 * The profile screen's state: the user's details as shown, and its events: profileLoaded (the
 * user object was saved on the server), profileSaved (open the password change), logoutEvent,
 * deleteEvent (the dis-enrollment's result), errorEvent (a message) and resultEvent (log out).
 */
public class ProfileViewModel extends EnrollmentViewModel {
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> displayName = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();

    public MutableLiveData<Boolean> profileLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> profileSaved = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutEvent = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> deleteEvent = new MutableLiveData<>();
    public MutableLiveData<String> errorEvent = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> resultEvent = new MutableLiveData<>();

    public boolean isEconnect;

    public ProfileViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }
}
