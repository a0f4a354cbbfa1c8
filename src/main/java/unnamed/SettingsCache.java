package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Caches a settings value; SettingsObserver clears it and tells the listeners when the settings
 * change, and SettingsInvalidationObserver marks every cache invalidated.
 */
public class SettingsCache {
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public final Object valueLock = new Object();
    public final Object listLock = new Object();
    public final List<SettingsListener> listeners = new ArrayList<>();
    public Object cachedValue;
}
