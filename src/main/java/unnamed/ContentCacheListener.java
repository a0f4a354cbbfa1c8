package unnamed;

/**
 * Told when a ContentCache's content changed.
 */
public interface ContentCacheListener {
    void notifyChange();
}
