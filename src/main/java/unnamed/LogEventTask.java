package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class LogEventTask
extends vq0 {
    public final gr0 session;
    public final Long timestamp;
    public final String eventName;
    public final String eventOrigin;
    public final Bundle params;
    public final boolean checkNames;
    public final boolean isInternal;

    public LogEventTask(gr0 googlePlayServicesOkHttpConnection, Long l, String string, String string2, Bundle bundle, boolean bl, boolean bl2) {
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
    public final void a() throws RemoteException {
        Long l = this.timestamp;
        long l2 = l == null ? n : l.longValue();
        qp0 iAnalyticsService = this.session.i;
        Objects.requireNonNull(iAnalyticsService, "null reference");
        iAnalyticsService.logEvent(this.eventName, this.eventOrigin, this.params, this.checkNames, this.isInternal, l2);
    }
}
