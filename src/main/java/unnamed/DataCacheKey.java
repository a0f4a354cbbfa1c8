/*
 * Combines two rs keys into one: the digest takes sourceKey and then signature, and equality and
 * hashing use both keys together.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey
implements rs {
    public final rs sourceKey;
    public final rs signature;

    public DataCacheKey(rs rs2, rs rs3) {
        this.sourceKey = rs2;
        this.signature = rs3;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Order matters: feeding signature first would produce a different digest for the same
        // pair of keys.
        this.sourceKey.b(messageDigest);
        this.signature.b(messageDigest);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataCacheKey)) return false;
        DataCacheKey other = (DataCacheKey)object;
        if (!this.sourceKey.equals(other.sourceKey)) return false;
        if (!this.signature.equals(other.signature)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int n = this.sourceKey.hashCode();
        // Example: key hashes 2 and 5 give 2 * 31 + 5 = 67, while the swapped pair gives 5 * 31 +
        // 2 = 157.
        return n * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return TextUtils2.startBuilder("DataCacheKey{sourceKey=").append(this.sourceKey).append(", signature=").append(this.signature).append('}').toString();
    }
}
