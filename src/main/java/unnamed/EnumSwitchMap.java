/*
 * Maps ValueKinds.Kind ordinals to case numbers 1 to 7 for switch statements over that enum.
 */
package unnamed;

public final class EnumSwitchMap {
    // Switch table indexed by kind ordinal; entries that no longer exist are skipped.
    public static final int[] kindMap = new int[ValueKinds.Kind.VALUES.clone().length];

    static {
        // Each entry sits in its own try, so a NoSuchFieldError on one entry leaves the others
        // filled; any ordinal left unset stays 0.
        try {
            kindMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[4] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[6] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[0] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            kindMap[1] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
