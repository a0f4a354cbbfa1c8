package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

/**
 * On every change, updates the notifications-disabled flag. Then it either toggles the menu or
 * starts registration for a signed-in user who is not yet registered.
 */
public final class RegistrationObserver
        implements Observer {

    public final MainActivity activity;

    @Override
    public final void onChanged(Object b) {
        MainActivity mainActivity = this.activity;
        ((Boolean) b).booleanValue();
        int num = MainActivity.defaultCode;
        AccountViewModel accountViewModel = (AccountViewModel) mainActivity.viewModel;
        accountViewModel.notificationsDisabled.setValue(!mainActivity.checkNotificationsEnabled());
        if (mainActivity.authXSDK.isUserRegistered()) {
            mainActivity.toggleMenu();
        } else {
            if (mainActivity.userPrefs.isLoggedIn()) {
                mainActivity.prepareRegistration();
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
