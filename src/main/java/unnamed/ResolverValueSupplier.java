/*
 * Supplies a value for the data source's content URI. Each get takes the content resolver from
 * ConfigSource's static context and asks ContentResolverCache for that URI.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.Objects;

public final class ResolverValueSupplier implements ValueSupplier {
    public final ConfigSource dataSource;

    public ResolverValueSupplier(ConfigSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object get() {
        ConfigSource dataSource = this.dataSource;
        Objects.requireNonNull(dataSource);
        ContentResolver contentResolver = ConfigSource.context.getContentResolver();
        return ContentResolverCache.get(contentResolver, dataSource.contentUri);
    }
}
