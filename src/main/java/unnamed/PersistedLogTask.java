/*
 * Writes one log line into persisted preferences when the config store is ready, and otherwise
 * prints a Logcat error instead. It resolves the owner's process mode once, refills the owner's
 * budget when it drops below zero, and builds a prefixed message of at most 1024 characters.
 * Stored messages are replaced at random as the count grows. The owner's mode and budget fields
 * carry over between runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Random;

public final class PersistedLogTask implements Runnable {
    public final LogConfig owner;
    public final int level;
    public final String tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PersistedLogTask(LogConfig owner, int i, String tag, Object arg1, Object arg2, Object arg3) {
        this.owner = owner;
        this.level = i;
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigStore configStore = this.owner.host.getConfigStore();
        if (configStore.isReady()) {
            // '\0' means the mode is not yet resolved. Once it is set to 'C' for the main process
            // or 'c' otherwise, later runs skip this block.
            if (this.owner.mode == '\0') {
                ProcessChecker processChecker = this.owner.host.processChecker;
                if (processChecker.isMainProcess == null) {
                    // Double-checked under processChecker, so the process lookup happens once. A
                    // null processName, or one that differs from the current name, gives false. A
                    // null application info leaves the value null, which then falls back to TRUE
                    // with a warning.
                    synchronized (processChecker) {
                        if (processChecker.isMainProcess == null) {
                            ApplicationInfo thisApp = processChecker.host.context.getApplicationInfo();
                            String currProcessName = ProcessNames.current();
                            if (thisApp != null) {
                                String processName = thisApp.processName;
                                processChecker.isMainProcess = processName != null && processName.equals(currProcessName);
                            }
                            if (processChecker.isMainProcess == null) {
                                processChecker.isMainProcess = Boolean.TRUE;
                                processChecker.host.getLogger().warnLog.warn("My process not in the list of running processes");
                            }
                        }
                    }
                }
                if (processChecker.isMainProcess) {
                    LogConfig feature = this.owner;
                    LogFormat logFormat = feature.host.format;
                    feature.mode = (char) 67;
                } else {
                    LogConfig feature2 = this.owner;
                    LogFormat logFormat2 = feature2.host.format;
                    feature2.mode = (char) 99;
                }
            }
            // A negative budget triggers a refresh and a reset to 79000; the budget value goes
            // into each message prefix.
            if (this.owner.budget < 0) {
                this.owner.host.processChecker.refresh();
                this.owner.budget = 79000;
            }
            // Level indexes this table: 2 gives 'V' and so on up to 7 for 'A', matching Android's
            // Log priorities. A level outside 0 to 8 throws StringIndexOutOfBoundsException. For
            // example, level 5 with mode 'C' and budget 79000 gives the prefix 2WC79000.
            char charAt = "01VDIWEA?".charAt(this.level);
            LogConfig feature3 = this.owner;
            char c = feature3.mode;
            long j = feature3.budget;
            String logMessage = LogConfig.formatMessage(true, this.tag, this.arg1, this.arg2, this.arg3);
            String sb2 = TextUtils2.concat(new StringBuilder().append("2").append(charAt).append(c).append(j), ":", logMessage);
            if (sb2.length() > 1024) {
                sb2 = sb2.substring(0, 1024);
            }
            PersistedLog persistedLog = configStore.persisted;
            if (persistedLog != null) {
                persistedLog.prefs.ensureOpen();
                long j2 = persistedLog.prefs.getPrefs().getLong(persistedLog.firstRunKey, 0);
                // A zero under firstRunKey means first use, so initFirstRun runs before the count
                // is read.
                if (j2 == 0) {
                    persistedLog.initFirstRun();
                }
                if (sb2 == null) {
                    sb2 = "";
                }
                // firstRun holds the value under countKey, the number of messages offered so far.
                // At zero or below, this message is stored and the count is set to 1.
                long firstRun = persistedLog.prefs.getPrefs().getLong(persistedLog.countKey, 0L);
                if (firstRun <= 0) {
                    SharedPreferences.Editor edit = persistedLog.prefs.getPrefs().edit();
                    edit.putString(persistedLog.messageKey, sb2);
                    edit.putLong(persistedLog.countKey, 1L);
                    edit.apply();
                    return;
                }
                // Replace the stored message with probability 1 / (count + 1)
                Random random = persistedLog.prefs.host.getRandomSource().getRandom();
                // Clearing the sign bit makes nextLong non-negative. For example, a count of 3
                // gives a threshold of Long.MAX_VALUE / 4, so about one time in four the new
                // message replaces the stored one; the count becomes 4 either way.
                long nextLong = random.nextLong() & (-1L >>> 1);
                long j3 = Long.MAX_VALUE / (firstRun + 1);
                SharedPreferences.Editor edit2 = persistedLog.prefs.getPrefs().edit();
                if (nextLong < j3) {
                    edit2.putString(persistedLog.messageKey, sb2);
                }
                edit2.putLong(persistedLog.countKey, firstRun + 1);
                edit2.apply();
                return;
            }
            return;
        }
        Log.println(6, this.owner.getLogTag(), "Persisted config not initialized. Not logging error/warn");
    }
}
