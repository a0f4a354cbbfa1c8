package unnamed;

/**
 * Tells which numbers of DeviceSettings' level field are known (see LevelConverter).
 */
public final class ProtoDefaults {
    public static final ProtoDefaults INSTANCE = new ProtoDefaults();

    public boolean isInRange(int number) {
        return LevelConverter.fromNumber(number) != 0;
    }
}
