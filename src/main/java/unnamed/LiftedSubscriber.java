/*
 * Subscribes through an operator. The incoming SubscriberWrapper goes to the operator, or to the
 * operator returned by the StreamHooks.onLift hook when that hook is set. The resulting subscriber
 * is started and then handed to the source.
 */
package unnamed;

public final class LiftedSubscriber<T, R> implements EventStream.Source {
    public final EventStream.SubscriberMapper<? extends R, ? super T> operator;
    public final EventStream.Source<T> source;

    public LiftedSubscriber(EventStream.Source<T> onSubscribe, EventStream.SubscriberMapper<? extends R, ? super T> mapper) {
        this.source = onSubscribe;
        this.operator = mapper;
    }

    @Override
    public void call(Object obj) {
        SubscriberWrapper subscriberWrapper = (SubscriberWrapper) obj;
        try {
            Func operator = this.operator;
            Func hook = StreamHooks.onLift;
            SubscriberWrapper call = (SubscriberWrapper) (hook != null ? (EventStream.SubscriberMapper) hook.call(operator) : operator).call(subscriberWrapper);
            // Failures after lifting go to the lifted subscriber, while failures while applying
            // the operator go to the original one; both are first passed to
            // CollectionUtils.handleError.
            try {
                call.onStart();
                this.source.call(call);
            } catch (Throwable th) {
                CollectionUtils.handleError(th);
                call.onError(th);
            }
        } catch (Throwable th2) {
            CollectionUtils.handleError(th2);
            subscriberWrapper.onError(th2);
        }
    }
}
