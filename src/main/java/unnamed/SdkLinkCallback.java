/*
 * Handles the backend's answer to the link-code request. A success parses the response into a
 * QRKeyResponse and sets it as a successful result on sdkLinkSuccessUser. An error or a failure
 * first clears the view model's running flag through stopped(), then hands the message to
 * TextUtils2 for that same LiveData.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.QRKeyResponse;

/**
 * The backend's link code for the authenticator SDK's enrollment.
 */
public class SdkLinkCallback implements RequestContract.ContractCallback {
    public final SdkLinkViewModel viewModel;

    public SdkLinkCallback(SdkLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        // The response is turned into text with toString and parsed again by Gson, so its string
        // form must be the JSON of a QRKeyResponse.
        QRKeyResponse key = new Gson().fromJson(response.toString(), new TypeToken<QRKeyResponse>() {
        }.getType());
        viewModel.sdkLinkSuccessUser.setValue(new CSEResult<>(true, key));
    }

    @Override
    public void onError(String error) {
        viewModel.stopped();
        TextUtils2.setCSEResult(error, viewModel.sdkLinkSuccessUser);
    }

    @Override
    public void onFailure(String error) {
        onError(error);
    }
}
