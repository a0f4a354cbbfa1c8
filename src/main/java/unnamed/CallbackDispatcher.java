/*
 * Delivers one stored API response to its callback when run. If the outer call's delegate has been
 * canceled, it reports an IOException with the message "Canceled" through onFailure instead.
 */
package unnamed;

import java.io.IOException;

public final class CallbackDispatcher implements Runnable {
    public final CallbackExecutorAdapter.ExecutorCall.ResponseDispatcher a;
    public final ApiCallback b;
    public final ApiResponse c;

    public CallbackDispatcher(CallbackExecutorAdapter.ExecutorCall.ResponseDispatcher dispatcher, ApiCallback apiCallback, ApiResponse apiResponse) {
        this.a = dispatcher;
        this.b = apiCallback;
        this.c = apiResponse;
    }

    @Override
    public final void run() {
        CallbackExecutorAdapter.ExecutorCall.ResponseDispatcher this$1 = this.a;
        ApiCallback callback = this.b;
        ApiResponse response = this.c;
        // Cancellation is checked when run executes, not when the task is built, so a cancel in
        // between still ends in onFailure.
        if (this$1.outer.delegate.isCanceled()) {
            callback.onFailure(this$1.outer, new IOException("Canceled"));
        } else {
            callback.onResponse(this$1.outer, response);
        }
    }
}
