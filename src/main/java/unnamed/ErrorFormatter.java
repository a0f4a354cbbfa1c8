/*
 * Lazily created single instance that maps an HTTP status code to one of three message texts.
 */
package unnamed;

/**
 * The message shown for a non-successful HTTP status.
 */
public class ErrorFormatter {
    public static ErrorFormatter instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ErrorFormatter getInstance() {
        if (instance == null) {
            instance = new ErrorFormatter();
        }
        return instance;
    }

    /**
     * 401 and 403 give the unauthorized text, 408 and 504 the timed-out text, and anything else,
     * such as 404 or 500, the default.
     */
    public String format(int code) {
        if (code == 401 || code == 403) {
            return DialogMessage.UNAUTHORIZED_REQUEST.toMessageObject().getMessage();
        }
        if (code == 408 || code == 504) {
            return DialogMessage.TIMED_OUT_REQUEST.toMessageObject().getMessage();
        }
        return DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage();
    }
}
