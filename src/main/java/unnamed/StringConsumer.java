package unnamed;

public final class StringConsumer implements ErrorHandler {
    public final AuthCallback output;

    @Override
    public final void handle(Object val) {
        // A null val throws here instead of reaching onError.
        this.output.onError(val.toString());
    }

    public StringConsumer(AuthCallback callback) {
        this.output = callback;
    }
}
