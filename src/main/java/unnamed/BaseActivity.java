package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The base of every screen: the screen's view model and the factory it is built with (the SDK's
 * factory; the app's base puts its own in its place). The SDK's screens return their outcome to
 * their caller as a result code with the message under AUTHX_RESULT.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    public VM viewModel;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The screen's colours as "#rrggbb", from the colours the app gave the SDK, or the defaults.
     */
    public String themeColor = "#ECEFF1";
    public String textColor = "#263238";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthComponent component = (AuthComponent) AppContainer.component;
        viewModelFactory = new ViewModelFactory(component.preferencesProvider.get(), component.cacheProvider.get(), new RequestSender());
    }

    /**
     * Takes the app's colours, which the SDK's init stores without their "#ff" prefix
     * (setAuthToken and setDeviceId write the entries that getMobileNumber and getSessionId read);
     * an empty value keeps the default.
     */
    public void applyDefaults() {
        PreferencesStore preferences = ((AuthComponent) AppContainer.component).preferencesProvider.get();
        if (!preferences.getMobileNumber().isEmpty()) {
            themeColor = "#" + preferences.getMobileNumber();
        }
        if (!preferences.getSessionId().isEmpty()) {
            textColor = "#" + preferences.getSessionId();
        }
    }

    public boolean isDarkColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    /**
     * Ends the screen with the result code and the message for its caller.
     */
    public void finishWithResult(int resultCode, String message) {
        Intent intent = new Intent();
        intent.putExtra("AUTHX_RESULT", message);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * A failure ends the screen the same way: its code (21 after an exception, 25 otherwise) and
     * message go back to the caller.
     */
    public void showError(int resultCode, String message) {
        finishWithResult(resultCode, message);
    }
}
