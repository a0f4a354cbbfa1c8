package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityStopNotifier extends vq0 {
    public final Activity owner;
    public final fr0 parent;

    public ActivityStopNotifier(fr0 parent, Activity activity) {
        super(parent.n, true);
        this.parent = parent;
        this.owner = activity;
    }

    @Override
    public final void a() throws RemoteException {
        qp0 service = this.parent.n.i;
        Objects.requireNonNull(service, "null reference");
        service.onActivityStopped(new lf0<Activity>(this.owner), this.o);
    }
}
