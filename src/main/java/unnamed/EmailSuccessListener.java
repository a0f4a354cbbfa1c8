/*
 * Shows the string form of a result delivered to the email screen as a message; a null result is
 * shown as the text null.
 */
package unnamed;

import com.lk.efutures.ui.email.EmailActivity;

import java.util.Objects;

public final class EmailSuccessListener implements ValueListener.ResultCallback {
    public final EmailActivity activity;

    public EmailSuccessListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        AppBaseActivity baseActivity = activity;
        Objects.requireNonNull(baseActivity);
        baseActivity.showMessage(String.valueOf(o));
    }
}
