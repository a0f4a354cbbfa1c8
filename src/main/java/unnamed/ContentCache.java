package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches what was read from a content URI; ContentChangeObserver drops it when the content changes
 * and tells the listeners.
 */
public class ContentCache {
    public final Object lock = new Object();
    public final List<ContentCacheListener> listeners = new ArrayList<>();
    public final Runnable callback;
    public volatile Object pending;

    public ContentCache(Runnable callback) {
        this.callback = callback;
    }
}
