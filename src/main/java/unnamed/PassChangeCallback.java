/*
 * Turns the backend's reply to a password change into a CSEResult posted on the given LiveData,
 * after telling the view model the request has completed. A success reply is parsed from its
 * string form into a PassChangeResponse. A parse failure, an error and a failure all post an error
 * result instead.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonParseException;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PassChangeResponse;

/**
 * The answer to a password change or reset: the status the backend gives, or the error.
 */
public class PassChangeCallback implements RequestContract.ContractCallback {
    public final EnrollmentViewModel viewModel;
    public final MutableLiveData<CSEResult<PassChangeResponse>> result;

    public PassChangeCallback(EnrollmentViewModel viewModel, MutableLiveData<CSEResult<PassChangeResponse>> result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public <T> void onSuccess(T response) {
        viewModel.notifyCompleted();
        try {
            result.setValue(new CSEResult<>(true, new Gson().fromJson(response.toString(), PassChangeResponse.class)));
        } catch (JsonParseException e) {
            // Malformed JSON becomes an error result carrying the parser's message, so the
            // observer sees a failed state rather than an exception.
            result.setValue(new CSEResult<>(e.getMessage()));
        }
    }

    @Override
    public void onError(String error) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(error, result);
    }

    @Override
    public void onFailure(String error) {
        viewModel.notifyCompleted();
        TextUtils2.setCSEResult(error, result);
    }
}
