/*
 * Turns the answer to HomeViewModel.sendPromoResponse into submitResult: errors and failures hide
 * the progress dialog and pass their message to TextUtils2.setCSEResult.
 */
package unnamed;

import com.lk.efutures.dto.CSEResult;

public class HomeSubmitCallback implements RequestContract.ContractCallback {

    public final HomeViewModel viewModel;

    public HomeSubmitCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String errorMessage) {
        viewModel.stopLoading();
        TextUtils2.setCSEResult(errorMessage, viewModel.submitResult);
    }
    @Override
    public<T> void onSuccess(T result) {
        // Success posts true in both fields and does not call stopLoading.
        viewModel.submitResult.setValue(new CSEResult<Boolean>(true, true));
    }
    @Override
    public void onFailure(String errorMessage) {
        viewModel.stopLoading();
        TextUtils2.setCSEResult(errorMessage, viewModel.submitResult);
    }
}
