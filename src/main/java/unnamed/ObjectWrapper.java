package unnamed;

/**
 * Wraps an object (an activity, a property value) to hand it to the AdService.
 */
public final class ObjectWrapper<T> {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
