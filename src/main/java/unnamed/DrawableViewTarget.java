package unnamed;

import android.widget.ImageView;

/**
 * Shows a drawable result in an ImageView.
 */
public class DrawableViewTarget extends ViewImageTarget {
    public DrawableViewTarget(ImageView view) {
        super(view);
    }
}
