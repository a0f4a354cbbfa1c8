package unnamed;

/**
 * The level enum of DeviceSettings: a known (positive) number is itself, any other is 0.
 */
public final class LevelConverter {
    public static int fromNumber(int number) {
        return number > 0 ? number : 0;
    }
}
