package unnamed;

public class Constants {
    /**
     * Always 0; assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    /**
     * The app's certificate and certificate request (PEM text), set by BiometricActivity.
     */
    public static String certificate;
    public static String certificateRequest;

    static {
        DEFAULT_VALUE = 0;
        // Resolves the class loader while the class initializes.
        Constants.class.getClassLoader();
    }
}
