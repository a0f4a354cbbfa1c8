/*
 * Orders items by their on-screen bounds in reading order. A BoundsProvider fills two Rect fields,
 * which are overwritten on every call. Items compare by top edge, then left edge, then bottom,
 * then right, with the left and right comparisons reversed when rtl is true.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public class RectPositionComparator<T> implements Comparator<T> {
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final BoundsProvider<T> boundsProvider;
    public final boolean rtl;

    public RectPositionComparator(boolean rtl, BoundsProvider<T> boundsProvider) {
        this.rtl = rtl;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public int compare(T first, T second) {
        Rect firstBounds = firstRect;
        Rect secondBounds = secondRect;
        ((BoundsHelper.Adapter) boundsProvider).getBounds(first, firstBounds);
        ((BoundsHelper.Adapter) boundsProvider).getBounds(second, secondBounds);

        if (firstBounds.top < secondBounds.top)
            return -1;
        if (firstBounds.top > secondBounds.top)
            return 1;

        // Example: with equal tops and left edges of 10 and 20, the result is -1 left to right but
        // 1 when rtl, so the rightmost item sorts first.
        if (firstBounds.left < secondBounds.left)
            return rtl ? 1 : -1;
        if (firstBounds.left > secondBounds.left)
            return rtl ? -1 : 1;

        if (firstBounds.bottom < secondBounds.bottom)
            return -1;
        if (firstBounds.bottom > secondBounds.bottom)
            return 1;

        if (firstBounds.right < secondBounds.right)
            return rtl ? 1 : -1;
        if (firstBounds.right > secondBounds.right)
            return rtl ? -1 : 1;

        return 0;
    }
}
