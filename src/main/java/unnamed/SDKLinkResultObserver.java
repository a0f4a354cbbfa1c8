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
		// linkSdk. The reply goes to ApiResponseCallback with the stored key.
		if (result.getState ())
		{
			SDKLinkViewModel viewModel = activity.viewModel;
			String accessToken = activity.getAccessToken ();
			CSEBaseRequest <Object> request = new CSEBaseRequest <> (
					"",
					accessToken,
					viewModel.getCount (),
					viewModel.getTitle ());
			ApiClient apiClient = viewModel.apiClient;
			String storedKey = viewModel.preferences.getKey ();
			SdkLinkCallback callback = new SdkLinkCallback (viewModel);
			// Assumes viewModel.apiClient is an ApiClientImpl. Any other ApiClient throws
			// ClassCastException here.
			ApiClientImpl clientImpl = (ApiClientImpl) apiClient;
			clientImpl.service.linkSdk (
					request.getCertString (),
					"Authorization " + request.getAccessToken (),
					request.getDevice ())
					.M (new ApiResponseCallback (clientImpl, callback, storedKey));
		}
		else
		{
			// Show the error and close the screen
			activity.showError (result.getError ());
			// Closes the screen after the error is shown, so no retry happens from here.
			activity.finish ();
		}
	}
}
