package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards a scroll by the stored offset to the app bar behavior.
 */
public class AppBarScrollListener implements NestedScrollListener {

    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final View child;
    /**
     * Fixed at construction; every call passes the same offset.
     */
    public final int offset;

    public AppBarScrollListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View child, int offset) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.child = child;
        this.offset = offset;
    }

    /**
     * Passes the stored offset to the behavior.
     *
     * @param target   the view the action is performed on
     * @param callback the action arguments
     * @return always true
     */
    @Override
    public boolean onNestedFling(View target, NestedScrollListener.NestedScrollCallback callback) {
        // A new zeroed two-element array is passed on each call.
        behavior.L(coordinatorLayout, appBarLayout, child, offset, new int[] {0, 0});
        return true;
    }
}
