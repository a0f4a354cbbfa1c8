/*
 * Receives the user-info response for the home screen, stores the user object and posts it as a
 * successful result, or posts the error message on failure.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.response.UserInfoResponse;

public class UserInfoCallback implements RequestContract.ContractCallback {
    public final HomeViewModel owner;

    public UserInfoCallback(HomeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String message) {
        // onFailure and onError are handled identically.
        owner.stopLoading();
        TextUtils2.setCSEResult(message, owner.cseResult);
    }

    @Override
    public <T> void onSuccess(T data) {
        // Parsing takes two steps: the data's string form is read as UserInfoResponse, whose user
        // object field is itself JSON that is parsed into CSEUserObject.
        UserInfoResponse response = (UserInfoResponse) new Gson().fromJson(data.toString(), new TypeToken<UserInfoResponse>() {
        }.getType());

        CSEUserObject user = (CSEUserObject) new Gson().fromJson(response.getUserObject(), new TypeToken<CSEUserObject>() {
        }.getType());

        // The user is saved to the repository before loading stops and the result is posted.
        owner.repository.setUserObject(new Gson().toJson(user));
        owner.stopLoading();
        owner.cseResult.setValue(new CSEResult<>(true, user));
    }

    @Override
    public void onError(String s) {
        owner.stopLoading();
        TextUtils2.setCSEResult(s, owner.cseResult);
    }
}
