/*
 * Shared TimeInterpolator constants for animations, plus a lerp helper; each constant is created
 * once when the class loads and is reused by every caller.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new EaseInOutInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new EaseOutInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new EaseInInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Delegates to TextUtils2.lerp with the end value first, then the start value, the fraction
     * and the start value again; keep this order when changing either side.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return TextUtils2.lerp(endValue, startValue, fraction, startValue);
    }
}
