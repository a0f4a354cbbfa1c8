/*
 * Starts the link when the user's request arrives. It shows a progress indicator, reads the device
 * certificate under the alias "self.cse.com", and passes it with the encoded payload to the view
 * model's link method. Any keystore, certificate, algorithm or I/O error ends the attempt with the
 * default error message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

/**
 * The user asked to link: the link starts with the device's certificate.
 */
public final class SsoLinkStateObserver implements Observer<Resource<Boolean>> {
    public final SDKLinkActivity activity;

    public SsoLinkStateObserver(SDKLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<Boolean> request) {
        // A null content means this request was already handled, so it is skipped and no second
        // link starts from the same tap.
        if (request.getContentIfNotHandled() == null) {
            return;
        }
        activity.showProgress(true, activity.getString(R.string.sdk_link_progress));
        try {
            activity.viewModel.link(activity.helper.getCertificate(activity, "self.cse.com"), activity.getEncodedPayload());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException
                 | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            // The exception comes before link() runs, so its own flag handling never happens; the
            // running flag is cleared here directly instead.
            activity.viewModel.stopped();
            activity.showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
        }
    }
}
