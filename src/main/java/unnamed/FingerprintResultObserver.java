/*
 * Observer for the fingerprint screen's result: a true value makes the activity go back as if the
 * back button were pressed, and false does nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.ui.biometric.fp.FingerprintActivity;

import java.security.KeyStore;

/**
 * receives results
 */
public final class FingerprintResultObserver implements Observer{
    public final FingerprintActivity activity;

    public FingerprintResultObserver(final FingerprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object result) {
        final FingerprintActivity activity = this.activity;
        // The unboxing cast throws NullPointerException on null and ClassCastException on any
        // value that is not a Boolean.
        final boolean finish = (boolean) result;
        KeyStore store = FingerprintActivity.keyStore;
        if (finish) {
            activity.onBackPressed();
        }
    }
}
