/*
 * Wraps an Action as a Runnable that can be cancelled. The object's own reference holds the thread
 * running it. composite gathers what must be disposed together: a parent remover chosen by the
 * constructor and FutureCanceller entries added through addFuture. run records the thread and
 * calls the action. It reports any throwable to RxHooks and to the thread's uncaught-exception
 * handler. It always ends by disposing composite.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Thread> implements Runnable, Disposable {
   private static final long serialVersionUID = -3962399486978279857L;
   public final Action action;
   public final CompositeDisposable composite;

   public RunnableDisposable(Action action, CompositeDisposable parent) {
      this.action = action;
      // The remover sits in composite from the start and takes this runnable out of parent on
      // disposal.
      this.composite = new CompositeDisposable(new RunnableDisposable.CompositeRemover(this, parent));
   }

   public RunnableDisposable(Action action, DisposableContainer container) {
      this.action = action;
      this.composite = new CompositeDisposable(new RunnableDisposable.SchedulerDisposer(this, container));
   }

   /**
    * With no parent, composite starts empty and holds only the cancellers added later through
    * addFuture.
    */
   public RunnableDisposable(Action action) {
      this.action = action;
      this.composite = new CompositeDisposable();
   }

   public void addFuture(Future<?> future) {
      // Each future gets its own canceller, so disposing reaches every future added so far.
      this.composite.add(new RunnableDisposable.FutureCanceller(future));
   }

   @Override
   public void dispose() {
      // Both run's finally block and an outside caller can reach here; reading disposed first
      // skips the call once disposal has happened.
      if (!this.composite.disposed) {
         this.composite.dispose();
      }
   }

   @Override
   public boolean isDisposed() {
      return this.composite.disposed;
   }

   @Override
   public void run() {
      try {
         // The thread is published before call(), so a dispose issued from inside the action can
         // recognise its own thread.
         this.lazySet(Thread.currentThread());
         this.action.call();
      } catch (MissingOnErrorException e) {
         // Both catch blocks wrap the throwable and report it twice, once to RxHooks and once to
         // the thread's handler. The only difference is the message, which asks for onError
         // handling when a MissingOnErrorException was thrown.
         IllegalStateException error = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
         RxHooks.reportUncaughtError(error);
         Thread thread = Thread.currentThread();
         // On a live thread, getUncaughtExceptionHandler falls back to the thread group when no
         // handler is set, so a handler is present here.
         thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
      } catch (Throwable e) {
         IllegalStateException error = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
         RxHooks.reportUncaughtError(error);
         Thread thread = Thread.currentThread();
         thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
      } finally {
         // Runs on success and failure alike, so cleanup happens on every exit path.
         this.dispose();
      }
   }

   /**
    * Removes the owner from a parent composite at most once: compareAndSet lets only the first
    * dispose call through.
    */
   public static final class CompositeRemover extends AtomicBoolean implements Disposable {
      private static final long serialVersionUID = 247232374289553518L;
      public final CompositeDisposable composite;
      public final RunnableDisposable owner;

      public CompositeRemover(RunnableDisposable owner, CompositeDisposable composite) {
         this.owner = owner;
         this.composite = composite;
      }

      @Override
      public void dispose() {
         if (this.compareAndSet(false, true)) {
            CompositeDisposable parent = this.composite;
            RunnableDisposable action = this.owner;
            // The unlocked check is a shortcut; the state is read again under the parent's lock
            // because it can change in between.
            if (!parent.disposed) {
               boolean removed;
               synchronized (parent) {
                  List<Disposable> disposables = parent.disposables;
                  if (parent.disposed || disposables == null) {
                     return;
                  }

                  // remove returns false when the parent already dropped the owner, and then the
                  // owner is not disposed from here.
                  removed = disposables.remove(action);
               }

               if (removed) {
                  // The owner is disposed outside the lock, so its own cleanup does not run while
                  // the parent is held.
                  action.dispose();
               }
            }
         }
      }

      @Override
      public boolean isDisposed() {
         // Reports the owner's state rather than this flag.
         return this.owner.composite.disposed;
      }
   }

   /**
    * Uses the same once-only gate, but hands the owner to the container's remove and leaves any
    * further disposal to that container.
    */
   public static final class SchedulerDisposer extends AtomicBoolean implements Disposable {
      private static final long serialVersionUID = 247232374289553518L;
      public final DisposableContainer scheduler;
      public final RunnableDisposable owner;

      public SchedulerDisposer(RunnableDisposable owner, DisposableContainer scheduler) {
         this.owner = owner;
         this.scheduler = scheduler;
      }

      @Override
      public void dispose() {
         if (this.compareAndSet(false, true)) {
            this.scheduler.remove(this.owner);
         }
      }

      @Override
      public boolean isDisposed() {
         return this.owner.composite.disposed;
      }
   }

   /**
    * An inner class, so it reads the running thread from its enclosing RunnableDisposable.
    */
   public final class FutureCanceller implements Disposable {
      public final Future<?> future;

      public FutureCanceller(Future<?> future) {
         this.future = future;
      }

      @Override
      public void dispose() {
         // never interrupt the thread that is running this action
         if (RunnableDisposable.this.get() != Thread.currentThread()) {
            this.future.cancel(true);
         } else {
            // cancel(false) stops a future that has not started yet; one already running carries
            // on.
            this.future.cancel(false);
         }
      }

      @Override
      public boolean isDisposed() {
         return this.future.isCancelled();
      }
   }
}
