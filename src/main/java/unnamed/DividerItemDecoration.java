/*
 * RecyclerView decoration that draws the theme's list divider drawable after each item. The
 * constructor loads the drawable and fixes the orientation. d reserves room for the divider after
 * each child, and e paints it into that room; both follow the same orientation value. A missing
 * drawable turns both into no-ops instead of failing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class DividerItemDecoration extends RecyclerView.k {
    /**
     * Style attributes resolved in the constructor; index 0 is the theme's listDivider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    // 0 = horizontal, 1 = vertical
    public int orientation;

    public Drawable divider;

    public final Rect bounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        // The drawable is read and the TypedArray recycled before the orientation is checked, so a
        // bad orientation still releases the array.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        if (divider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        // Only 0 and 1 are accepted; any other value throws.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.w state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Vertical lists reserve the divider's intrinsic height below each child, and horizontal
        // lists reserve its intrinsic width to the right.
        if (orientation == 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void e(Canvas c, RecyclerView parent, RecyclerView.w state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == 1) {
            c.save();
            final int left;
            final int right;
            // When the RecyclerView clips to its padding, dividers span only the padded width and
            // the canvas is clipped to the padded area. Otherwise they span the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.L(child, bounds);
                // Adding the rounded translationY keeps the divider under a child that is
                // animating. Example: bounds.bottom 200, translationY 3.6 and intrinsic height 2
                // give bottom 204 and top 202.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // The save and restore calls pair around the clip, so the clip does not carry over
            // into later drawing on the same canvas.
            c.restore();
        } else {
            c.save();
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.l layoutManager = parent.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                RecyclerView.L(child, bounds);
                // Mirrors the vertical case: the divider's right edge follows the child's right
                // bound plus its rounded translationX, and its width is the intrinsic width.
                final int right = bounds.right + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            c.restore();
        }
    }
}
