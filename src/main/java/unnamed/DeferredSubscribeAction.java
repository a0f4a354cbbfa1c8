/*
 * Defers building an Observable until subscription time: each subscribe calls the supplier again,
 * so every subscriber gets a fresh source, and then subscribes a wrapper around the subscriber to
 * that source.
 */
package unnamed;

public final class DeferredSubscribeAction<T> implements Observable.OnSubscribe {

    public final Supplier<? extends Observable<? extends T>> supplier;
    
    public DeferredSubscribeAction(
            Supplier<? extends Observable<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void onSubscribe(
            Object o) {
        Producer subscriber = (Producer)o;
        Observable observ;
        try {
            observ = (Observable)this.supplier.call();
        }
        catch(Throwable e) {
            CollectionUtils.signalError(e, subscriber);
            return;
        }
        observ.subscribe(new SubscriberWrapper(subscriber, subscriber));
    }
}
