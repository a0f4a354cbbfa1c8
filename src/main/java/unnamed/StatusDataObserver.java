/*
 * Splits the status result. On success the response's isExists flag goes to accountLiveData; on
 * failure the error is handed to TextUtils2.postSuccess together with resultLiveData.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.VersionCheckResponse;
import com.lk.efutures.ui.status.StatusActivity;

/**
 * The status from the backend: whether it knows the account.
 */
public final class StatusDataObserver implements Observer<CSEResult<VersionCheckResponse>> {
    public final StatusActivity activity;

    public StatusDataObserver(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<VersionCheckResponse> value) {
        if (value.getState()) {
            // setValue, unlike postValue, must be called on the main thread; the data is taken to
            // be present whenever the state is a success.
            activity.viewModel.accountLiveData.setValue(value.getData().isExists());
        } else {
            TextUtils2.postSuccess(value.getError(), activity.viewModel.resultLiveData);
        }
    }
}
