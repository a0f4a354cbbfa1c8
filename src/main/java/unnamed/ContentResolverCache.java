package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the value behind a content URI (first column of the first row) and keeps it, so each URI
 * is queried once.
 */
public final class ContentResolverCache {
    private static final Map<Uri, String> values = new HashMap<>();

    public static synchronized String get(ContentResolver resolver, Uri uri) {
        if (values.containsKey(uri)) {
            return values.get(uri);
        }
        String value = null;
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        values.put(uri, value);
        return value;
    }
}
