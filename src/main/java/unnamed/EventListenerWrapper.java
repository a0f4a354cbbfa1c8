package unnamed;

/**
 * Wraps a measurement event listener to register it with the AdService.
 */
public final class EventListenerWrapper {
    public final Object listener;

    public EventListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
