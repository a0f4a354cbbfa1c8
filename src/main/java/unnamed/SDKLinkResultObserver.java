package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;

public final class SDKLinkResultObserver implements Observer
{
	public final SDKLinkActivity activity;

	public SDKLinkResultObserver (SDKLinkActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onChanged (Object obj)
	{
		SDKLinkActivity activity = this.activity;
		CSEResult <String> result = (CSEResult <String>) obj;

		// On success, builds a request from the access token and view model values and calls
		// sends it with plain headers. The reply goes to ResponseCallback3 with the stored key.
		if (result.getState ())
		{
			SdkLinkViewModel viewModel = activity.viewModel;
			String accessToken = activity.getEncodedPayload ();
			CSEBaseRequest <Object> request = new CSEBaseRequest <> (
					"",
					accessToken,
					viewModel.loadAccessToken (),
					viewModel.getDeviceId ());
			RequestContract apiClient = viewModel.authService;
			String storedKey = viewModel.repository.getSecretKey ();
			SdkLinkCallback callback = new SdkLinkCallback (viewModel);
			// Assumes viewModel.authService is a CseRequestClient. Any other RequestContract throws
			// ClassCastException here.
			CseRequestClient clientImpl = (CseRequestClient) apiClient;
			clientImpl.api.postPlainHeaders (
					request.getCertString (),
					"Authorization " + request.getAccessToken (),
					request.getDevice ())
					.enqueue (new ResponseCallback3 (clientImpl, callback, storedKey));
		}
		else
		{
			// Show the error and close the screen
			activity.showMessage (result.getError ());
			// Closes the screen after the error is shown, so no retry happens from here.
			activity.finish ();
		}
	}
}
