package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.util.Objects;

public final class VerifyEditorActionListener implements TextView.OnEditorActionListener {
    public final VerifyMobileActivity activity;
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Objects.requireNonNull(activity);
        boolean handled = false;
        // Submit on the Enter key or the IME "done" action
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.viewModel.submit();
                handled = true;
            }
        } else {
            // The Enter key's up event follows its down event: only the down event submits.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.viewModel.submit();
            }
            handled = true;
        }
        return handled;
    }

    public VerifyEditorActionListener(VerifyMobileActivity activity) {
        this.activity = activity;
    }
}
