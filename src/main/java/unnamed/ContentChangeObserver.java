/*
 * When the observed content changes, clears the owner's pending value and runs its callback under
 * the owner's lock, then notifies each registered listener while holding the owner's own monitor.
 */
package unnamed;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {

    public final ContentCache owner;

    public ContentChangeObserver(ContentCache owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentCache owner = this.owner;
        synchronized (owner.lock) {
            owner.pending = null;
            owner.callback.run();
        }
        synchronized (owner) {
            for (ContentCacheListener listener : owner.listeners) {
                listener.notifyChange();
            }
            return;
        }
    }
}
