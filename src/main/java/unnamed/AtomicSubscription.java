/*
 * Disposable that wraps an optional action. Disposing swaps in a shared no-op sentinel, which also
 * marks the disposed state, so the held action runs at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscription extends Object implements DisposableResource {
   public static final Command UNSUBSCRIBED = new Command() {
      @Override
      public void call() {
      }
   };
   public final AtomicReference<Command> action;

   public AtomicSubscription() {
      super();
      this.action = new AtomicReference<>();
   }

   public AtomicSubscription(Command action) {
      super();
      this.action = new AtomicReference<>(action);
   }

   @Override
   public boolean isDisposed() {
      return action.get() == AtomicSubscription.UNSUBSCRIBED;
   }

   @Override
   public void dispose() {
      Command current = action.get();
      // The plain read skips the swap once disposed. getAndSet hands the real action to only one
      // caller, and a null action is swapped out without being called.
      if (current != AtomicSubscription.UNSUBSCRIBED && ((current = action.getAndSet(AtomicSubscription.UNSUBSCRIBED)) != null && current != AtomicSubscription.UNSUBSCRIBED)) {
         current.call();
      }
   }
}
