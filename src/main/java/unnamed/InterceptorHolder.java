/*
 * Wraps an interceptor, applying the registered hook once at construction; hooks registered later
 * do not change holders already built.
 */
package unnamed;

public class InterceptorHolder {
    public final Interceptor interceptor;

    public InterceptorHolder(Interceptor interceptor1) {
        // A registered hook may replace the given interceptor.
        Mapper<Interceptor, Interceptor> hook = RxHooks.completableObserverHook;
        interceptor = hook != null ? hook.apply(interceptor1) : interceptor1;
    }

    public interface Interceptor extends ErrorHandler<CompletionSubscriber> {

    }

}
