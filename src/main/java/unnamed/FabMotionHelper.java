/*
 * Drives the elevation and show/hide motion of a FloatingActionButton. The constructor registers
 * one 100 ms ValueAnimator per drawable-state set, each with a ShadowAnimatorListener whose
 * computeValue() derives a target from the shared elevation, hoveredFocusedTranslationZ and
 * pressedTranslationZ fields. createMotionAnimator builds one AnimatorSet that moves alpha, both
 * scales and the icon matrix together, with timings taken from an AnimationSpec. animState and the
 * view's visibility together answer isOrWillBeShown and isOrWillBeHidden, and registered
 * OnVisibilityChangedListeners receive shown and hidden events.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

public class FabMotionHelper {
    /**
     * Drawable-state sets, each paired with one shadow animator in the constructor;
     * EMPTY_STATE_SET lists no states at all.
     */
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed,
            android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {
            android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused,
            android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered,
            android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public final FloatingActionButton fab;
    public final StateListAnimatorManager stateListAnimator;
    public final ShadowDelegate shadowViewDelegate;
    /**
     * Resting elevation; the enabled, hovered and pressed listeners all start from this value.
     */
    public float elevation;
    /**
     * Added to elevation for the hovered-focused, focused and hovered state sets.
     */
    public float hoveredFocusedTranslationZ;
    /**
     * Added to elevation for the pressed state set, and to the current elevation in
     * getShadowPadding.
     */
    public float pressedTranslationZ;
    /**
     * Starts at 1; setImageMatrixScale stores a new value, and the icon matrix animation
     * overwrites it with the animated fraction on every frame.
     */
    public float imageMatrixScale;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public Animator currentAnimator;
    public float rotation;
    public AnimationSpec showMotionSpec;
    public AnimationSpec hideMotionSpec;
    public AnimationSpec defaultMotionSpec;
    /**
     * Interpolator applied to every shadow animator built by createValueAnimator.
     */
    public static final TimeInterpolator MOTION_INTERPOLATOR = MotionInterpolators.LINEAR_OUT_SLOW_IN;
    /**
     * Starts at 0 and is compared with 1 and 2 in isOrWillBeShown and isOrWillBeHidden.
     */
    public int animState;
    /**
     * When true, getShadowPadding and hasValidSize take the button's size dimension into account.
     */
    public boolean padded;
    /**
     * When false, getShadowPadding uses zero elevation instead of the current elevation.
     */
    public boolean shadowEnabled = true;
    public FabShape shape;
    public ArrayList<Animator.AnimatorListener> showListeners;
    public ArrayList<Animator.AnimatorListener> hideListeners;
    /**
     * Null until assigned; notifyShown and notifyHidden then notify nobody.
     */
    public ArrayList<OnVisibilityChangedListener> stateListeners;
    public AnimationSpec pressedMotionSpec;
    /**
     * Receives the shadow padding in updateBackground, so no Rect is allocated per call.
     */
    public final Rect tmpRect = new Rect();
    public final RectF tmpRectF1 = new RectF();
    public final RectF tmpRectF2 = new RectF();
    /**
     * Reset to identity and reused by setImageMatrixScale and createMotionAnimator.
     */
    public final Matrix imageMatrix = new Matrix();

    public FabMotionHelper(FloatingActionButton fab, ShadowDelegate shadowViewDelegate) {
        this.imageMatrixScale = 1.0F;
        this.animState = 0;
        this.fab = fab;
        this.shadowViewDelegate = shadowViewDelegate;
        this.stateListAnimator = new StateListAnimatorManager();
        // Sets are registered from the most specific (pressed) down to the empty set, each with
        // its own animator and listener instance, so each listener keeps its own cached start
        // value.
        this.stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, this.createValueAnimator(new PressedAnimationListener()));
        this.stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, this.createValueAnimator(new HoveredAnimationListener()));
        this.stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, this.createValueAnimator(new HoveredAnimationListener()));
        this.stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, this.createValueAnimator(new HoveredAnimationListener()));
        this.stateListAnimator.addState(ENABLED_STATE_SET, this.createValueAnimator(new EnabledAnimationListener()));
        this.stateListAnimator.addState(EMPTY_STATE_SET, this.createValueAnimator(new DisabledAnimationListener()));
        // Captures the view's rotation once, at construction time.
        this.rotation = fab.getRotation();
    }

    public void setBackgroundTintList(ColorStateList tint) {
        throw null;
    }

    public void notifyShown() {
        // Reads the list once; if it is null nothing happens, otherwise each listener's onShown
        // runs in list order.
        ArrayList<OnVisibilityChangedListener> listeners = this.stateListeners;
        if (listeners != null) {
            for (OnVisibilityChangedListener onVisibilityChangedListener : listeners) {
                onVisibilityChangedListener.onShown();
            }
        }

    }

    public void notifyHidden() {
        // Same as notifyShown, but calls onHidden on each listener.
        ArrayList<OnVisibilityChangedListener> listeners = this.stateListeners;
        if (listeners != null) {
            for (OnVisibilityChangedListener onVisibilityChangedListener : listeners) {
                onVisibilityChangedListener.onHidden();
            }
        }

    }

    public final void setImageMatrixScale(float imageMatrixScale) {
        // Stores the scale, then resets the shared matrix to identity and applies it to the button
        // image, so any earlier image transform is cleared.
        this.imageMatrixScale = imageMatrixScale;
        Matrix matrix = this.imageMatrix;
        matrix.reset();
        this.fab.getDrawable();
        this.fab.setImageMatrix(matrix);
    }

    public final void updateBackground() {
        Rect padding = this.tmpRect;
        this.getShadowPadding(padding);
        Validation.checkNotNull(null, "Didn't initialize content background");
        if (this.shouldAddPadding()) {
            InsetDrawable drawable = new InsetDrawable(null, padding.left, padding.top, padding.right, padding.bottom);
            FloatingActionButton.b bVar = (FloatingActionButton.b) this.shadowViewDelegate;
            Objects.requireNonNull(bVar);
            FloatingActionButton.c(bVar.this$0, drawable);
        } else {
            Objects.requireNonNull((FloatingActionButton.b) this.shadowViewDelegate);
        }

        ShadowDelegate shadowDelegate = this.shadowViewDelegate;
        int left = padding.left;
        Objects.requireNonNull(((FloatingActionButton.b) shadowDelegate).this$0);
        throw null;
    }

    public void onCompatShadowChanged() {
        throw null;
    }

    /**
     * Insets grow with elevation e, which is the current elevation plus pressedTranslationZ when
     * shadows are on and 0 otherwise. Horizontal sides get ceil(e) and vertical sides ceil(1.5 e),
     * each floored at the size-derived padding. For e = 4.2 with padded false, left and right are
     * 5 and top and bottom are ceil(6.3) = 7.
     */
    public void getShadowPadding(Rect rect) {
        int shadowPadding = 0;
        if (this.padded) shadowPadding = (0 - this.fab.getSizeDimension()) / 2;
        float elevation = 0.0F;
        if (this.shadowEnabled) elevation = this.getCurrentElevation() + this.pressedTranslationZ;
        int resolvedPadding = Math.max(shadowPadding, (int) Math.ceil(elevation));
        shadowPadding = Math.max(shadowPadding, (int)Math.ceil(elevation * 1.5F));
        // rect.set takes left, top, right, bottom, so the 1x value goes to both horizontal sides
        // and the 1.5x value to both vertical sides.
        rect.set(resolvedPadding, shadowPadding, resolvedPadding, shadowPadding);
    }

    public void onPreDrawUpdate() {
        throw null;
    }

    public void onDrawableStateChanged(int[] state) {
        throw null;
    }

    public void jumpDrawableToCurrentState() {
        throw null;
    }

    public boolean isOrWillBeShown() {
        // When visible, any animState other than 1 counts as shown; when not visible, only
        // animState 2 does.
        if (this.fab.getVisibility() == View.VISIBLE) {
            return this.animState != 1;
        } else {
            return this.animState == 2;
        }
    }

    public boolean isOrWillBeHidden() {
        // Always the exact opposite of isOrWillBeShown for the same visibility and animState.
        if (this.fab.getVisibility() == View.VISIBLE) {
            return this.animState == 1;
        } else {
            return this.animState != 2;
        }
    }

    public final boolean isLaidOut() {
        // Requires the view to have been laid out and not to be in edit mode, as in a
        // layout-editor preview.
        return ViewSupport.LayoutApi.isLaidOut(this.fab) && !this.fab.isInEditMode();
    }

    public final boolean hasValidSize() {
        // Without padding the size is not checked; with padding the size dimension must be
        // non-negative.
        return !this.padded || this.fab.getSizeDimension() >= 0;
    }

    public final AnimatorSet createMotionAnimator(AnimationSpec spec, float alpha, float scale, float translationZ) {
        // Four animators are collected: alpha, X scale, Y scale and the icon matrix. Each is given
        // only an end value, so it starts from the property's current value.
        ArrayList<Animator> animatorList = new ArrayList<>();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.fab, View.ALPHA, new float[]{alpha});
        // Each animator takes its timing from the spec entry named here: "opacity", "scale" or
        // "iconScale".
        spec.getTiming("opacity").apply(alphaAnimator);
        animatorList.add(alphaAnimator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.fab, View.SCALE_X, new float[]{scale});
        spec.getTiming("scale").apply(scaleXAnimator);
        // Only on API level 26 exactly do both scale animators use Api26FloatEvaluator in place of
        // the default evaluator.
        if (Build.VERSION.SDK_INT == 26) {
            scaleXAnimator.setEvaluator(new Api26FloatEvaluator(this));
        }

        animatorList.add(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.fab, View.SCALE_Y, new float[]{scale});
        spec.getTiming("scale").apply(scaleYAnimator);
        if (Build.VERSION.SDK_INT == 26) {
            scaleYAnimator.setEvaluator(new Api26FloatEvaluator(this));
        }

        animatorList.add(scaleYAnimator);
        // Reset before being copied as the end value, so the icon animates toward an identity
        // matrix.
        this.imageMatrix.reset();
        this.fab.getDrawable();
        ObjectAnimator animator;
        animator = ObjectAnimator.ofObject(this.fab, new FabMatrixProperty(), new MatrixBlendEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startVal, Object endVal) {
                // Blends each of the nine matrix entries linearly; an entry going from 1 to 3 at
                // fraction 0.25 becomes 1.5. It also writes the fraction into imageMatrixScale on
                // every frame.
                Matrix startMatrix = (Matrix) startVal;
                Matrix endMatrix = (Matrix) endVal;
                FabMotionHelper.this.imageMatrixScale = fraction;
                startMatrix.getValues(startValues);
                endMatrix.getValues(endValues);
                for (int i = 0; i < 9; i++) {
                    // The result overwrites endValues, which are then loaded into blended and
                    // returned.
                    endValues[i] = (endValues[i] - startValues[i]) * fraction + startValues[i];
                }
                blended.setValues(endValues);
                return blended;
            }
        },
        new Matrix[]{new Matrix(this.imageMatrix)});
        spec.getTiming("iconScale").apply(animator);
        animatorList.add(animator);
        AnimatorSet set = new AnimatorSet();
        // All four animators are played together in one set.
        AttributeUtils.playTogether(set, animatorList);
        return set;
    }

    public final ValueAnimator createValueAnimator(ShadowAnimatorListener shadowAnimatorListener) {
        // Animates a fraction from 0 to 1 over 100 ms; the listener receives both lifecycle
        // callbacks and per-frame updates.
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(MOTION_INTERPOLATOR);
        animator.setDuration(100L);
        animator.addListener(shadowAnimatorListener);
        animator.addUpdateListener(shadowAnimatorListener);
        animator.setFloatValues(new float[]{0.0F, 1.0F});
        return animator;
    }

    public boolean shouldAddPadding() {
        throw null;
    }

    public float getCurrentElevation() {
        throw null;
    }

    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        throw null;
    }
    public class DisabledAnimationListener extends FabMotionHelper.ShadowAnimatorListener {
        public DisabledAnimationListener() {
            super();
        }
        @Override
        public float computeValue() {
            // Paired with EMPTY_STATE_SET, and its target is always zero.
            return 0.0F;
        }
    }

    public class EnabledAnimationListener extends FabMotionHelper.ShadowAnimatorListener{
        public EnabledAnimationListener() {
            super();
        }
        @Override
        public float computeValue() {
            // Paired with ENABLED_STATE_SET, and targets the resting elevation.
            return FabMotionHelper.this.elevation;
        }
    }

    public class HoveredAnimationListener extends FabMotionHelper.ShadowAnimatorListener {
        public HoveredAnimationListener() {
            super();
        }
        @Override
        public float computeValue() {
            // Shared by the hovered-focused, focused and hovered sets; it targets elevation plus
            // hoveredFocusedTranslationZ, for example 6 + 2 = 8.
            return FabMotionHelper.this.elevation + FabMotionHelper.this.hoveredFocusedTranslationZ;
        }
    }

    public class PressedAnimationListener extends FabMotionHelper.ShadowAnimatorListener {
        public PressedAnimationListener() {
            super();
        }
        @Override
        public float computeValue() {
            // Paired with PRESSED_ENABLED_STATE_SET; it targets elevation plus
            // pressedTranslationZ, for example 6 + 6 = 12.
            return FabMotionHelper.this.elevation + FabMotionHelper.this.pressedTranslationZ;
        }
    }

    public abstract class ShadowAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        /**
         * validValues tells whether initialShadowSize already holds the start value of the current
         * run.
         */
        public boolean validValues;
        public float initialShadowSize;

        public ShadowAnimatorListener() {
        }
        public abstract float computeValue();
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The first update of each run calls computeValue once and caches the result; later
            // frames of the same run skip the call.
            if (!this.validValues) {
                this.initialShadowSize = this.computeValue();
                this.validValues = true;
            }

            animation.getAnimatedFraction();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Clearing the flag makes the next run call computeValue again, so changes to the
            // elevation fields between runs take effect.
            this.validValues = false;
        }
    }

    /**
     * Callbacks fired by notifyShown and notifyHidden.
     */
    public interface OnVisibilityChangedListener {
        void onShown();
        void onHidden();
    }

    public interface ShadowMarker {
    }

}
