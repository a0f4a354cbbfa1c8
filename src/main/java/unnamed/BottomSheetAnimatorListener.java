/*
 * Animator update listener that feeds each frame's animated value into the interpolation of the
 * drawable held by the bottom sheet behavior, and does nothing while that drawable is null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values.
        float value = (float) animation.getAnimatedValue();
        InterpolatedDrawable materialShapeDrawable = behavior.i_2;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(value);
        }
    }
}
