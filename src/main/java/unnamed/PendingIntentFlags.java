package unnamed;

import android.os.Build;

public final class PendingIntentFlags {
    /**
     * On API level 23 (M) and above this holds the single flag bit 67108864, which is 1 shifted
     * left by 26; below that it is 0, so OR-ing it into flags has no effect.
     */
    public static final int FLAG_IMMUTABLE = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 67108864 : 0);
}
