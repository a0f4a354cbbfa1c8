package unnamed;

import android.content.Context;

/**
 * Starts the image requests of one screen.
 */
public class ImageRequestManager {
    public final ImageLoader imageLoader;
    public final Context context;

    public ImageRequestManager(ImageLoader imageLoader, Context context) {
        this.imageLoader = imageLoader;
        this.context = context;
    }
}
