/*
 * Task completion listener that hands follow-up work to an executor. Each completed task is
 * wrapped, together with this dispatcher, in a DispatchRunnable, which can reach the continuation
 * and monitor held here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher extends Object implements TaskCompleteListener {
   public final Executor executor;
   public final ContinuationStep continuation;
   public final TaskMonitor monitor;

   @Override
   public final void onComplete(PendingTask task) {
      PendingTask task2 = task;
      // The completed task is not handled inline; it runs whenever the executor schedules it.
      executor.execute(new DispatchRunnable(this, task2));
   }

   public ExecutorDispatcher(Executor executor, ContinuationStep continuation, TaskMonitor taskMonitor) {
      super();
      this.executor = executor;
      this.continuation = continuation;
      monitor = taskMonitor;
   }
}
