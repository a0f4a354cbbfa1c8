/*
 * Handles the outcome of a RequestContract call for an AccountViewModel. On success it parses the
 * response as UserInfoResponse, parses the user-object string inside it as CSEUserObject, stores
 * that object as JSON in the view model's repository and sets a successful CSEResult. Failure and
 * error take the same path: they signal completion, then pass the message to TextUtils2 to fill
 * userResult.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.response.UserInfoResponse;

public class AuthCallback implements RequestContract.ContractCallback {

    public final AccountViewModel viewModel;

    public AuthCallback(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T data) {
        // data is read through toString(), so the success payload must already be JSON text; the
        // user object inside it is itself a JSON string and needs its own parse.
        UserInfoResponse userInfoResponse = (UserInfoResponse) new Gson().fromJson(data.toString(), new TypeToken<UserInfoResponse>() {
        }.getType());
        CSEUserObject userObject = (CSEUserObject) new Gson().fromJson(userInfoResponse.getUserObject(), new TypeToken<CSEUserObject>() {
        }.getType());
        viewModel.repository.setUserObject(new Gson().toJson(userObject));
        // LiveData.setValue must run on the main thread, so onSuccess has to be delivered there;
        // unlike onFailure and onError, this path does not call notifyCompleted.
        viewModel.userResult.setValue(new CSEResult<>(true, true));
    }

    @Override
    public void onFailure(String msg) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(msg, viewModel.userResult);
    }

    @Override
    public void onError(String msg) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(msg, viewModel.userResult);
    }
}
