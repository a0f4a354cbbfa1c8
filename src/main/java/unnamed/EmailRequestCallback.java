/*
 * Ends the email lookup request: loading is cleared on every outcome, then a success parses the
 * answer into a UserResponse for emailStatus, while an error marks emailCallback and posts its
 * message to emailSuccess.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.UserResponse;

/**
 * The answer to the email check: whether a user has the address.
 */
public class EmailRequestCallback implements RequestContract.ContractCallback {
    public final EmailViewModel viewModel;

    public EmailRequestCallback(EmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        viewModel.loading.setValue(false);
        // The answer is read as text through its toString, and Gson maps it onto UserResponse by
        // the type token.
        UserResponse userResponse = new Gson().fromJson(response.toString(), new TypeToken<UserResponse>() {
        }.getType());
        viewModel.emailStatus.setValue(new CSEResult<>(true, userResponse));
    }

    @Override
    public void onError(String error) {
        viewModel.loading.setValue(false);
        viewModel.emailCallback.setValue(new Resource<>(true));
        TextUtils2.postSuccess(error, viewModel.emailSuccess);
    }

    @Override
    public void onFailure(String error) {
        // Failures take exactly the same path as errors.
        onError(error);
    }
}
