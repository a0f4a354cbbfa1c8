package unnamed;

/**
 * Holds the SDK's component, an AuthComponent, set once where the application starts.
 */
public class AppContainer {
    public static AuthDependencies component;
}
