package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lk.efutures.app.CSEApplication;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The base of the home screen's fragments that show a view model's data: the view model
 * (presenter) and its factory, the shared objects from the app's component, and what the
 * fragment's requests carry.
 */
public abstract class BasePresenterFragment<VM extends ViewModel> extends BaseFragment {
    public VM presenter;
    public ViewModelProvider.Factory repository;
    public CertificateHelper loader;
    public Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    public ProgressDialogFragment viewState;

    /**
     * Takes what the fragment needs from the app's component; runs at the start of onCreate.
     */
    public abstract void initComponent(AppComponent component);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent(CSEApplication.component);
    }

    /**
     * The device's certificate, sent with each request (the screens' getEncodedPayload).
     */
    public String buildRequestSign() {
        try {
            return new CertificateHelper().getCertificate(requireContext(), "self.cse.com");
        } catch (GeneralSecurityException | IOException e) {
            return "";
        }
    }

    /**
     * The device's id, the signature of a key request (the screens' getAndroidId).
     */
    public String getSignatureHash() {
        return ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get().getDeviceId();
    }

    /**
     * Shows a request's error message in the app's message dialog.
     */
    public void saveToken(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(message);
        builder.setPositiveButton(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getButtonP(), null);
        builder.show();
    }
}
