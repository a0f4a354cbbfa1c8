package unnamed;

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
            AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(activity);
            String title = object.getTitle();
            builder.params.title = title;
            String message = object.getMessage();
            builder.params.message = message;
            builder.setPositiveButton(object.getButtonP(), new ResendExceededClickListener(activity));
            AlertDialogCompat dialog = builder.create();
            dialog.show();
            dialog.getButton(-1).setAllCaps(false);
            dialog.getButton(-2).setAllCaps(false);
        }
    }

    public ResendCountObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }
}
