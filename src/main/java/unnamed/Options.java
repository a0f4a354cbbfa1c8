/*
 * Keeps a map from ss options to values and serves as an rs key: the digest covers every stored
 * option and value, while equality and hashing come from the map alone. get falls back to the
 * option's b value when values.e(option) is negative.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options
implements rs {
    public final k6<ss<?>, Object> values = new o00<>();

    @Override
    public void b(MessageDigest messageDigest) {
        int n2 = 0;
        // Entries are walked by position below values.t; option.e caches option.d encoded with
        // charset rs.a, filled on first use and reused by later digests, and option.c receives
        // those bytes, the value and the digest.
        while (n2 < this.values.t) {
            ss option = (ss)this.values.h(n2);
            Object value = this.values.l(n2);
            ss.b updater = option.c;
            if (option.e == null) {
                option.e = option.d.getBytes(rs.a);
            }
            updater.a(option.e, value, messageDigest);
            ++n2;
        }
    }

    public <T> T get(ss<T> option) {
        // A non-negative values.e(option) returns the stored value even when that value is null;
        // only a negative result gives option.b.
        if (this.values.e(option) >= 0) return (T)this.values.getOrDefault(option, null);
        return option.b;
    }

    public void putAll(Options options) {
        this.values.i(options.values);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Options)) return false;
        Options options = (Options)object;
        return this.values.equals(options.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return TextUtils2.startBuilder("Options{values=").append(this.values).append('}').toString();
    }
}
