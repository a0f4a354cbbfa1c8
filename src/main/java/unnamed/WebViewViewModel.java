package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The web view screen's view model: the page to open and how (function type, opened from the
 * status screen), the registration panel's button, and the screen's events.
 */
public class WebViewViewModel extends EnrollmentViewModel {
    public final MutableLiveData<Resource<String>> messageEvent = new MutableLiveData<>();
    public final MutableLiveData<Resource<String>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> loadingEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> workflowStatus = new MutableLiveData<>();
    public final MutableLiveData<String> notifyStatus = new MutableLiveData<>();

    /**
     * The registration panel's button was pressed.
     */
    public final MutableLiveData<Boolean> buttonClicked = new MutableLiveData<>();

    public String postUrl;
    public int functionType;
    public boolean fromStatus;

    public WebViewViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }
}
