package unnamed;

/**
 * result handler
 */
public interface ResultHandler {

    /**
     * The single callback through which a ResultPayload is delivered.
     */
    void handle(ResultPayload result);
}
