package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the handler's thread (the main thread before API 28).
 */
public class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
