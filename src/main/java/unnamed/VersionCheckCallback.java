/*
 * Receives the outcome of the version-check request and writes it into the view model's
 * versionCheckResult. Every path ends the request state first.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.VersionCheckResponse;

public class VersionCheckCallback implements RequestContract.ContractCallback {
    public final VersionCheckViewModel viewModel;

    public VersionCheckCallback(VersionCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        viewModel.onRequestFinished();
        // Failure and error are handled alike: the message goes into versionCheckResult through
        // TextUtils2.setCSEResult.
        TextUtils2.setCSEResult(message, viewModel.versionCheckResult);
    }
    @Override
    public void onError(String message) {
        viewModel.onRequestFinished();
        TextUtils2.setCSEResult(message, viewModel.versionCheckResult);
    }

    @Override
    public <T> void onSuccess(T result) {
        viewModel.onRequestFinished();
        // The toString text of the result is parsed as JSON into a VersionCheckResponse, then
        // posted as a successful CSEResult.
        VersionCheckResponse response = (VersionCheckResponse) new Gson()
                .fromJson(result.toString(), new TypeToken<VersionCheckResponse>() {}.getType());
        viewModel.versionCheckResult.setValue(new CSEResult<>(true, response));
    }
}
