/*
 * Reacts to each Result pushed to this lifecycle observer: a failed state makes the wrapped
 * BiometricActivity show an error, and a successful one is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

import java.util.Objects;

public final class BiometricResultObserver implements Observer {
    public final BiometricActivity activity;

    public BiometricResultObserver(final BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final BiometricActivity activity = this.activity;
        final Result result = (Result) o;
        Objects.requireNonNull(activity);
        // A false state passes code 25 and the result's error to showError. A null result would
        // throw a NullPointerException on getState.
        if (!result.getState()) {
            activity.showError(25, result.getError());
        }
    }
}
