/*
 * Dismisses a view through its SwipeDismissBehavior without a gesture: when the behavior allows
 * it, the view is moved one full width sideways, made transparent and handed to the dismiss
 * listener, and true is returned.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissListener implements NestedScrollListener {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public boolean onAction(View view, NestedScrollListener.NestedScrollCallback callback) {
        if (!this.behavior.canSwipeDismissView(view)) {
            // Returning false reports the action as not handled and leaves the view untouched.
            return false;
        }
        // Layout direction 1 is right-to-left.
        boolean isRtl = ViewUtils.LayoutImpl.getLayoutDirection(view) == 1;
        int direction = this.behavior.swipeDirection;
        boolean dismissToLeft = true;
        // The view goes left only for direction 0 in a right-to-left layout or direction 1 in a
        // left-to-right one; for example, a 300 px wide view with direction 0 in a left-to-right
        // layout is offset by +300.
        if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            dismissToLeft = false;
        }
        int width = view.getWidth();
        if (dismissToLeft) {
            width = -width;
        }
        ViewUtils.offsetLeftAndRight(view, width);
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener listener = this.behavior.listener;
        if (listener != null) {
            ((ViewDismissListener) listener).onDismiss(view);
        }
        return true;
    }
}
