/*
 * Executor that queues each command on the main looper's handler, so the command runs later on the
 * main thread even when execute is called from it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {

    public final Handler mainHandler = new MainLooperHandler(Looper.getMainLooper());

    public MainThreadExecutor2() {
    }

    @Override
    public final void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
