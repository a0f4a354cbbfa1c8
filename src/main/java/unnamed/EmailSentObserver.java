/*
 * Runs once a valid email is accepted: hides the keyboard, then starts the key exchange by handing
 * the view model the device certificate, the encoded payload and the Android id. Any keystore,
 * certificate or state failure stops the flow and shows the default error message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.email.EmailActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

/**
 * A valid email was entered: fetches the key for the email check with the device's certificate.
 */
public final class EmailSentObserver implements Observer<String> {
    public final EmailActivity activity;

    public EmailSentObserver(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String email) {
        activity.hideKeyboard();
        try {
            // The arguments are built before enroll is called, so if getCertificate or
            // getEncodedPayload throws, enroll never runs and loading is never set to true.
            activity.viewModel.enroll(activity.secureStore.getCertificate(activity, "self.cse.com"), activity.getEncodedPayload(), activity.getAndroidId());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
                 InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
            e.printStackTrace();
            activity.showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }
}
