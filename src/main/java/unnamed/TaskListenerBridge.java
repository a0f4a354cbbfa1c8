/*
 * Forwards a task's outcome to a TaskMonitor: cancellation, success and failure each go straight
 * to the monitor. onComplete instead runs a TaskRunnable for the finished task on the given
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerBridge<TResult, TContinuationResult> implements TaskCompletionListener<TContinuationResult>, ErrorCallback, TaskCancelListener, TaskCompleteListener {
    public final Executor executor;
    public final TaskBase continuation;
    public final TaskMonitor taskCompletionSource;

    public TaskListenerBridge(Executor executor, TaskBase continuation, TaskMonitor taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onCancel() {
        this.taskCompletionSource.cancel();
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.taskCompletionSource.setResult(tcontinuationresult);
    }

    @Override
    public final void onComplete(TaskHandle task) {
        // Work for the completed task runs on the executor rather than on the thread that reports
        // completion.
        this.executor.execute(new TaskRunnable(this, task));
    }

    @Override
    public final void onError(Exception e) {
        this.taskCompletionSource.setException(e);
    }
}
