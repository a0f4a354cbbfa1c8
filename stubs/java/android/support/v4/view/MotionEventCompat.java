/*
 * Stand-in: the swipe-to-refresh library (com.github.omadahealth:swipy:1.2.3) calls the support
 * library's MotionEventCompat, which androidx.core replaces (see ViewCompat here); these are the
 * five calls it makes, answered by androidx.core's class.
 */
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    public static int getActionMasked(MotionEvent event) {
        return androidx.core.view.MotionEventCompat.getActionMasked(event);
    }

    public static int getActionIndex(MotionEvent event) {
        return androidx.core.view.MotionEventCompat.getActionIndex(event);
    }

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return androidx.core.view.MotionEventCompat.findPointerIndex(event, pointerId);
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return androidx.core.view.MotionEventCompat.getPointerId(event, pointerIndex);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return androidx.core.view.MotionEventCompat.getY(event, pointerIndex);
    }
}
