/*
 * Watches the consent answer and, when it is true, has the consent activity finish with consent
 * granted. A null or false answer leaves the screen open.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.consent.ConsentActivity;

/**
 * The user agreed: the screen returns the consent.
 */
public final class ConsentGivenObserver implements Observer<Boolean> {
    public final ConsentActivity activity;

    public ConsentGivenObserver(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean agreed) {
        if (agreed != null && agreed) {
            activity.finishWithConsent(true);
        }
    }
}
