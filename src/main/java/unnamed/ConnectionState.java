package unnamed;

/**
 * The state of a connection, handed to ResultCallback.onResult.
 */
public final class ConnectionState {
    public final boolean connected;

    public ConnectionState(boolean connected) {
        this.connected = connected;
    }
}
