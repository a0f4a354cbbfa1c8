/*
 * Bridges a task's outcome into a TaskMonitor. Cancel, error and success are forwarded straight to
 * completionSource on the calling thread. Completion instead hands the finished task to a
 * ContinueWithRunnable run on executor, so the executor decides where the continuation runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationCallbacks<TResult, TContinuationResult> implements TaskCompletionListener<TContinuationResult>, ErrorCallback, TaskCancelListener, TaskCompleteListener {
   public final Executor executor;
   public final Continuation task;
   public final TaskMonitor completionSource;

   public ContinuationCallbacks(Executor executor, Continuation task, TaskMonitor completionSource) {
      this.executor = executor;
      this.task = task;
      this.completionSource = completionSource;
   }

   @Override
   public final void onCancel() {
      this.completionSource.setCanceled();
   }

   @Override
   public final void onComplete(Task completedTask) {
      // A new runnable is built for each completion and gets this object together with the
      // finished task.
      this.executor.execute(new ContinueWithRunnable(this, completedTask));
   }

   @Override
   public final void onError(Exception e) {
      this.completionSource.setException(e);
   }

   @Override
   public final void onSuccess(TContinuationResult result) {
      this.completionSource.setResult(result);
   }
}
