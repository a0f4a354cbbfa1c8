/*
 * View model for the notification categories screen. It holds loading, saving, error and result
 * LiveData for the UI. enrollCategories subscribes the device to a messaging topic for each
 * enrolled category in a server response, and does so only when the repository holds a user id.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.NotificationCategory;
import com.lk.efutures.dto.response.NotificationCategoryResponse;

public class NotificationCategoriesViewModel extends EnrollmentViewModel {

    public MutableLiveData<String> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> isSaving = new MutableLiveData<>();
    public MutableLiveData<String> isDeleting = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> unsubscribeResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> saveResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<NotificationCategoryResponse>> categoriesResult = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> enrollResult = new MutableLiveData<>();

    /**
     * A plain field rather than LiveData, so no observer is told when it changes.
     */
    public boolean hasChanges = false;

    public NotificationCategoriesViewModel(SubscriptionManager repository, RequestContract authservice, LanguageManager languageService) {
        this.repository = repository;
        this.authService = authservice;
        this.languageManager = languageService;
    }

    public void enrollCategories(NotificationCategoryResponse response) {
        if (!repository.getUserId().isEmpty()) {
            // Posts a Resource with empty text to errorResult before the categories are processed.
            errorResult.postValue(new Resource<>(""));
            // With a null or empty enrolled list, no topic is touched, and notifyCompleted runs
            // instead of posting enrollResult.
            if (response.getEnrolledCategories() != null && !response.getEnrolledCategories().isEmpty()) {
                for (NotificationCategory item : response.getEnrolledCategories()) {
                    // Only entries whose isEnroll is true are subscribed. The category string is
                    // used as the topic name as it stands, and the subscribe call is not awaited.
                    if (item.isEnroll())
                        FirebaseMessaging.getInstance().subscribeToTopic(item.getCategory());
                }
                // Posted after the loop whether or not any entry enrolled; a list of two entries
                // that both have isEnroll false still posts it.
                enrollResult.postValue(new CSEResult<>(true, true));
            } else notifyCompleted();
        }
    }


}
