/*
 * Content observer that sets the shared SettingsCache invalidated flag on any change. Passing null
 * to super means no Handler is given, so onChange runs on the thread that delivers the
 * notification.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingsInvalidationObserver extends ContentObserver {
    public SettingsInvalidationObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        SettingsCache.invalidated.set(true);
    }
}
