/*
 * ServiceWrapper built over a ServiceHost's service that also keeps the host itself as owner.
 */
package unnamed;

public class HolderWrapper
        extends ServiceWrapper
        implements HostedComponent {
    public final ServiceHost owner;

    public HolderWrapper(ServiceHost serviceHost) {
        super(serviceHost.service);
        this.owner = serviceHost;
    }
}
