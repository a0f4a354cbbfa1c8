/*
 * Holds the notification list screen's paging counters, its loaded notifications with their
 * selection, and the LiveData the screen observes. requestKey fetches and stores a secret key,
 * moves paging on with advancePage and then sends one encrypted list request. onListPage adds each
 * page posted to notifyListResult to notifications and passes it to listResult. Status updates and
 * deletes both report through updateResult, which onStatusUpdated turns into an unread count and a
 * reloadEvent. The secret key that requestKey stores is read again by the later update and delete
 * requests.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.EnumLanguage;
import com.lk.efutures.dto.NotificationList;
import com.lk.efutures.dto.request.DeleteType;
import com.lk.efutures.dto.request.NotificationDeleteRequest;
import com.lk.efutures.dto.request.NotificationListRequest;
import com.lk.efutures.dto.request.NotifyStatusUpdateRequest;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.NotifyListResponse;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.dto.sub.NotificationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationListViewModel extends EnrollmentViewModel {

    /**
     * Failed or errored key requests arrive here as a result carrying the message; the success
     * path posts nothing here.
     */
    public MutableLiveData<Resource<CSEResult<KeyResponse>>> keyResult;
    /**
     * Pages handed to onListPage through the listResult mediator.
     */
    public MutableLiveData<Resource<CSEResult<NotifyListResponse>>> notifyListResult;
    /**
     * Outcomes of both status updates and deletes; a success carries the status code as text.
     */
    public MutableLiveData<Resource<CSEResult<String>>> updateResult;

    /**
     * Loaded notifications in arrival order across pages; this class assigns it only once, so
     * reset clears it rather than replacing it.
     */
    public List<NotificationList> notifications;
    /**
     * Set to false when the key request is cancelled.
     */
    public MutableLiveData<Boolean> registeredLiveData;
    /**
     * Takes the new offset each time advancePage moves forward; reset sets it back to 0.
     */
    public int loadedCount;
    /**
     * Set by advancePage or trimTotalPage once no further page remains.
     */
    public boolean endReached;
    /**
     * Ids sent in the latest status update; set back to null when that update fails.
     */
    public List<String> selectedIds;
    /**
     * The item total that paging counts against; while it is -1, advancePage does nothing.
     */
    public int lastItemId = -1;
    /**
     * advancePage lowers it to lastItemId whenever it is at or above it.
     */
    public int pendingPage = -1;
    /**
     * Start of the page that requestKey asks for.
     */
    public int offset;
    /**
     * Start of the page after offset, kept one step of 10 ahead.
     */
    public int nextOffset;
    /**
     * Page length sent with each list request; advancePage's fixed step of 10 relies on it staying
     * 10.
     */
    public int pageSize;

    /**
     * Each page that arrives, once its alerts are in notifications.
     */
    public MediatorLiveData<Resource<NotifyListResponse>> listResult = new MediatorLiveData<>();
    /**
     * A finished status update or delete; the list screen then loads the list again.
     */
    public MediatorLiveData<Resource<Boolean>> reloadEvent = new MediatorLiveData<>();
    public MutableLiveData<Resource<Integer>> unreadCount = new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> selectAllState = new MutableLiveData<>();
    public MutableLiveData<Resource<NotificationList>> clickedNotification = new MutableLiveData<>();
    /**
     * Set to false when the selection is dropped, which ends selection mode.
     */
    public MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> hint = new MutableLiveData<>();
    /**
     * Whether select-all is on, which makes a delete one of all the user's notifications.
     */
    public boolean selectAll;

    public NotificationListViewModel(SubscriptionManager repository, RequestContract authService,
                                  LanguageManager prefs) {
        // Paging starts at offset 0 with the next page at 10, the same values reset restores.
        this.offset = 0;
        this.nextOffset = 10;
        this.pageSize = 10;
        this.loadedCount = 0;
        this.endReached = false;
        this.registeredLiveData = new MutableLiveData<>();
        this.keyResult = new MutableLiveData<>();
        this.notifyListResult = new MutableLiveData<>();
        this.updateResult = new MutableLiveData<>();
        this.repository = repository;
        this.authService = authService;
        this.languageManager = prefs;
        this.notifications = new ArrayList<>();
        // A mediator passes on a source's value only while it has an active observer, so
        // onListPage and onStatusUpdated run only while the screen observes listResult or
        // reloadEvent.
        this.listResult.addSource(this.notifyListResult, this::onListPage);
        this.reloadEvent.addSource(this.updateResult, this::onStatusUpdated);
    }

    /**
     * A page's alerts are added to the list, each with the status the server gives it, before the
     * page goes on to listResult. A failed page's message goes to resultMessage.
     */
    public void onListPage(Resource<CSEResult<NotifyListResponse>> event) {
        CSEResult<NotifyListResponse> result = event.getContentIfNotHandled();
        // A null content means there is nothing to handle, so nothing is added or emitted.
        if (result == null) {
            return;
        }
        if (result.getState()) {
            for (Alert alert : result.getData().getMessages()) {
                this.notifications.add(new NotificationList(alert, alert.getStatus()));
            }
            // listResult is set only after the alerts are stored, so its observers see the grown
            // list.
            this.listResult.setValue(new Resource<>(result.getData()));
        } else {
            postMessage(result.getError());
        }
    }

    /**
     * After a status update or delete the stored unread count is shown and the list reloads. A
     * failure's message goes to resultMessage.
     */
    public void onStatusUpdated(Resource<CSEResult<String>> event) {
        CSEResult<String> result = event.getContentIfNotHandled();
        if (result == null) {
            return;
        }
        if (result.getState()) {
            // The count is read from the repository, not from the response.
            this.unreadCount.setValue(new Resource<>(this.repository.getNotificationCount()));
            this.reloadEvent.setValue(new Resource<>(true));
        } else {
            postMessage(result.getError());
        }
    }

    /**
     * Fetches a secret key and builds the list request inside the key callback, so a page is asked
     * for only once its key is stored. showProgress is also passed on to the list callback. A key
     * error or failure ends progress and posts the message to keyResult; a cancel ends progress
     * and sets registeredLiveData to false.
     */
    public void requestKey(String keyName, final String cert, String keyValue, final boolean showProgress) throws IllegalStateException {
        if (showProgress) {
            TextUtils2.postSuccess("", errorResult);
        }
        CSEBaseRequest request = new CSEBaseRequest<>(buildKeyRequest(keyName, keyValue), cert,
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) this.authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
            @Override
            public <T> void onSuccess(T result) {
                String languageName;
                KeyResponse keyResponse = (KeyResponse) result;
                // Stored before the list request because the encryption below reads the key back
                // from the repository.
                NotificationListViewModel.this.repository.saveSecretKey(keyResponse.getSecretKey());

                // Paging moves on before the request is built, so the request uses the new offset.
                // For example, with a total of 25 and nextOffset 10, the request starts at 10;
                // with no known total, offset stays where it is.
                NotificationListViewModel.this.advancePage();
                String language = NotificationListViewModel.this.languageManager.getLanguage();
                // Maps the stored language code to a language name: en to English, si to Sinhala,
                // ta to Tamil, and anything else to English.
                if (language.equals("en")) {
                    languageName = EnumLanguage.English.name();
                } else if (language.equals("si")) {
                    languageName = EnumLanguage.Sinhala.name();
                } else {
                    languageName = language.equals("ta") ? EnumLanguage.Tamil.name() : EnumLanguage.English.name();
                }
                NotificationListRequest notificationListRequest = new NotificationListRequest(
                        NotificationListViewModel.this.repository.getClientId(),
                        NotificationListViewModel.this.offset, NotificationListViewModel.this.pageSize, languageName);
                CSEBaseRequest<NotificationListRequest> listRequest = new CSEBaseRequest<>(
                        notificationListRequest, cert, NotificationListViewModel.this.loadAccessToken(),
                        NotificationListViewModel.this.getDeviceId());

                String secretKey = NotificationListViewModel.this.repository.getSecretKey();
                NotifyListCallback listCallback = new NotifyListCallback(NotificationListViewModel.this, showProgress);
                CseRequestClient client = (CseRequestClient) NotificationListViewModel.this.authService;
                Objects.requireNonNull(client);
                // Sends the encrypted list request; encryption failures are reported to the callback
                try {
                    // The body is the list request's data as JSON, encrypted with the stored
                    // secret key, and the response callback receives the same key.
                    client.api.fetchNotificationList(
                            client.encryptRequest(secretKey, new Gson().toJson(listRequest.getData())),
                            listRequest.getCertString(), "Authorization " + listRequest.getAccessToken(),
                            listRequest.getDevice())
                            .enqueue(new ResponseCallback3(client, listCallback, secretKey));
                } catch (ApiException e) {
                    listCallback.onError(e.getMessage());
                }
            }

            // Error and failure are handled the same way: progress ends and the message goes to
            // keyResult.
            @Override
            public void onError(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.keyResult.postValue(new Resource<>(new CSEResult(message)));
            }

            @Override
            public void onFailure(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.keyResult.postValue(new Resource<>(new CSEResult(message)));
            }

            @Override
            public void onCancel(String message) {
                NotificationListViewModel.this.notifyCompleted();
                // A cancel reports no message; it only marks the user as not registered.
                NotificationListViewModel.this.registeredLiveData.setValue(false);
            }
        });
    }

    /**
     * Starts paging over. The list is emptied in place, so the adapter that was given it shows the
     * pages loaded after this.
     */
    public void reset() {
        // With lastItemId back at -1, advancePage does nothing until a new total is known, so the
        // next request starts at offset 0.
        this.lastItemId = -1;
        this.offset = 0;
        this.nextOffset = 10;
        this.loadedCount = 0;
        this.endReached = false;
        this.notifications.clear();
    }

    /**
     * Moves paging one page of 10 forward against the total in lastItemId. While the next start is
     * within the total, offset and loadedCount take it and nextOffset rises by 10; otherwise
     * nextOffset is pulled back to the total and endReached is set. With a total of 25: nextOffset
     * 10 gives offset 10 and nextOffset 20, then offset 20 and nextOffset 30. Then 30 is more than
     * 25, so nextOffset becomes 30 − 10 + 5 = 25 and paging ends.
     */
    public final void advancePage() {

        int total = this.lastItemId;
        if (total == -1) return;
        int rem = total % 10;
        int next = this.nextOffset;
        // A start equal to the total still counts as within: with a total of 20, a page starting
        // at 20 is still taken.
        if (next <= total) {
            this.offset = next;
            this.loadedCount = next;
            next = next + 10;
            this.nextOffset = next;
        } else {
            this.nextOffset = next - 10 + rem;
            this.endReached = true;
        }
        if (this.pendingPage >= total) this.pendingPage = total;
    }

    /**
     * Sends a status code for the given alert ids, signed with sign and encrypted with the stored
     * secret key. Each outcome ends progress and posts to updateResult. On success, ReadAll and
     * DeleteAll also zero a stored badge count; any failure clears selectedIds.
     */
    public void updateNotifyStatus(String sign, final List<String> list, final int status) {
        TextUtils2.postSuccess("", errorResult);
        // Recorded before sending; the failure paths below set it back to null.
        this.selectedIds = list;
        NotifyStatusUpdateRequest notifyStatusUpdateRequest = new NotifyStatusUpdateRequest(this.repository.getClientId(), list, status);
        CSEBaseRequest<NotifyStatusUpdateRequest> statusRequest = new CSEBaseRequest<>(notifyStatusUpdateRequest, sign,
                loadAccessToken(), getDeviceId());
        ((CseRequestClient) this.authService).submitEncryptedD(statusRequest, this.repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T result) {
                // Any exception thrown in this block is posted as a failed result with its message
                // instead of leaving the callback.
                try {
                    NotificationListViewModel.this.notifyCompleted();
                    int i = status;
                    if ((i == NotificationStatus.ReadAll.value || i == NotificationStatus.DeleteAll.value)
                            && NotificationListViewModel.this.repository.hasBadgeCount()) {
                        NotificationListViewModel.this.repository.setBadgeCount(0);
                    }
                    NotificationListViewModel.this.updateResult.postValue(new Resource<>(new CSEResult(true, String.valueOf(i))));
                } catch (Exception e) {
                    NotificationListViewModel.this.updateResult.postValue(new Resource<>(new CSEResult(e.getMessage())));
                    NotificationListViewModel.this.selectedIds = null;
                }
            }

            @Override
            public void onFailure(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.updateResult.postValue(new Resource(new CSEResult(message)));
                NotificationListViewModel.this.selectedIds = null;
            }

            @Override
            public void onError(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.updateResult.postValue(new Resource(new CSEResult(message)));
                NotificationListViewModel.this.selectedIds = null;
            }
        });
    }

    /**
     * Once the loaded pages reach the total, no further page is asked for. For example, with a
     * total of 25 the third page (nextOffset 30) is the last.
     */
    public void trimTotalPage() {
        if (this.nextOffset >= this.lastItemId) {
            this.endReached = true;
        }
    }

    /**
     * The alert ids of the selected notifications.
     */
    public List<String> serializeSelection() {
        // Only notifications loaded so far are checked, and ids keep the list's order.
        List<String> ids = new ArrayList<>();
        for (NotificationList notification : this.notifications) {
            if (notification.getSelected()) {
                ids.add(notification.getAlert().getAlertID());
            }
        }
        return ids;
    }

    /**
     * Deletes the selected notifications, or all of the user's while select-all is on. The result
     * goes to updateResult as a status update's does, with Delete or DeleteAll as its code.
     */
    public void deleteNotification(String sign, NotificationDeleteRequest request, String device) {
        TextUtils2.postSuccess("", errorResult);
        // The request is filled in here: the user name comes from the stored client id, and the
        // type is All or Selected depending on selectAll.
        request.setUsername(this.repository.getClientId());
        request.setType(this.selectAll ? DeleteType.All.name() : DeleteType.Selected.name());
        // The same choice picks the status code sent with the result, so onStatusUpdated treats a
        // delete like a status update.
        final int status = this.selectAll ? NotificationStatus.DeleteAll.value : NotificationStatus.Delete.value;
        CSEBaseRequest<NotificationDeleteRequest> deleteRequest = new CSEBaseRequest<>(request, sign,
                loadAccessToken(), device);
        ((CseRequestClient) this.authService).submitEncryptedI(deleteRequest, this.repository.getSecretKey(), new RequestContract.ContractCallback() {
            @Override
            public <T> void onSuccess(T result) {
                NotificationListViewModel.this.notifyCompleted();
                // Only a delete-all zeroes the badge count.
                if (status == NotificationStatus.DeleteAll.value && NotificationListViewModel.this.repository.hasBadgeCount()) {
                    NotificationListViewModel.this.repository.setBadgeCount(0);
                }
                NotificationListViewModel.this.updateResult.postValue(new Resource<>(new CSEResult<>(true, String.valueOf(status))));
            }

            @Override
            public void onError(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.updateResult.postValue(new Resource<>(new CSEResult<>(message)));
            }

            @Override
            public void onFailure(String message) {
                NotificationListViewModel.this.notifyCompleted();
                NotificationListViewModel.this.updateResult.postValue(new Resource<>(new CSEResult<>(message)));
            }
        });
    }

    /**
     * Sets select-all and marks each notification loaded so far as checked or not; pages loaded
     * later are not changed here.
     */
    public void toggleSelectAll(boolean checked) {
        this.selectAll = checked;
        for (NotificationList notification : this.notifications) {
            notification.setSelected(checked);
        }
    }

    /**
     * Drops the selection and select-all, and ends selection mode.
     */
    public void unselectList() {
        toggleSelectAll(false);
        this.selectAllState.setValue(new Resource<>(false));
        this.selectionChanged.setValue(false);
    }

    /**
     * Does the same as unselectList.
     */
    public void disableSelectionMode() {
        unselectList();
    }
}
