package unnamed;

import java.util.Objects;

/**
 * Throws NullPointerException when StreamPlugins has no error handler.
 */
public final class ErrorLogger implements ErrorHandler {
    @Override
    public void handleError(Object obj) {
        Throwable error = (Throwable) obj;
        // Only requires that an error handler is registered.
        Objects.requireNonNull(StreamPlugins.INSTANCE.getErrorHandler());
    }
}
