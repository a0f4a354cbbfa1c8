package unnamed;

/**
 * The answer to the user object's update: a success reloads the profile, an error is shown.
 */
public class ProfileUpdateCallback implements RequestContract.ContractCallback {
    public final ProfileViewModel viewModel;

    public ProfileUpdateCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T> void onSuccess(T response) {
        viewModel.profileLoaded.setValue(true);
    }

    @Override
    public void onError(String error) {
        viewModel.errorEvent.setValue(error);
    }

    @Override
    public void onFailure(String error) {
        viewModel.errorEvent.setValue(error);
    }
}
