/*
 * Reacts to the password change result. A failed result shows its error. Otherwise the response
 * status picks between a toast that closes the screen on success and a message for a wrong or
 * expired current password.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PassChangeResponse;
import com.lk.efutures.dto.sub.PasswordReason;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

/**
 * The backend's answer to the change: on success the screen closes; a wrong or expired current
 * password, or an error, is shown.
 */
public final class PasswordChangeResultObserver implements Observer<CSEResult<PassChangeResponse>> {
    public final PasswordChangeActivity activity;

    public PasswordChangeResultObserver(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<PassChangeResponse> result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
            return;
        }
        // getData is read only after the state check has returned early on failure, so an error
        // result never reaches this line.
        int status = result.getData().getStatus();
        // A status that matches none of the three PasswordReason values shows nothing and leaves
        // the screen open.
        if (status == PasswordReason.SUCCESS.getValue()) {
            ToastHelper.getInstance().showToast(activity, DialogMessage.PASSWORD_CHANGE_SUCCESS.toMessageObject().getMessage());
            activity.finish();
        } else if (status == PasswordReason.INVALID.getValue()) {
            activity.showMessage(DialogMessage.INCORRECT_CURRENT_PASSWORD.toMessageObject().getMessage());
        } else if (status == PasswordReason.EXPIRED.getValue()) {
            activity.showMessage(DialogMessage.EXPIRED_CURRENT_PASSWORD.toMessageObject().getMessage());
        }
    }
}
