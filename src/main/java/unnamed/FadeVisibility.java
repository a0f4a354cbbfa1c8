/*
 * Fades a view's transition alpha as it disappears, as a Visibility transition. captureStartValues
 * records the view's current transition alpha, and onDisappear reads it back (1 if none was
 * stored) and has createAnimation animate it to 0. While the animation runs, a FadeListener may
 * put the view in a hardware layer, and on end it restores the alpha and that layer. A listener on
 * the transition itself resets the alpha to 1 and clears the saved non-transition alpha once the
 * whole transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

public class FadeVisibility extends Visibility {

    public FadeVisibility(int fadingMode) {
            super();
            // Only the two lowest bits may be set: values 0 to 3 pass, while 4 throws.
            if ((fadingMode & ~3) != 0) {
                throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
            }
            mMode = fadingMode;
    }
    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view,
            TransitionValues startValues, TransitionValues endValues) {
            // The view's own alpha is saved before the fade; the transition-end listener added in
            // createAnimation clears it again.
            ViewUtils.IMPL.saveNonTransitionAlpha(view);
            Float startAlpha = (Float) startValues.values.get("android:fade:transitionAlpha");
            float startAlphaFloat = startAlpha != null ? startAlpha : 1.0f;

        return createAnimation(view, startAlphaFloat, 0);
    }

    /**
     * Helper method for creating the actual animator for this fade.
     *
     * @param view The view to be animated.
     * @param startAlpha the alpha to start from.
     * @param endAlpha the alpha to end at.
     *
     * @return the animator created.
     */
    public final Animator createAnimation(final View view, float startAlpha, float endAlpha) {
        // There is nothing to animate, for example a view already at 0 that is fading out, so no
        // animator and no listeners are created.
        if (startAlpha == endAlpha) {
            return null;
        }
        // The start alpha is applied first because the animator is given only the end value and so
        // takes its start from the property's current value.
        ViewUtils.IMPL.setTransitionAlpha(view, startAlpha);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewUtils.TRANSITION_ALPHA, endAlpha);
        FadeListener listener = new FadeListener(view);
        anim.addListener(listener);
        addListener(
            new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                ViewUtils.IMPL.setTransitionAlpha(view, 1);
                ViewUtils.IMPL.clearNonTransitionAlpha(view);
                // The listener removes itself once it runs, so it acts on one transition end only.
                transition.removeListener(this);
            }
        });

        return anim;
    }
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
        transitionValues.values.put("android:fade:transitionAlpha", ViewUtils.getTransitionAlpha(transitionValues.view));
    }

    /**
     * Puts the view in a hardware layer for the fade only when it renders overlapping content and
     * has no layer, and undoes only a layer it set itself.
     */
    public static class FadeListener extends AnimatorListenerAdapter {

        public final View view;
        public boolean layerChanged = false;

        public FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            AtomicInteger nextViewId = ViewSupport.nextViewId;
            if (ViewSupport.impl.hasOverlappingRendering(view) && view.getLayerType() == View.LAYER_TYPE_NONE) {
                layerChanged = true;
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            ViewUtils.IMPL.setTransitionAlpha(view, 1);
            if (layerChanged) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }
}
