/*
 * Applies a fixed state. Each perform call passes the state captured at construction to the
 * behavior's J method, ignores the callback argument and returns true to report the action as
 * handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateListener implements NestedScrollListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override // unnamed.NestedScrollListener
    public boolean perform(View view, NestedScrollListener.NestedScrollCallback nestedScrollCallback) {
        this.behavior.J(this.state);
        return true;
    }
}
