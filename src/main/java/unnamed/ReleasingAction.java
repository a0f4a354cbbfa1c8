/*
 * Runs the wrapped action, then unsubscribes the worker in a finally block, so the worker is
 * released even when the action throws.
 */
package unnamed;

public class ReleasingAction implements Action {
    public final Scheduler.Worker worker;
    public final Action action;

    public ReleasingAction(ScheduleOwner owner, Action action, Scheduler.Worker worker) {
        this.action = action;
        this.worker = worker;
    }

    @Override
    public void call() {
        try {
            action.call();
        } finally {
            worker.unsubscribe();
        }
    }
}
