/*
 * Routes status-update request outcomes into the view model's cseResult. Failures and errors both
 * pass their message to TextUtils2.setCSEResult, while success parses the result and stores it
 * with state true.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotifyStatusUpdateResponse;

public class StatusUpdateCallback implements RequestContract.ContractCallback {

    public final CseViewModel viewModel;

    public StatusUpdateCallback(CseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String message) {
        TextUtils2.setCSEResult(message, viewModel.cseResult);
    }

    @Override
    public <T> void onSuccess(T result) {
        Gson serializer = new Gson();
        // The result's toString() must be JSON matching NotifyStatusUpdateResponse; malformed text
        // makes Gson throw instead of cseResult being set.
        NotifyStatusUpdateResponse response = (NotifyStatusUpdateResponse) serializer.fromJson(result.toString(),
                new TypeToken<NotifyStatusUpdateResponse>() {
                }.getType());
        viewModel.cseResult.setValue(new CSEResult<>(true, response));
    }

    @Override
    public void onError(String message) {
        TextUtils2.setCSEResult(message, viewModel.cseResult);
    }
}
