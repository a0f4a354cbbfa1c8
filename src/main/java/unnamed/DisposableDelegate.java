/*
 * Forwards dispose and isDisposed to its own DisposableHolder, created with the object, so its
 * state is exactly the holder's.
 */
package unnamed;

public final class DisposableDelegate implements Disposable {

   public final DisposableHolder delegate = new DisposableHolder();

   @Override
   public void dispose() {
      this.delegate.dispose();
   }

   @Override
   public boolean isDisposed() {
      return this.delegate.isDisposed();
   }
}
