package unnamed;

import android.widget.ImageView;

/**
 * The ImageView an image request shows its result in.
 */
public abstract class ViewImageTarget {
    public final ImageView view;

    public ViewImageTarget(ImageView view) {
        this.view = view;
    }
}
