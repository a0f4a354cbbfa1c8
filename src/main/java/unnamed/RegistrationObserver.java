package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

/**
 * On every change, updates the notifications-disabled flag. Then it either toggles the menu or,
 * for a user stored as signed in whom the SDK doesn't hold as registered, resets the app and
 * builds the screen again.
 */
public final class RegistrationObserver
        implements Observer {

    public final MainActivity activity;

    @Override
    public final void onChanged(Object b) {
        MainActivity mainActivity = this.activity;
        ((Boolean) b).booleanValue();
        int num = MainActivity.defaultCode;
        HomeViewModel accountViewModel = mainActivity.viewModel;
        accountViewModel.notificationsDisabled.setValue(!mainActivity.checkNotificationsEnabled());
        if (mainActivity.authXSDK.isUserRegistered()) {
            mainActivity.toggleMenu();
        } else {
            if (mainActivity.userPrefs.isLoggedIn()) {
                mainActivity.resetApp();
                mainActivity.initialize();
                mainActivity.updateBadge();
            } else {
                mainActivity.toggleMenu();
            }
        }
    }

    public RegistrationObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
