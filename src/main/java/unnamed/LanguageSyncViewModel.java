/*
 * View model that syncs notification categories for the user's language. syncUserData builds a
 * request from the stored user id and a language code, wraps it with the access token and device
 * id, and submits it encrypted with the repository's secret key; SyncCallback gets the reply. With
 * no user id it posts a successful result at once. subscribeLanguageTopic subscribes the device to
 * a messaging topic for the language.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.EnumLanguage;
import com.lk.efutures.dto.request.NotificationCategoriesRequest;

public class LanguageSyncViewModel extends EnrollmentViewModel<SyncMessage> {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> syncing = new MutableLiveData<>();
    public MutableLiveData<Boolean> complete = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> syncResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> categoriesResult = new MutableLiveData<>();

    public LanguageSyncViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageService) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageService;
    }

    public void syncUserData(String message) {
        // This message is posted to errorResult before any check, so it appears even when no user
        // id exists.
        TextUtils2.postMessage("Syncing Language", errorResult);

        if (!repository.getUserId().isEmpty()) {
            if (!repository.getUserId().isEmpty()) {
                TextUtils2.postMessage("Syncing User Data", errorResult);

                String lang = languageManager.getLanguage();
                // Codes other than en, si and ta fall back to English; for example, fr gives
                // EnumLanguage.English.value.
                int lang_enum = EnumLanguage.English.value;
                if (lang.equals("en")) lang_enum = EnumLanguage.English.value;
                else if (lang.equals("si")) lang_enum = EnumLanguage.Sinhala.value;
                else if (lang.equals("ta")) lang_enum = EnumLanguage.Tamil.value;

                NotificationCategoriesRequest notificationSyncRequest = new NotificationCategoriesRequest(repository.getUserId(), lang_enum);

                // authService must be a CseRequestClient, or the cast on the next line throws.
                CSEBaseRequest<NotificationCategoriesRequest> request = new CSEBaseRequest<>(notificationSyncRequest, message, loadAccessToken(), getDeviceId());
                ((CseRequestClient) authService).submitEncryptedC(request, repository.getSecretKey(), new SyncCallback(this));
            }
        } else {
            // With no user id, nothing is sent and categoriesResult receives a result built from
            // true, true.
            categoriesResult.postValue(new CSEResult<>(true, true));
        }

    }

    public final void subscribeLanguageTopic(String lang) {
        // Maps the language code to a topic suffix: si gives topic C1_SIN, and an unknown code
        // keeps ENG.
        String data = "ENG";
        if (lang.equals("en")) data = "ENG";
        else if (lang.equals("si")) data = "SIN";
        else if (lang.equals("ta")) data = "TAM";
        FirebaseMessaging.getInstance().subscribeToTopic("C1_" + data);
    }

}
