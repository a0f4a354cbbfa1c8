package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The cache signature of each package's installed version, built once per package.
 */
public final class VersionSignatures {
    public static final ConcurrentMap<String, CacheKey> PACKAGE_SIGNATURES = new ConcurrentHashMap<>();
}
