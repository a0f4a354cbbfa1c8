package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Continue: submits the form, as the keyboard action on its last input does.
 */
public final class LoginObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public LoginObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        if (activity.viewModel.isExistingUser) {
            new ExistingPasswordEditorListener(activity).submit();
        } else {
            new NewPasswordEditorListener(activity).submit();
        }
    }
}
