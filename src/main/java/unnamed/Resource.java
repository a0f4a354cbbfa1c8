package unnamed;

/**
 * A one-shot event for LiveData: its content is handed out once, so an observer that attaches
 * again later doesn't see the same event twice.
 */
public class Resource<T> {
    public final T content;
    public boolean handled;

    public Resource(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time only, null afterwards.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
