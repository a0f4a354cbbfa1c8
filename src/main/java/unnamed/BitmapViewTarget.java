package unnamed;

import android.widget.ImageView;

/**
 * Shows a bitmap result in an ImageView.
 */
public class BitmapViewTarget extends ViewImageTarget {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
