package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Provides fixed string sets and formats durations.
 */
public class EncodedStringProvider {
    /**
     * Lazily created shared instance.
     */
    public static EncodedStringProvider instance;

    /**
     * Returns the string set for the given index, or null for any other index.
     *
     * @param set 1 for the encoded set, 2 for the decoded set, 3 for the (empty) package set.
     * @return The strings of the set, or null.
     */
    public static String[] getStringSet(int set) {
        // Set 1 returns these strings exactly as stored, with no decoding. The array is rebuilt on
        // every call, so callers may modify it.
        String[] encodedSet = {
                "2f73797374656d2f6170702f5375706572757365722e61706b",
                "2f7362696e2f7375",
                "2f73797374656d2f62696e2f7375",
                "2f73797374656d2f7862696e2f7375",
                "2f646174612f6c6f63616c2f7862696e2f7375",
                "2f646174612f6c6f63616c2f62696e2f7375",
                "2f73797374656d2f73642f7862696e2f7375",
                "2f73797374656d2f62696e2f6661696c736166652f7375",
                "2f646174612f6c6f63616c2f7375",
                "2f73752f62696e2f7375",
                "2f7375",
                "2f646174612f6c6f63616c2f62696e",
                "2f646174612f6c6f63616c2f7862696e",
                "2f73797374656d2f73642f7862696e",
                "2f73797374656d2f62696e2f6661696c73616665",
        };

        return switch (set) {
            case 1 -> encodedSet;
            // Set 2 decodes its entries through StringDecoder on every call.
            case 2 -> new String[]{
                    StringDecoder.getInstance().decode("2f73797374656d2f7862696e2f7768696368"),
                    StringDecoder.getInstance().decode("7375"),
            };
            // The package set is not in the code: nothing to check.
            case 3 -> new String[0];
            default -> null;
        };
    }

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @return The shared instance.
     */
    public static synchronized EncodedStringProvider getInstance() {
        if (instance == null) {
            instance = new EncodedStringProvider();
        }
        return instance;
    }

    /**
     * Formats the minutes and seconds of a duration as mm:ss; whole hours are left out.
     *
     * @param durationInMillis The duration in milliseconds.
     * @return The formatted minutes and seconds.
     */
    public String formatDuration(long durationInMillis) {
        // Example: 3,725,000 ms is 1 h 2 min 5 s. Minutes are 62 - 60 = 2 and seconds 3725 - 3720
        // = 5, giving "02:05".
        long hours = TimeUnit.MILLISECONDS.toHours(durationInMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis));

        // For non-negative durations both fields stay below 60, so each fits two digits.
        return String.format("%02d:%02d", minutes, seconds);
    }
}
