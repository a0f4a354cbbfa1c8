/*
 * Three fixed caching strategies that say whether raw data, decoded resources, data from a given
 * origin, or transformed output should be cached; callers pick one constant and query it. NONE
 * refuses everything, ALL caches both data and resources, and RESOURCE caches data but not
 * resources.
 */
package unnamed;

public abstract class CachePolicy {
    public static final CachePolicy ALL = new CachePolicy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataSourceCacheable(DataOrigin dataSource) {
            // ALL treats only remotely fetched data as cacheable; disk cache, memory cache and
            // local origins give false.
            return dataSource == DataOrigin.REMOTE;
        }

        @Override
        public boolean shouldCacheTransformed(boolean z, DataOrigin dataSource, EncodeMode encodedStrategy) {
            // Because && binds tighter than ||, this reads ((z && DATA_DISK_CACHE) || LOCAL) &&
            // TRANSFORMED; for example z=false with LOCAL and TRANSFORMED gives true, while
            // z=false with DATA_DISK_CACHE gives false.
            return (z && dataSource == DataOrigin.DATA_DISK_CACHE || dataSource == DataOrigin.LOCAL) && encodedStrategy == EncodeMode.TRANSFORMED;
        }
    };
    public static final CachePolicy NONE = new CachePolicy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataSourceCacheable(DataOrigin dataSource) {
            return false;
        }

        @Override
        public boolean shouldCacheTransformed(boolean z, DataOrigin dataSource, EncodeMode encodedStrategy) {
            return false;
        }
    };
    public static final CachePolicy RESOURCE = new CachePolicy() {
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean shouldCacheTransformed(boolean z, DataOrigin dataSource, EncodeMode encodedStrategy) {
            return false;
        }

        @Override
        public boolean isDataSourceCacheable(DataOrigin dataSource) {
            // Any origin other than the data disk cache or the memory cache, including REMOTE and
            // LOCAL, counts as cacheable, so data served from either cache is reported as not
            // cacheable.
            return (dataSource == DataOrigin.DATA_DISK_CACHE || dataSource == DataOrigin.MEMORY_CACHE) ? false : true;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isDataSourceCacheable(DataOrigin dataSource);

    public abstract boolean isResourceCacheable();

    /**
     * Of the three constants, only ALL can return true here; z only matters when the origin is
     * DATA_DISK_CACHE.
     */
    public abstract boolean shouldCacheTransformed(boolean z, DataOrigin dataSource, EncodeMode encodedStrategy);
}
