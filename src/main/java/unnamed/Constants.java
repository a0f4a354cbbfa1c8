package unnamed;

public class Constants {
    /**
     * Always 0; assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Resolves the class loader while the class initializes.
        Constants.class.getClassLoader();
    }
}
