/*
 * Accessibility delegate for a CheckableImageButton that lets the default delegate fill in events
 * and node info, then sets the checked state from the button, and for node info also the checkable
 * flag, so accessibility services see the button's current toggle state.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableButtonAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final CheckableImageButton button;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        super();
        this.button = checkableImageButton;
    }

    @Override // unnamed.ViewAccessibilityDelegate
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The default handling runs first so that the checked value set afterwards is the one that
        // remains.
        defaultDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.isChecked());
    }

    @Override // unnamed.ViewAccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The default delegate fills the wrapped info object before the button's own values are
        // applied on top of it.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        boolean checkable = this.button.s;
        nodeInfo.info.setCheckable(checkable);
        boolean checked = this.button.isChecked();
        nodeInfo.info.setChecked(checked);
    }
}
