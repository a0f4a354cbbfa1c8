/*
 * Observes the message the link's key exchange sets when it is cancelled, and shows each one it
 * receives on the SDK link screen.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

/**
 * Shows why the backend stopped the link.
 */
public final class SdkLinkErrorObserver implements Observer<String> {
    public final SDKLinkActivity activity;

    public SdkLinkErrorObserver(SDKLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showMessage(message);
    }
}
