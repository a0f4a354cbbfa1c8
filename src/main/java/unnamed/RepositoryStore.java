package unnamed;

/**
 * The SDK view models' data source: the requests to the authenticator's server (RequestSender).
 */
public interface RepositoryStore {
}
