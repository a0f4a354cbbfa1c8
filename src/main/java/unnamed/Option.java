/*
 * Named option with a default value and an Updater, identified only by its key. equals and
 * hashCode use just the key, so two options with the same key but different defaults or updaters
 * are equal and collide in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    /**
     * Shared updater whose update method does nothing. of() supplies it to options created without
     * an updater.
     */
    public static final Updater<Object> DEFAULT_UPDATER = new Updater<Object>() {
        @Override
        public void update(final byte[] array, final Object o, final MessageDigest messageDigest) {
        }
    };
    public final T defaultValue;
    public final String key;
    public volatile byte[] cacheKeyBytes;
    public final Updater<T> updater;

    public Option(final String s, final T defaultValue, final Updater<T> updater) {
        // Rejects a null or empty key, because equals and hashCode rely on it.
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = s;
        this.defaultValue = defaultValue;
        // A null updater throws NullPointerException with the message "Argument must not be null".
        Objects.requireNonNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    public static <T> Option<T> of(final String s, final T t) {
        return new Option<>(s, t, (Updater<T>) DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Option && this.key.equals(((Option) o).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return TextUtils2.newBuilder("Option{key='").append(this.key).append('\'').append('}').toString();
    }

    public interface Updater<T> {
        void update(final byte[] p0, final T p1, final MessageDigest p2);
    }
}
