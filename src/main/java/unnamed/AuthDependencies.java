package unnamed;

/**
 * What AppContainer holds: the SDK's component.
 */
public interface AuthDependencies {
}
