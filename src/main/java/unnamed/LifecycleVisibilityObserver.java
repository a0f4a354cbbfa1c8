/*
 * Keeps VisibilityHolder.visible in step with the owner's lifecycle: it becomes true on ON_START
 * and false on ON_STOP.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleVisibilityObserver implements LifecycleEventObserver {
    public final VisibilityHolder holder;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        VisibilityHolder visibilityHolder = this.holder;
        // Any other event, such as ON_RESUME or ON_DESTROY, leaves the flag as it was.
        if (event == Lifecycle.Event.ON_START) {
            visibilityHolder.visible = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            visibilityHolder.visible = false;
        }
    }

    public LifecycleVisibilityObserver(VisibilityHolder visibilityHolder) {
        this.holder = visibilityHolder;
    }
}
