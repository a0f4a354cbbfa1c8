package unnamed;

import com.lk.efutures.dto.CSEResult;

public final class ResetFailureListener implements ErrorCallback {
    public final NotificationViewModel3 viewModel;

    public ResetFailureListener(NotificationViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Exception error) {
        this.viewModel.hideLoading();
        this.viewModel.enrollResult.postValue(new CSEResult<>(error.getMessage()));
    }

}
