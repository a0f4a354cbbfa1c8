/*
 * Starts account deletion when the dialog button is pressed. It gathers the certificate, client
 * id, username, access token and device id, and builds a disenrollment request. It then encrypts
 * the request data with the session key and enqueues the call, and a DisEnrollCallback on the view
 * model receives the outcome.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.DialogInterface;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.request.DisEnrollRequest;
import com.lk.efutures.ui.profile.ProfileActivity;

public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public DeleteAccountClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileActivity activity = this.activity;
        ProfileViewModel viewModel = activity.viewModel;
        String certificate = activity.getCertificate();
        String clientId = activity.getString(R.string.cse_client_id);
        // This is posted before the request is built, so observers of errorResult get an
        // empty-message resource at the start of every attempt.
        viewModel.errorResult.postValue(new Resource<>(""));
        DisEnrollRequest request = new DisEnrollRequest(clientId, viewModel.repository.getUsername(), "User request to delete account", true);
        CSEBaseRequest baseRequest = new CSEBaseRequest<>(request, certificate, viewModel.loadAccessToken(), viewModel.getDeviceId());
        RequestContract repository = viewModel.authService;
        String sessionKey = viewModel.repository.getSessionKey();
        DisEnrollCallback callback = new DisEnrollCallback(viewModel);
        // The cast assumes authService is a CseRequestClient; any other implementation throws
        // ClassCastException here, outside the try block.
        CseRequestClient repositoryImpl = (CseRequestClient) repository;
        try {
            // Only the request data is serialized and encrypted; the certificate, the token with
            // an "Authorization " prefix and the device go as separate arguments. The call runs
            // asynchronously, and ResponseCallback3 gets the session key along with the callback.
            repositoryImpl.api.disEnroll(repositoryImpl.encryptRequest(sessionKey, new Gson().toJson(baseRequest.getData())), baseRequest.getCertString(),
                    "Authorization " + baseRequest.getAccessToken(), baseRequest.getDevice()).enqueue(new ResponseCallback3(repositoryImpl, callback, sessionKey));
        } catch (ApiException e) {
            // An ApiException raised while encrypting or building the call goes to the same
            // callback, synchronously, so success and failure both end in DisEnrollCallback.
            callback.onError(e.getMessage());
        }
    }
}
