/*
 * Answers a session-id request through a BundleReceiver. The stored id is sent with sendLong only
 * when the session-id flag is on, analytics storage consent is granted, the session has not
 * expired at the current time, and the stored id is nonzero. In every other case a null bundle is
 * sent, and a RemoteException from that send is logged.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class SessionIdRunnable implements Runnable {
    public final ServiceBinder owner;
    public final BundleReceiver callback;

    public SessionIdRunnable(ServiceBinder owner, BundleReceiver callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceWrapper wrapper = this.owner.container.getSessionHelper();
        SessionFlags.instance.get().isEnabled();
        Long l;
        if (wrapper.services.config.isFlagEnabled(null, FlagKeys.SESSION_ID_FLAG)) {
            if (!wrapper.services.getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                wrapper.services.getLogger().verbose.log("Analytics storage consent denied; will not get session id");
                l = null;
            } else {
                ServicePreferences preferences = wrapper.services.getPreferences();
                // The clock is only cast and null-checked; expiry is tested against
                // System.currentTimeMillis().
                Objects.requireNonNull((DefaultClock) wrapper.services.clock);
                // A stored id of 0 counts as no session.
                if (!preferences.isSessionExpired(System.currentTimeMillis()) && wrapper.services.getPreferences().sessionId.get() != 0L) {
                    l = wrapper.services.getPreferences().sessionId.get();
                } else {
                    l = null;
                }
            }
        } else {
            wrapper.services.getLogger().verbose.log("getSessionId has been disabled.");
            l = null;
        }
        if (l != null) {
            this.owner.container.getUtils().sendLong(callback, l);
            return;
        }
        // Only the null send is guarded; exceptions from sendLong are not caught here.
        try {
            callback.send(null);
        } catch (RemoteException e) {
            this.owner.container.getLogger().error.log("getSessionId failed with exception", e);
        }
    }
}
