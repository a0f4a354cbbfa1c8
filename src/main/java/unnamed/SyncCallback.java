package unnamed;

import com.lk.efutures.dto.CSEResult;

/**
 * The language sync's answer: a success applies the language as the no-user path does
 * (categoriesResult); an error or failure goes to syncResult with its message.
 */
public class SyncCallback implements RequestContract.ContractCallback {
    public final LanguageSyncViewModel viewModel;

    public SyncCallback(LanguageSyncViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        viewModel.notifyCompleted();
        viewModel.categoriesResult.postValue(new CSEResult<>(true, true));
    }

    @Override
    public void onError(String error) {
        viewModel.notifyCompleted();
        TextUtils2.postCSEResult(error, viewModel.syncResult);
    }

    @Override
    public void onFailure(String error) {
        viewModel.notifyCompleted();
        TextUtils2.postCSEResult(error, viewModel.syncResult);
    }
}
