/*
 * Mutable holder of the parts an image-loading setup is assembled from: engine, pools, caches,
 * executors, factories and default request settings. Only the decoder registry and the default
 * request options start with a value; every other field stays null until a caller assigns it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A builder class for setting default structural classes for
 * {@link com.bumptech.glide.Glide Glide} to use.
 */
public final class GlideBuilder {
    /**
     * Decoders keyed by class, filled in place since the map reference itself is final.
     */
    public final Map<Class<?>, ResourceDecoder<?, ?>> decoderRegistry = new ArrayMap<>();
    public Engine engine;
    public BitmapPool bitmapPool;
    public ValueStore arrayPool;
    public MemoryCache memoryCache;
    public ConnectivityMonitorFactory connectivityMonitorFactory;
    public Executor2 diskCacheExecutor;
    public Executor2 sourceExecutor;
    public RequestManagerFactory.Builder requestManagerFactory;
    public MemoryCacheFactory.Factory memoryCacheFactory;
    public MemorySizeCalculator memorySizeCalculator;
    public Executor2 animationExecutor;
    public List<RequestListener<Object>> defaultRequestListeners;
    public RequestOptions defaultRequestOptions = new RequestOptions();
}
