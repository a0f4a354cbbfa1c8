package unnamed;

/**
 * A cache key made of one object, equal to another made of an equal object.
 */
public final class ObjectCacheKey implements CacheKey {
    public final Object object;

    public ObjectCacheKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectCacheKey && object.equals(((ObjectCacheKey) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
