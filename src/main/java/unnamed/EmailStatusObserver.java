/*
 * Acts on the email lookup result: a failed result only shows its error, while a successful one
 * opens AccountActivity with the address, whether a user already has it, and whether the current
 * function type is 4.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.UserResponse;
import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.email.EmailActivity;

/**
 * Opens the account form for the checked email: the sign-in path when a user has it, the sign-up
 * path otherwise.
 */
public final class EmailStatusObserver implements Observer<CSEResult<UserResponse>> {
    public final EmailActivity activity;

    public EmailStatusObserver(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<UserResponse> result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
            return;
        }
        Intent intent = new Intent(activity, AccountActivity.class);
        // The address comes from username, which submit has set to the trimmed value.
        intent.putExtra("EMAIL_ADDRESS_DATA", activity.viewModel.username.getValue());
        intent.putExtra("IS_EXISTING_USER", result.getData().isExists());
        // True only when AppState.functionType equals 4 at this moment; any other value sends
        // false.
        intent.putExtra("IS_ECONNECT", AppState.functionType == 4);
        activity.startActivity(intent);
    }
}
