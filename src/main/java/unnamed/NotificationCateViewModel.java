/*
 * View model for notification categories that sends encrypted requests through the
 * CseRequestClient and publishes the outcomes on LiveData fields. Each request carries the
 * repository's user ID, an access token and the device ID, and is encrypted with the repository's
 * secret key. fetchEncryptionKey obtains and stores that key, and on success it chains straight
 * into fetchNotificationCategories. A successful category fetch posts the response, and then
 * syncTopicSubscriptions aligns the device's messaging topics with each category's enrolled flag.
 * Callbacks call notifyCompleted before posting results.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.EnumLanguage;
import com.lk.efutures.dto.NotificationCategory;
import com.lk.efutures.dto.request.CategoryEnrollRequest;
import com.lk.efutures.dto.request.NotificationCategoriesRequest;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.NotificationCategoryResponse;

import java.util.Objects;

public class NotificationCateViewModel extends EnrollmentViewModel {
    /**
     * In this class it is set only to false, from onCancel of the key request, through setValue.
     */
    public MutableLiveData<Boolean> keyFetchSuccess = new MutableLiveData<>();

    /**
     * Receives only key request errors and failures; a successful key fetch reports through
     * categoriesResult instead.
     */
    public MutableLiveData<Resource<CSEResult<KeyResponse>>> keyResult = new MutableLiveData<>();

    public MutableLiveData<Resource<CSEResult<NotificationCategoryResponse>>> categoriesResult = new MutableLiveData<>();

    public MutableLiveData<CSEResult<Boolean>> enrollResult = new MutableLiveData<>();

    public NotificationCateViewModel(SubscriptionManager repository,
                                   RequestContract authService,
                                  LanguageManager languageManager) {
        this.repository = repository;
        this.authService = authService;
        this.languageManager = languageManager;
    }

    /**
     * Subscribes to the topic named by category when enroll is true and unsubscribes otherwise; a
     * null view model throws NullPointerException.
     */
    public static void updateTopicSubscription(NotificationCateViewModel viewModel3, boolean enroll, String category){
        Objects.requireNonNull(viewModel3);
        if (enroll) {
            FirebaseMessaging.getInstance().subscribeToTopic(category);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(category);
        }
    }


    public void enrollCategory(final String correlationId, final String category, final boolean enroll) {
        // The request uses the user ID and secret key held in the repository at call time.
        final CategoryEnrollRequest request = new CategoryEnrollRequest(repository.getUserId(), category, enroll);
        final CSEBaseRequest<CategoryEnrollRequest> encRequest = new CSEBaseRequest<>(request, correlationId, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedB(encRequest, repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public void onError(String errorMessage) {
                notifyCompleted();
                // The toggle changed the topic subscription before this request. On error and on
                // failure it is changed back before the result is posted; success leaves it.
                updateTopicSubscription(NotificationCateViewModel.this, !enroll, category);
                TextUtils2.postCSEResult(errorMessage, enrollResult);
            }

            @Override
            public <T> void onSuccess(T data) {
                notifyCompleted();
                try {
                    // Success posts the requested enroll flag, not data returned by the server.
                    enrollResult.postValue(new CSEResult<>(true, enroll));

                } catch (Exception e) {
                    enrollResult.postValue(new CSEResult<>(e.getMessage()));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                notifyCompleted();
                updateTopicSubscription(NotificationCateViewModel.this, !enroll, category);
                TextUtils2.postCSEResult(errorMessage, enrollResult);
            }

        });
    }

    public void fetchNotificationCategories(final String correlationId) {
        // Posts an empty message to errorResult through TextUtils2.postSuccess before sending.
        TextUtils2.postSuccess("", errorResult);

        // The code is switched on directly, so a null language code would throw
        // NullPointerException.
        final String langCode = languageManager.getLanguageCode();
        // Codes other than en, si and ta keep the English ID as the default.
        int lang_id = EnumLanguage.English.value;
        switch (langCode) {
            case "en":
                lang_id = EnumLanguage.English.value;
                break;
            case "si":
                lang_id = EnumLanguage.Sinhala.value;
                break;
            case "ta":
                lang_id = EnumLanguage.Tamil.value;
                break;
        }

        final NotificationCategoriesRequest requestEntity = new NotificationCategoriesRequest(repository.getUserId(), lang_id);
        final CSEBaseRequest<NotificationCategoriesRequest> encRequest = new CSEBaseRequest<>(requestEntity, correlationId, loadAccessToken(), getDeviceId());
        ((CseRequestClient) authService).submitEncryptedF(encRequest, repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public void onError(String errorMessage) {
                notifyCompleted();
                categoriesResult.postValue(new Resource<>(new CSEResult<>(errorMessage)));
            }

            @Override
            public <T> void onSuccess(T data) {
                notifyCompleted();
                try {
                    // The payload's toString gives JSON text, which Gson parses into a
                    // NotificationCategoryResponse; a parse error posts a failed result carrying
                    // the exception message.
                    String serializedData = data.toString();
                    NotificationCategoryResponse payload = (NotificationCategoryResponse) (new Gson()).fromJson(serializedData, (new TypeToken<NotificationCategoryResponse>() {
                    }).getType());
                    categoriesResult.postValue(new Resource<>(new CSEResult<>(true, payload)));
                    // This runs after the success result is posted, so an exception thrown while
                    // syncing is caught below and posts a second, failed result.
                    syncTopicSubscriptions(payload);
                } catch (Exception e) {
                    categoriesResult.postValue(new Resource<>(new CSEResult<>(e.getMessage())));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                notifyCompleted();
                categoriesResult.postValue(new Resource<>(new CSEResult<>(errorMessage)));
            }
        });
    }

    public void fetchEncryptionKey(String userName, String correlationId, String password, boolean showLoading) throws IllegalStateException {
        // With showLoading false, errorResult is left untouched.
        if (showLoading) TextUtils2.postSuccess("", errorResult);

        CSEBaseRequest encRequest = new CSEBaseRequest<>(buildKeyRequest(userName, password), correlationId, loadAccessToken(), getDeviceId());

        ((CseRequestClient) authService).fetchKeyResponse(encRequest, new RequestContract.KeyCallback() {

            @Override
            public void onError(String errorMessage) {
                notifyCompleted();
                keyResult.postValue(new Resource<>(new CSEResult<>(errorMessage)));
            }

            @Override
            public <T> void onSuccess(T data) {
                // The cast assumes the key callback delivers a KeyResponse; notifyCompleted is not
                // called here, and the chained category request calls it when it finishes.
                KeyResponse payload = (KeyResponse) data;
                repository.saveSecretKey(payload.getSecretKey());

                // The category request reuses the same correlation ID.
                fetchNotificationCategories(correlationId);
            }

            @Override
            public void onFailure(String errorMessage) {
                notifyCompleted();
                keyResult.postValue(new Resource<>(new CSEResult<>(errorMessage)));
            }

            @Override
            public void onCancel(String errorMessage) {
                notifyCompleted();
                // Unlike the postValue calls elsewhere, setValue requires this callback to run on
                // the main thread.
                keyFetchSuccess.setValue(false);
            }
        });
    }

    public void syncTopicSubscriptions(NotificationCategoryResponse response) {
        TextUtils2.postSuccess("", errorResult);

        final String langCode = languageManager.getLanguageCode();
        // The default suffix is used only on the unenrolled branch below.
        final String langDefault = languageManager.getTopicSuffix(langCode);
        final String[] topics = languageManager.getTopicSuffixes(langCode);

        // A null or empty list changes no subscriptions but still calls notifyCompleted.
        if (response.getEnrolledCategories() == null || response.getEnrolledCategories().isEmpty()){
            notifyCompleted();
            return;
        }

        // Categories are handled in list order, and each topic call is issued without waiting for
        // the previous one to finish.
        for (NotificationCategory category : response.getEnrolledCategories()) {
            if (category.isEnroll()) {
                // Each suffix gives a name such as "12_en" for category ID 12. The enrolled branch
                // then subscribes to the category name; the other unsubscribes once more with the
                // default suffix and from the category name.
                for (String lang : topics){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(category.getCategoryID() + "_" + lang);
                }
                FirebaseMessaging.getInstance().subscribeToTopic(category.getCategory());
            } else {
                for (String lang : topics){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(category.getCategoryID() + "_" + lang);
                }
                FirebaseMessaging.getInstance().unsubscribeFromTopic(category.getCategoryID() + "_" + langDefault);
                FirebaseMessaging.getInstance().unsubscribeFromTopic(category.getCategory());
            }
        }
        notifyCompleted();
    }

}
