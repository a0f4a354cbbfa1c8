package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordPolicy;

/**
 * Handles the password-policy request for a PasswordViewModel. Each outcome first calls
 * notifyCompleted, and then either stores the parsed policy and posts a success result, or posts
 * the error text to cseResult.
 */
public class PasswordPolicyCallback implements RequestContract.ContractCallback {
    public final PasswordViewModel viewModel;

    public PasswordPolicyCallback(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onError(String errorMsg) {
        // Error and failure are handled the same way: the message goes into cseResult through
        // TextUtils2.
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(errorMsg, viewModel.cseResult);
    }

    @Override
    public <T> void onSuccess(T result) {
        viewModel.notifyCompleted();
        // The result's toString() must be JSON for PasswordPolicy; Gson parses it, and the view
        // model keeps the parsed object.
        viewModel.passwordPolicy = (PasswordPolicy) new Gson().fromJson(result.toString(), new TypeToken<PasswordPolicy>() {
        }.getType());
        // Posted after the policy is stored, so observers that read passwordPolicy on success find
        // it set.
        viewModel.cseResult.setValue(new CSEResult<>(true, true));
    }

    @Override
    public void onFailure(String errorMsg) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(errorMsg, viewModel.cseResult);
    }
}
