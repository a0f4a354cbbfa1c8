/*
 * Gives each screen the shared objects it needs from the app's Dagger component during onCreate.
 * It starts the authenticator SDK with the client id, device id and language. It owns one message
 * dialog and one progress dialog, and each new dialog replaces the earlier one. Subclasses fill
 * the remaining fields in injectComponent, which runs after the view model factory and typefaces
 * are set, so they can use those there.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.R;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.dto.response.PasswordPolicy;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The base of the app's screens: the shared objects from the app's component, the authenticator
 * SDK's start, and the shared message and progress dialogs.
 */
public abstract class AppBaseActivity<VM extends ViewModel> extends BaseActivity<VM> {
    /**
     * The same object as viewModelFactory; both are set together in onCreate.
     */
    public ViewModelProvider.Factory sessionStore;
    public LanguageManager languageManager, languageStore;
    public CertificateHelper helper, keyStoreManager, keyProvider, keyStoreHelper, secureStore, authSdk, authSdkFactory;
    public RequestContract appService;
    public Typeface mediumTypeface, regularTypeface, boldTypeface;
    public AlertDialog messageDialog, progressDialog;

    /**
     * Takes what the screen needs from the app's component; runs at the start of onCreate.
     */
    public abstract void injectComponent(AppComponent appComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CSEApplication.component must already be set, or the next line fails with a
        // NullPointerException.
        DaggerAppComponent component = (DaggerAppComponent) CSEApplication.component;
        sessionStore = viewModelFactory = component.viewModelFactoryProvider.get();
        mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        regularTypeface = Typeface.DEFAULT;
        boldTypeface = Typeface.DEFAULT_BOLD;
        injectComponent(component);
    }

    /**
     * Starts the authenticator SDK for this screen; on failure it shows why and returns false.
     */
    public boolean initAuthSdk() {
        // languageManager stays null unless injectComponent sets it; in that case an empty
        // language string is sent.
        String language = languageManager == null ? "" : languageManager.getLanguage();
        try {
            AuthXSDK.getInstance().init(this, new ClientData(getString(R.string.cse_client_id), getAndroidId(), language));
            return true;
        } catch (Exception e) {
            showMessage(e.getMessage());
            return false;
        }
    }

    public SubscriptionManager getStore() {
        // Each call looks the manager up again through the provider; whether it is the same
        // instance each time depends on the provider's scope.
        return ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
    }

    /**
     * The device's id (Context.getDeviceId names another thing on newer Android).
     */
    public String getAndroidId() {
        return getStore().getDeviceId();
    }

    /**
     * The device's certificate, sent with each request to tell the device's key.
     */
    public String getEncodedPayload() {
        try {
            // Reads the certificate under a fixed alias; a security or I/O failure returns an
            // empty string instead of throwing.
            return new CertificateHelper().getCertificate(this, "self.cse.com");
        } catch (GeneralSecurityException | IOException e) {
            return "";
        }
    }

    public String getRequestToken() {
        return getEncodedPayload();
    }

    public void showMessage(String message) {
        // Any earlier message dialog is closed first, so at most one is on screen, and the new one
        // then takes its place in messageDialog.
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // The button text comes from the default error message; with a null listener, a tap only
        // closes the dialog.
        builder.setPositiveButton(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getButtonP(), null);
        messageDialog = builder.show();
    }

    public void dismissDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    public void showProgress(boolean show, String text) {
        // The old progress dialog is always closed and dropped first, so a call with show false
        // only hides it and a call with true swaps in a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (show) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(text);
            progressDialog = builder.create();
            // Back presses and outside taps can't close it; it stays until showProgress runs
            // again, as hideProgress does.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Passing false skips the builder, so the empty text is never shown.
        showProgress(false, "");
    }

    public void hideLoading() {
        hideProgress();
    }

    public void onFlagCleared() {
        hideProgress();
    }

    public void hideKeyboard() {
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes the app.
     */
    public void killProcess() {
        // Finishes this activity and those below it in the task that share its affinity, then ends
        // the whole process along with any other screens or work in it.
        finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /**
     * The password rules of the backend's policy, one a line: the length, then the least number of
     * upper-case letters, lower-case letters, digits and special characters, and no repeats.
     */
    public String getPasswordPolicyText(PasswordPolicy policy) {
        // The length line always comes first, with min and max filled into its format string; when
        // the rules object is absent it is the only line.
        StringBuilder text = new StringBuilder(getString(R.string.password_length_rule, policy.getMinLength(), policy.getMaxLength()));
        PasswordPolicy.Policy rules = policy.getPolicy();
        if (rules != null) {
            appendRule(text, rules.getUppercase(), R.string.password_uppercase_rule);
            appendRule(text, rules.getLowercase(), R.string.password_lowercase_rule);
            appendRule(text, rules.getNumbers(), R.string.password_numbers_rule);
            appendRule(text, rules.getCharacters(), R.string.password_characters_rule);
            // A true value adds the no-repeat line, which takes no number.
            if (rules.getCharRepeat()) {
                text.append('\n').append(getString(R.string.password_repeat_rule));
            }
        }
        return text.toString();
    }

    public void appendRule(StringBuilder text, PasswordPolicy.Policy.Type type, int rule) {
        // A rule is skipped when its type is absent or its minimum is 0 or less. For example, an
        // uppercase minimum of 2 adds a line with 2 filled in, and a numbers minimum of 0 adds
        // nothing.
        if (type != null && type.getMinLength() > 0) {
            text.append('\n').append(getString(rule, type.getMinLength()));
        }
    }
}
