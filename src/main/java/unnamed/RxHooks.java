/*
 * Global, replaceable hooks that wrap values at assembly, subscribe and error points, each with a
 * default implementation. The fields are volatile so a hook set on one thread is seen by others.
 * Each apply method passes its input through unchanged when the hook is null; reportUncaughtError
 * routes errors to a handler and falls back to the thread's uncaught-exception handler.
 */
package unnamed;

public final class RxHooks {

    public static volatile OnSubscribeHook<Throwable, Throwable> errorSubscribeHook =
            new DefaultErrorSubscribeHook();

    public static volatile OnSubscribeHook<Action, Action> observableAssemblyHook =
            new NonNullMapper();

    public static volatile OnSubscribeHook<Disposable, Disposable> disposableAssemblyHook =
            new DefaultDisposableAssemblyHook();

    public static volatile ErrorHandler<Throwable> errorHandler =
            new ErrorLogger();

    public static volatile OnSubscribeHook<Throwable, Throwable> errorAssemblyHook =
            new ThrowableMapper();

    public static volatile BiFunctionHook<InterceptorHolder, InterceptorHolder.Interceptor, InterceptorHolder.Interceptor> completableSubscribeHook =
            new DefaultCompletableSubscribeHook();

    public static volatile BiFunctionHook<Observable, Observable.OnSubscribe, Observable.OnSubscribe> singleSubscribeHook =
            new ComponentBinder();

    public static volatile OnSubscribeHook<Observable.SingleEmitter, Observable.SingleEmitter> singleAssemblyHook =
            new DefaultSingleAssemblyHook();

    public static volatile OnSubscribeHook<InterceptorHolder.Interceptor, InterceptorHolder.Interceptor> completableObserverHook =
            new DefaultCompletableObserverHook();

    public static volatile OnSubscribeHook<Observable.OnSubscribe, Observable.OnSubscribe> singleObserverHook =
            new DefaultSingleObserverHook();

    @SuppressWarnings("unchecked")
    public static <T> Observable.OnSubscribe<T> wrapSingleObserver(Observable.OnSubscribe<T> observer) {
        // The hook is read once into a local so a concurrent reassignment cannot null it between
        // the check and the call.
        OnSubscribeHook<Observable.OnSubscribe, Observable.OnSubscribe> f = singleObserverHook;
        return f != null ? f.apply(observer) : observer;
    }

    public static void reportUncaughtError(Throwable error) {
        ErrorHandler<Throwable> handler = errorHandler;
        // With no handler set, the error goes straight to the thread's uncaught-exception handler.
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable innerError) {
                System.err.println(TextUtils2.newBuilder("The onError handler threw an Exception. It shouldn't. => ")
                        .append(innerError.getMessage()).toString());
                innerError.printStackTrace();
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), innerError);
            }
        }

        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
    }

    public static Throwable assembleError(Throwable error) {
        // Same single-read pattern: a null hook returns the error unchanged.
        OnSubscribeHook<Throwable, Throwable> f = errorSubscribeHook;
        return f != null ? f.apply(error) : error;
    }

    public static Action assembleObservable(Action source) {
        OnSubscribeHook<Action, Action> f = observableAssemblyHook;
        return f != null ? f.apply(source) : source;
    }

}
