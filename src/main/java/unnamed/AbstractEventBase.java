/*
 * Abstract base that joins the remote binder stub to the remote event interface and passes null to
 * the stub's constructor.
 */
package unnamed;

public abstract class AbstractEventBase extends RemoteBinderStub implements RemoteEventInterface {
    public static final int defaultFlags;

    static {
        defaultFlags=0;
    }

    protected AbstractEventBase() {
        super(null);
    }
}
