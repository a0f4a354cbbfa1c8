/*
 * Scheduler whose workers run actions on the calling thread. An action scheduled from inside a
 * running action is queued and runs after the current one returns. Each worker keeps a priority
 * queue ordered by time and then sequence, a work-in-progress counter that lets only one caller
 * drain at a time, and a subscription that makes schedule drop new actions once it is
 * unsubscribed.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {
  public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

  @Override
  public Scheduler.Worker createWorker() {
    return new TrampolineWorker();
  }

  public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
    public final PriorityBlockingQueue<TimedAction> queue;
    public final AtomicInteger wip;
    public final AtomicInteger sequence;
    public final AtomicSubscription innerSubscription;

    public TrampolineWorker() {
      sequence = new AtomicInteger();
      queue = new PriorityBlockingQueue<TimedAction>();
      innerSubscription = new AtomicSubscription();
      wip = new AtomicInteger();
    }

    @Override
    public Disposable schedule(Action action) {
      final long execTime = System.currentTimeMillis();

      Disposable s;
      // After unsubscribe, the action is dropped and the shared LockHolder instance is returned.
      if (innerSubscription.isUnsubscribed()) {
        s = LockHolder.INSTANCE;
      } else {
        // The sequence number orders actions scheduled in the same millisecond by their arrival.
        TimedAction timedAction = new TimedAction(action, execTime, sequence.incrementAndGet());
        queue.add(timedAction);

        // Only the first caller drains the queue; nested calls just enqueue
        if (wip.getAndIncrement() == 0) {
          // Suppose A runs and schedules B: B's call raises wip from 1 to 2 and returns. When A
          // finishes, wip drops to 1, so B is polled and run; wip then reaches 0 and the loop
          // ends.
          do {
            TimedAction polled = queue.poll();

            if (polled != null) {
              polled.action.call();
            }

          } while (wip.decrementAndGet() > 0);
          s = LockHolder.INSTANCE;
        } else {
          // A nested caller gets a subscription wrapping a ListenerRemover for this worker and its
          // queued action.
          s = new AtomicSubscription(new ListenerRemover(this, timedAction));
        }
      }

      return s;
    }

    @Override
    public void unsubscribe() {
      innerSubscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
      return innerSubscription.isUnsubscribed();
    }
  }

  public static final class TimedAction implements Comparable<TimedAction> {
    public final Action action;
    public final Long execTime;
    public final int sequence;

    public TimedAction(Action action, Long execTime, int sequence) {
      this.action = action;
      this.execTime = execTime;
      this.sequence = sequence;
    }

    @Override
    public int compareTo(TimedAction that) {
      // Earlier times come first; equal times fall back to the lower sequence.
      int result = execTime.compareTo(that.execTime);
      if (result == 0) {
        result = this.sequence < that.sequence ? -1 : (this.sequence == that.sequence ? 0 : 1);
      }
      return result;
    }
  }
}
