package unnamed;

/**
 * Supplies the current value of a flag.
 */
public final class FlagValueSupplier implements ValueSupplier {

    public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

    @Override
    public final Object get() {
        Flag flag = FlagKeys.valueFlag;

        // Reads through FlagSource on every call. This supplier keeps no value of its own.
        return FlagSource.INSTANCE.get().readValue();
    }
}
