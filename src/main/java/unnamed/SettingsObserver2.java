package unnamed;

import android.database.ContentObserver;

public final class SettingsObserver2 extends ContentObserver {
    public SettingsObserver2() {
        super(null);
    }

    /**
     * Only raises the invalidated flag. The selfChange argument is ignored.
     */
    @Override
    public final void onChange(boolean z) {
        SettingsCache.invalidated.set(true);
    }
}
