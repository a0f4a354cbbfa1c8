/*
 * Strategy that derives a single scale factor from a rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScaleCalculator {
    float calculateScale(RectF rect);
}
