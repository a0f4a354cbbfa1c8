/*
 * Subscriber that reacts only to errors, passing each one to the error consumer given at
 * construction; the next and complete actions handed to the constructor are not kept, so onNext
 * and onComplete do nothing.
 */
package unnamed;

public final class ActionSubscriber<T> implements Subscriber<T> {

    public final Consumer<? super Throwable> errorAction;
    
    public ActionSubscriber(
            Consumer<? super T> next,
            Consumer<? super Throwable> error,
            Action complete) {
        this.errorAction = error;
    }

    @Override
    public void onError(
            Throwable t) {
        this.errorAction.accept(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(
            T obj) {
    }
}
