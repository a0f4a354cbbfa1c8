/*
 * Passes each refusal message posted for the email screen straight to the activity's showMessage.
 */
package unnamed;

import com.lk.efutures.ui.email.EmailActivity;

/**
 * Shows why the typed email was refused.
 */
public final class EmailErrorObserver implements ValueListener.ResultCallback<String> {
    public final EmailActivity activity;

    public EmailErrorObserver(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        activity.showMessage(message);
    }
}
