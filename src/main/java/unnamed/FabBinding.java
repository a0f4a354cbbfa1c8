/*
 * Holds a FloatingActionButton and its FloatingActionButton.a listener, both fixed at
 * construction, as a FabImpl.ShadowMarker.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabBinding implements FabImpl.ShadowMarker {
    public final FloatingActionButton.a listener;
    public final FloatingActionButton fab;
    public FabBinding(FloatingActionButton fab, FloatingActionButton.a listener) {
        this.fab = fab;
        this.listener = listener;
    }
}
