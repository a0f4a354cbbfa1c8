/*
 * Logs one event through the session's service: the constructor stores the event name, origin,
 * parameters, two flags and an optional timestamp, passing the session and true to BaseRemoteCall,
 * and execute forwards them to logEvent.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class LogEventTask
extends BaseRemoteCall {
    public final AdHost session;
    public final Long timestamp;
    public final String eventName;
    public final String eventOrigin;
    public final Bundle params;
    public final boolean checkNames;
    public final boolean isInternal;

    public LogEventTask(AdHost googlePlayServicesOkHttpConnection, Long l, String string, String string2, Bundle bundle, boolean bl, boolean bl2) {
        super(googlePlayServicesOkHttpConnection, true);
        this.session = googlePlayServicesOkHttpConnection;
        this.timestamp = l;
        this.eventName = string;
        this.eventOrigin = string2;
        this.params = bundle;
        this.checkNames = bl;
        this.isInternal = bl2;
    }

    @Override
    public final void execute() throws RemoteException {
        Long l = this.timestamp;
        // A null timestamp falls back to the timestamp inherited from BaseRemoteCall; for example,
        // null here with an inherited value of 1000 logs the event at 1000.
        long l2 = l == null ? super.timestamp : l.longValue();
        AdService iAnalyticsService = this.session.service;
        // When session.service is null, this throws NullPointerException with the message null
        // reference before logEvent is reached.
        Objects.requireNonNull(iAnalyticsService, "null reference");
        iAnalyticsService.logEvent(this.eventName, this.eventOrigin, this.params, this.checkNames, this.isInternal, l2);
    }
}
