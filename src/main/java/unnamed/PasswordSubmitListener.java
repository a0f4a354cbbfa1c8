package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

public final class PasswordSubmitListener implements TextView.OnEditorActionListener {
    public final PasswordChangeActivity activity;

    public PasswordSubmitListener(PasswordChangeActivity passwordChangeActivity) {
        this.activity = passwordChangeActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BaseActivity baseActivity = this.activity;
        boolean z;
        // 66 is the Enter key code, 6 the IME "done" action.
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                ((PasswordViewModel) baseActivity.viewModel).changePassword();
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
