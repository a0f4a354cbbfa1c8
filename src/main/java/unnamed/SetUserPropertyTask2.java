/*
 * Remote call that sets one user property. execute() reads the host's current service, wraps the
 * value in an ObjectWrapper, and forwards the name, origin, persistent flag and inherited
 * timestamp.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class SetUserPropertyTask2 extends BaseRemoteCall {

    public final AdHost service;

    public final String name;

    public final String origin;

    public final Object value;

    public final boolean persistent;

    public SetUserPropertyTask2(AdHost service, String name, String origin, Object value, boolean persistent) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.persistent = persistent;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService service = this.service.service;
        // The service is read when execute runs, not at construction; a null service stops the
        // call with a "null reference" NullPointerException.
        Objects.requireNonNull(service, "null reference");
        service.setUserProperty(this.name, this.origin, new ObjectWrapper<>(this.value),
                this.persistent, this.timestamp);
    }
}
