package unnamed;

/**
 * The app's run-time settings, shared by the screens.
 */
public class AppState {
    /**
     * True while the splash screen is showing.
     */
    public static boolean splashShowing;

    /**
     * The function (product) the user chose on the home screen: 1 account opening, 2 myCSE,
     * 3 IPO, 4 e-Connect, 5 voice assistant.
     */
    public static int functionType;

    public static long defaultExpiry;

    public static boolean AUTHX_ENABLED;
}
