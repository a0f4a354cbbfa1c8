package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Loads the app's images into its views. The home screen asks it for a request manager for the
 * activity, builds a request for a drawable and hands it a view target.
 */
public class ImageLoader {
    public static ImageLoader instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Gives the request manager of an activity.
     */
    public static final class RequestManagerRetriever {
        public final ImageLoader imageLoader;

        public RequestManagerRetriever(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public ImageRequestManager get(Activity activity) {
            return new ImageRequestManager(imageLoader, activity);
        }
    }
}
