/*
 * Follows the email view model's loading flag: true shows the progress dialog, false hides it,
 * always with empty text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.email.EmailActivity;

public final class EmailLoadingObserver implements Observer<Boolean> {
    public final EmailActivity activity;

    public EmailLoadingObserver(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        activity.showProgress(loading, "");
    }
}
