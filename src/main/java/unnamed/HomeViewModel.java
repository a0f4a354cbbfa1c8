package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.request.PromoResponseRequest;
import com.lk.efutures.dto.request.UserRequest;
import com.lk.efutures.dto.response.PopupResponse;

/**
 * The home screen's view model: the clicks of its tabs, menu button and menu entries, the user's
 * details from the backend, the promo popup and the user's answers to it.
 */
public class HomeViewModel extends EnrollmentViewModel {

    // Clicks of the home layout (HomeLayoutBinding.handleClick)
    public final MutableLiveData<Boolean> homeClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> eConnectClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> myCseClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ipoClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountOpeningClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notificationClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> announcementClick = new MutableLiveData<>();
    public final MutableLiveData<Boolean> watchListClick = new MutableLiveData<>();

    /**
     * The selected tab: the one set to true, the others false.
     */
    public final MutableLiveData<Boolean> homeTab = new MutableLiveData<>();
    public final MutableLiveData<Boolean> marketTab = new MutableLiveData<>();
    public final MutableLiveData<Boolean> announcementTab = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notificationTab = new MutableLiveData<>();

    /**
     * The menu button was pressed.
     */
    public final MutableLiveData<Boolean> registrationState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> loginEvent = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> logoutEvent = new MutableLiveData<>();
    public final MutableLiveData<Resource<String>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> consentRequired = new MutableLiveData<>();
    /**
     * Whether the progress dialog shows.
     */
    public final MutableLiveData<Boolean> dialogState = new MutableLiveData<>();
    public final MutableLiveData<String> popupState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> notificationsDisabled = new MutableLiveData<>();
    public final MutableLiveData<String> certString = new MutableLiveData<>();
    public final MutableLiveData<CSEResult<CSEUserObject>> cseResult = new MutableLiveData<>();
    public final MutableLiveData<CSEResult<Boolean>> submitResult = new MutableLiveData<>();
    public final MutableLiveData<CSEResult<PopupResponse>> promoState = new MutableLiveData<>();

    public Boolean consentAgreed;

    public HomeViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }

    /**
     * Starts the screen on the home tab.
     */
    public void initialize() {
        homeTab.setValue(true);
    }

    /**
     * The menu button: the screen checks the user's registration, then opens or closes the menu.
     */
    public void refresh() {
        registrationState.setValue(true);
    }

    /**
     * Asks the backend for the user's details, with the certificate string the screen set in
     * certString; the answer goes to cseResult.
     */
    public void requestUserDetails() {
        UserRequest userRequest = new UserRequest();
        userRequest.setUsername(repository.getUsername());
        CSEBaseRequest<UserRequest> baseRequest = new CSEBaseRequest<>(userRequest, certString.getValue(),
                loadAccessToken(), getDeviceId());
        String sessionKey = repository.getSessionKey();
        UserInfoCallback callback = new UserInfoCallback(this);
        CseRequestClient client = (CseRequestClient) authService;
        try {
            client.api.fetchUser(client.encryptRequest(sessionKey, new Gson().toJson(baseRequest.getData())),
                    baseRequest.getCertString(), "Authorization " + baseRequest.getAccessToken(),
                    baseRequest.getDevice()).enqueue(new ResponseCallback3(client, callback, sessionKey));
        } catch (ApiException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Sends the user's answer to a promo popup; the result goes to submitResult.
     */
    public void sendPromoResponse(String comment, String promoId, int rating) {
        PromoResponseRequest request = new PromoResponseRequest(repository.getUsername(), promoId, comment, rating);
        CSEBaseRequest<PromoResponseRequest> baseRequest = new CSEBaseRequest<>(request, certString.getValue(),
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedI(baseRequest, repository.getSessionKey(), new HomeSubmitCallback(this));
    }

    public void stopLoading() {
        dialogState.setValue(false);
    }
}
