/*
 * Turns the outcomes of the dis-enrollment request into a CSEResult on the profile view model's
 * deleteEvent, which the screen observes.
 */
package unnamed;

import com.lk.efutures.dto.CSEResult;

/**
 * The answer to the dis-enrollment: its result goes to deleteEvent.
 */
public class DisEnrollCallback implements RequestContract.ContractCallback {
    public final ProfileViewModel viewModel;

    public DisEnrollCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        // The response body is ignored; any success posts a succeeded result whose data is simply
        // true.
        viewModel.deleteEvent.setValue(new CSEResult<>(true, true));
    }

    @Override
    public void onError(String error) {
        // Errors and failures take one path through TextUtils2.setCSEResult, so observers of
        // deleteEvent cannot tell them apart.
        TextUtils2.setCSEResult(error, viewModel.deleteEvent);
    }

    @Override
    public void onFailure(String error) {
        TextUtils2.setCSEResult(error, viewModel.deleteEvent);
    }
}
