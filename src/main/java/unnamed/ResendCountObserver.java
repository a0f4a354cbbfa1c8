/*
 * Reacts to each emitted value by hiding the keyboard and clearing the code input. It then either
 * sets currentState to 2 and requests another code while fewer than 3 attempts are recorded, or
 * shows a resend-limit dialog whose positive button goes to ResendExceededClickListener.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class ResendCountObserver implements Observer {

    public final VerifyMobileActivity activity;

    @Override
    public final void onChanged(Object value) {
        VerifyMobileActivity activity = this.activity;
        ((Boolean) value).booleanValue();
        int initialState = VerifyMobileActivity.INITIAL_STATE;
        activity.hideKeyboard();
        activity.binding.codeInput.setText("");
        if (activity.viewModel.attempts < 3) {
            activity.currentState = 2;
            activity.requestOtp();
        } else {
            MessageObject object = DialogMessage.RESEND_COUNT_EXCEEDED.toMessageObject();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String title = object.getTitle();
            builder.setTitle(title);
            String message = object.getMessage();
            builder.setMessage(message);
            builder.setPositiveButton(object.getButtonP(), new ResendExceededClickListener(activity));
            AlertDialog dialog = builder.create();
            dialog.show();
            // Buttons are looked up only after show, when AlertDialog has created them; -1 and -2
            // are the positive and negative buttons.
            dialog.getButton(-1).setAllCaps(false);
            dialog.getButton(-2).setAllCaps(false);
        }
    }

    public ResendCountObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }
}
