package unnamed;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * The key for verifying the email code: once it is fetched the code goes to the backend; a
 * device the backend refuses closes the app.
 */
public class VerifyEmailConnectCallback implements RequestContract.KeyCallback {
    public final VerifyEmailActivity activity;

    public VerifyEmailConnectCallback(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onSuccess(T response) {
        activity.viewModel.verify(activity.getEncodedPayload());
    }

    @Override
    public void onError(String error) {
        activity.viewModel.finished();
        TextUtils2.postSuccess(error, activity.viewModel.messageLiveData);
    }

    @Override
    public void onFailure(String error) {
        onError(error);
    }

    @Override
    public void onCancel(String error) {
        activity.viewModel.finished();
        activity.viewModel.verifiedLiveData.setValue(false);
    }
}
