/*
 * Lays children out left to right in rows, starting a new row whenever the next child would pass
 * the right edge, unless singleLine is set. onMeasure runs the same wrapping pass to find the
 * width and height the rows need. onLayout repeats it to place each child, mirrors positions for
 * right-to-left layout, tags every child with its row index and leaves the row count in rowCount.
 * Spacing values come from styled attributes in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lk.efutures.R;

import java.util.concurrent.atomic.AtomicInteger;

public class FlowLayout extends ViewGroup {

    /**
     * Set only by onLayout: zero with no children, otherwise the number of rows the last layout
     * pass used.
     */
    public int rowCount;
    public boolean singleLine = false;
    public int lineSpacing;
    public int itemSpacing;

    public FlowLayout(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }
        rowCount = 1;
        AtomicInteger sharedCounter = Executors2.sharedCounter;
        int rtl;
        if (((Executors2.LayoutHelper) null).getLayoutDirection(this) == 1) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        int startPadding;
        if (rtl != 0) {
            startPadding = getPaddingRight();
        } else {
            startPadding = getPaddingLeft();
        }
        int endPadding = rtl != 0 ? getPaddingLeft() : getPaddingRight();
        int paddingTop = getPaddingTop();
        int availableWidth = right - left - endPadding;
        int x = startPadding;
        int y = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // Hidden children take no space and get row index -1 instead of a real row.
                child.setTag(R.id.row_index_key, Integer.valueOf(-1));
            } else {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int startMargin;
                int endMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    startMargin = MarginUtils.getStartMargin(params);
                    endMargin = MarginUtils.getEndMargin(params);
                } else {
                    endMargin = 0;
                    startMargin = 0;
                }
                int childStart = x + startMargin;
                int childEnd = child.getMeasuredWidth() + childStart;
                // After a wrap the child restarts at startPadding and the new row begins
                // lineSpacing below the bottom of the child placed last, since paddingTop is
                // reused to hold that bottom edge; a first child too wide on its own still wraps,
                // leaving row 0 empty.
                if (!singleLine && childEnd > availableWidth) {
                    y = lineSpacing + paddingTop;
                    rowCount++;
                    x = startPadding;
                }
                child.setTag(R.id.row_index_key, Integer.valueOf(rowCount - 1));
                int childStart2 = x + startMargin;
                int childEnd2 = child.getMeasuredWidth() + childStart2;
                paddingTop = child.getMeasuredHeight() + y;
                if (rtl != 0) {
                    // Mirrors the span across availableWidth: with availableWidth 300, x 10, start
                    // margin 4 and width 50, the child covers 236 to 286 instead of 14 to 64.
                    child.layout(availableWidth - childEnd2, y, availableWidth - x - startMargin, paddingTop);
                } else {
                    child.layout(childStart2, y, childEnd2, paddingTop);
                }
                int gap = startMargin + endMargin;
                // Start of the next child: x 10, width 50, margins 4 and 6 and itemSpacing 8 give
                // 78.
                x += child.getMeasuredWidth() + gap + itemSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size1 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode1 = View.MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED width gives Integer.MAX_VALUE, so limit is never exceeded and no row
        // wraps while measuring.
        int maxWidth = mode != View.MeasureSpec.AT_MOST && mode != View.MeasureSpec.EXACTLY ? Integer.MAX_VALUE : size;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int limit = maxWidth - getPaddingRight();
        int y = paddingTop;
        int maxRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int leftMargin;
                int rightMargin;
                // Measuring reads leftMargin and rightMargin directly.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = params.leftMargin + 0;
                    rightMargin = params.rightMargin + 0;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                int childStart = paddingLeft + leftMargin;
                if (child.getMeasuredWidth() + childStart > limit && !isSingleLine()) {
                    paddingLeft = getPaddingLeft();
                    y = paddingTop + lineSpacing;
                }
                int childStart2 = paddingLeft + leftMargin;
                int childEnd = child.getMeasuredWidth() + childStart2;
                paddingTop = child.getMeasuredHeight() + y;
                // maxRight keeps the farthest right edge of any child, so the widest row sets the
                // content width.
                if (childEnd > maxRight) {
                    maxRight = childEnd;
                }
                int gap = leftMargin + rightMargin;
                paddingLeft = child.getMeasuredWidth() + gap + itemSpacing + paddingLeft;
                if (i == getChildCount() - 1) {
                    // Only the child at the last index adds its right margin to maxRight, and only
                    // when that child is not GONE.
                    maxRight += rightMargin;
                }
            }
        }
        int contentWidth = getPaddingRight() + maxRight;
        int contentHeight = getPaddingBottom() + paddingTop;
        // AT_MOST caps the content size at the given size, EXACTLY keeps the given size, and any
        // other mode uses the content size; the height follows the same rule.
        if (mode != View.MeasureSpec.AT_MOST) {
            if (mode != View.MeasureSpec.EXACTLY) {
                size = contentWidth;
            }
        } else {
            size = Math.min(contentWidth, size);
        }
        if (mode1 != View.MeasureSpec.AT_MOST) {
            if (mode1 != View.MeasureSpec.EXACTLY) {
                size1 = contentHeight;
            }
        } else {
            size1 = Math.min(contentHeight, size1);
        }
        setMeasuredDimension(size, size1);
    }

    /**
     * Setters only store the value; nothing here requests a new measure or layout, so the change
     * shows on the next pass.
     */
    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public FlowLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Attribute index 1 supplies lineSpacing and index 0 itemSpacing, both defaulting to 0
        // pixels; the array is recycled once read.
        TypedArray array = context.getTheme().obtainStyledAttributes(set, StyleableAttributes.FlowLayout, 0, 0);
        lineSpacing = array.getDimensionPixelSize(1, 0);
        itemSpacing = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }
}
