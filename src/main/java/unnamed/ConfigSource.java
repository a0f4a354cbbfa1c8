package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * A configuration read from a content URI, with the application context it is read through.
 */
public class ConfigSource {
    public static Context context;

    public final Uri contentUri;

    public ConfigSource(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
