/*
 * Request callback that ends the view model's loading state and then stores the outcome. Success
 * parses the payload's JSON text into a PasswordPolicy, keeps it on the view model and sets a
 * successful result; errors and failures pass their message to TextUtils2.setCSEResult.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordPolicy;

public class ResetPasswordPolicyCallback implements RequestContract.ContractCallback {
    public final ResetPasswordCallbacks viewModel;

    public ResetPasswordPolicyCallback(ResetPasswordCallbacks viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(String s) {
        // setValue on cseResult must be called on the main thread.
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(s, viewModel.cseResult);
    }

    @Override
    public <T> void onSuccess(T t) {
        viewModel.notifyCompleted();
        String serializedPayload = t.toString();
        // Parse errors are not caught here and propagate out of onSuccess.
        viewModel.passwordPolicy = (PasswordPolicy) new Gson().fromJson(serializedPayload, (new TypeToken<PasswordPolicy>() {
        }).getType());

        viewModel.cseResult.setValue(new CSEResult<>(true, viewModel.passwordPolicy));
    }

    @Override
    public void onFailure(String s) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(s, viewModel.cseResult);
    }
}
