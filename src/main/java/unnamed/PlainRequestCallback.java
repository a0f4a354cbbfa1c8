/*
 * Receives the password policy reply during account opening and marks the view model's request as
 * completed. It then posts to the view model's policyState either the policy, parsed with Gson
 * from the reply's string form, or the error.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordPolicy;

/**
 * The backend's password policy for a new user's password.
 */
public class PlainRequestCallback implements RequestContract.ContractCallback {
    public final AccountViewModel viewModel;

    public PlainRequestCallback(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        viewModel.notifyCompleted();
        PasswordPolicy policy = new Gson().fromJson(response.toString(), new TypeToken<PasswordPolicy>() {
        }.getType());
        viewModel.policyState.setValue(new CSEResult<>(true, policy));
    }

    @Override
    public void onError(String error) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(error, viewModel.policyState);
    }

    @Override
    public void onFailure(String error) {
        // A failure takes the same path as an error, including the completion notice.
        onError(error);
    }
}
