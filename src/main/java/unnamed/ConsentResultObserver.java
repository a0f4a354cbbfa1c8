/*
 * Observes a Boolean value and, when it is true, ends ConsentActivity through
 * finishWithConsent(false); false leaves the screen open.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.consent.ConsentActivity;

public final class ConsentResultObserver implements Observer {
    public final ConsentActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConsentActivity consentActivity = this.activity;
        int i = ConsentActivity.defaultFlag;
        // Unboxing throws a NullPointerException if the observed value is null.
        if (((Boolean) obj).booleanValue()) {
            consentActivity.finishWithConsent(false);
        }
    }

    public ConsentResultObserver(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }
}
