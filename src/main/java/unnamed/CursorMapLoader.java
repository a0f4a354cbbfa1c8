/*
 * Runs one content-provider query and loads every row into a map from column 0 to column 1,
 * reading both columns as strings. A null cursor gives an empty map.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorMapLoader implements hu0 {
    public final eu0 loader;

    @Override
    public final Object a() {
        Map map;
        eu0 loader = this.loader;
        // The query uses projection eu0.b on loader.d, with no selection, arguments or sort order.
        Cursor cursor = loader.c.query(loader.d, eu0.b, null, null, null);
        if (cursor == null) {
            map = Collections.emptyMap();
        } else {
            try {
                int count = cursor.getCount();
                // A cursor with no rows returns the shared immutable empty map, and the finally
                // block still closes the cursor on this early return.
                if (count == 0) {
                    Map emptyMap = Collections.emptyMap();
                    return emptyMap;
                }

                // Results of 256 rows or fewer go into a k6 sized to the count. Larger results use
                // a HashMap with load factor 1.0, whose threshold is at least count, so filling it
                // never rehashes.
                Map map2 = count <= 256 ? new k6(count) : new HashMap(count, 1.0f);

                // Rows are read in cursor order, so when two rows share a key the later value
                // replaces the earlier one.
                while (cursor.moveToNext()) {
                    ((Map) map2).put(cursor.getString(0), cursor.getString(1));
                }
                map = map2;

            } finally {
                cursor.close();
            }
        }
        return map;
    }

    public CursorMapLoader(eu0 loader) {
        this.loader = loader;
    }
}
