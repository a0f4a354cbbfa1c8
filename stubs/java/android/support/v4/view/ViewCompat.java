/*
 * Stand-in: the swipe-to-refresh library (com.github.omadahealth:swipy:1.2.3) calls the support
 * library's ViewCompat, which androidx.core replaces; the support library's resources clash with
 * androidx.core's under aapt, so its calls go to androidx.core's class, which has the same static
 * methods (canScrollVertically, getScaleX, setScaleX, setScaleY, setChildrenDrawingOrderEnabled).
 */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
