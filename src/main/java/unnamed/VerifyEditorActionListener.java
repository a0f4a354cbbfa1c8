package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.util.Objects;

public final class VerifyEditorActionListener implements TextView.OnEditorActionListener {
    public final VerifyMobileActivity activity;
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Objects.requireNonNull(activity);
        boolean handled = false;
        // Submit on the Enter key (66) or the IME "done" action (6)
        if (event == null || event.getKeyCode() != 66) {
            if (actionId == 6) {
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
