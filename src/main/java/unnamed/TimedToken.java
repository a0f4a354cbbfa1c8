/*
 * Holds a key and the elapsed-realtime moment at which it was created; the key is either given
 * directly or taken from the id of the host's identity.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class TimedToken {

    public final String key;

    public long startTime;

    public TimedToken(ServiceHost host, String key, Options options) {
        this.key = key;
        // The host must supply a clock, or construction fails with NullPointerException, though
        // the timestamp is read from SystemClock rather than from that clock.
        Objects.requireNonNull(host.getClock());
        // elapsedRealtime counts from boot, including deep sleep, and does not change when the
        // wall clock is set, so startTime suits measuring durations.
        startTime = SystemClock.elapsedRealtime();
    }

    public TimedToken(ServiceHost host) {
        this.key = host.getIdentity()
                .getId();
        Objects.requireNonNull(host.getClock());
        startTime =  SystemClock.elapsedRealtime();
    }
}
