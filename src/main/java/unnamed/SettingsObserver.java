/*
 * On any change notification, drops the owner's cached value under valueLock, then calls every
 * registered listener while holding listLock, so changes made to the list under that lock wait
 * until the loop ends.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    public final SettingsCache owner;

    public SettingsObserver(SettingsCache settingsCache) {
        super(null);
        this.owner = settingsCache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        synchronized (this.owner.valueLock) {
            this.owner.cachedValue = null;
        }
        synchronized (this.owner.listLock) {
            for (SettingsListener listener : this.owner.listeners) {
                listener.onSettingsChanged();
            }
        }
    }
}
