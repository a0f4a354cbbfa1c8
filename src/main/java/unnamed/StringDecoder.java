package unnamed;

/**
 * Looks up the code's hidden strings by their encoded names, as AppConfig does: nothing is
 * configured in this build, so every name gives itself and callers take their own fallback paths.
 */
public class StringDecoder {
    public static StringDecoder instance;

    public static synchronized StringDecoder getInstance() {
        if (instance == null) {
            instance = new StringDecoder();
        }
        return instance;
    }

    public static String decode(String name) {
        return AppConfig.getInstance().decode(name);
    }
}
