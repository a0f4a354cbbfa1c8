/*
 * Callback for the notification-list request that feeds a NotificationListViewModel. Every path
 * first ends the view model's loading state, then posts a Resource wrapping a CSEResult: an error
 * message for onError, onFailure or a thrown exception, or the parsed NotifyListResponse on
 * success. On success it may also post a hint and caches the response text.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotifyListResponse;

public class NotifyListCallback implements RequestContract.ContractCallback {

    public final NotificationListViewModel viewModel;
    public final Boolean showHint;

    public NotifyListCallback(NotificationListViewModel viewModel, Boolean showHint) {
        this.viewModel  = viewModel;
        this.showHint   = showHint;
    }

    @Override
    public void onError(String error) {
        this.viewModel.notifyCompleted();
        this.viewModel.notifyListResult.postValue(new Resource<>(new CSEResult<>(error)));
    }

    @Override
    public  <T> void onSuccess(T data) {
        try {
            this.viewModel.notifyCompleted();
            String dataString = data.toString();

            // The response text is written to the repository only while lastItemId is -1; this
            // write comes before parsing, so it still happens when parsing later throws.
            if (viewModel.lastItemId == -1) {
                viewModel.repository.putString("notifications", dataString.replace("", "-")
                        .replace("", "'"));
            }

            // deserialize data
            NotifyListResponse listResponse = (NotifyListResponse) new Gson().fromJson(
                    dataString, new TypeToken<NotifyListResponse>() {}.getType());

            this.viewModel.notifyListResult.postValue(
                    new Resource<>(
                            new CSEResult<>(true, listResponse)));

            // The hint is posted only when the list has at least one message and showHint is true.
            if (!listResponse.getMessages().isEmpty() && showHint) {
                this.viewModel.hint.postValue(new Resource<>("Long press to Delete items"));
            }

            dataString = dataString.replace("", "-")
                    .replace("", "'");
            if (viewModel.lastItemId == -1) {
                viewModel.repository.putString("notifications", dataString);
            }
        } catch (Exception e) {
            // Any exception from parsing or posting turns into an error result carrying the
            // exception's message; loading was already ended before the try body could fail.
            this.viewModel.notifyListResult.postValue(
                    new Resource<>(new CSEResult<>(e.getMessage())));
        }
    }

    @Override
    public void onFailure(String error) {
        this.viewModel.notifyCompleted();
        this.viewModel.notifyListResult.postValue(new Resource<>(new CSEResult<>(error)));
    }
}
