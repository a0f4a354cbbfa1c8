package unnamed;

/** A {@link RuntimeException} carrying an HTTP response's status code and message. */
public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(ApiResponse<?> response) {
        // For example, code 404 with message "Not Found" gives "HTTP 404 Not Found".
        super("HTTP " + response.raw.code + " " + response.raw.message);
        this.code = response.raw.code;
    }

    /** HTTP status code. */
    public int code() {
        return code;
    }

}
