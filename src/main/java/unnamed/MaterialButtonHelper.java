/*
 * Builds a button background as a RippleDrawable whose content is an InsetDrawable around a
 * two-shape LayerDrawable, with fillDrawable as the ripple mask. updateBackground must run before
 * the getters find anything. After that, updateShapeAppearance, updateTintAndStroke and
 * updateInsets change the existing layers or rebuild them from the current fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.lk.efutures.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class that holds a MaterialButton's attrs and builds its background.
 */
public class MaterialButtonHelper {

    public final MaterialButton button;
    public gu1 shapeAppearance;

    /**
     * Passed to the InsetDrawable on each rebuild. updateInsets compares the old and new top and
     * bottom values to adjust the button's padding.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    public int strokeWidth;

    public PorterDuff.Mode backgroundTintMode;

    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;

    public Drawable fillDrawable;

    /**
     * Null until updateBackground runs, and every getter returns null while it is null.
     */
    public LayerDrawable backgroundDrawable;

    public boolean checkable;
    /**
     * Chooses the stroke color of the back shape: the colorSurface value when true, transparent
     * when false.
     */
    public boolean hasSurfaceColor = false;
    /**
     * When true, updateInsets stores the new insets but does not rebuild the background.
     */
    public boolean backgroundReady = false;
    public boolean pendingUpdate = false;
    /**
     * Applied to the front shape after each rebuild.
     */
    public int elevation;

    public MaterialButtonHelper(MaterialButton button,
                                gu1 shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * @return The ripple shape if the button's background has ripple or {@code null} otherwise.
     */
    public ku1 getRippleShape() {

        // The background updateBackground builds has two ripple layers, content and mask, so this
        // returns layer 1, the fillDrawable mask. If a third layer exists, that layer is returned
        // instead.
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1) {
            if (backgroundDrawable.getNumberOfLayers() > 2) {
                return (ku1) backgroundDrawable.getDrawable(2);
            } else {
                return (ku1) backgroundDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    /**
     * @return The background shape inside the InsetDrawable, or {@code null} if there is none.
     */
    public du1 getBackgroundDrawable() {
        return getMaterialDrawable(/* forceBackground= */ false);
    }

    /**
     * Takes layer 0 of the ripple, which is the InsetDrawable, and unwraps it to reach the inner
     * LayerDrawable. The casts assume the structure updateBackground builds.
     */
    public final du1 getMaterialDrawable(boolean forceBackground) {

        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0) {
            LayerDrawable inset = ((LayerDrawable) ((InsetDrawable) backgroundDrawable.getDrawable(0)).getDrawable());
            // Layer 1 is the tinted background shape, layer 0 the surface stroke shape.
            int layerIndex = !forceBackground ? 1 : 0;

            return ((du1) inset.getDrawable(layerIndex));
        }
        return null;
    }

    public final du1 getForegroundDrawable() {
        return getMaterialDrawable(true);
    }

    /**
     * Sets a new {@link gu1} to style the button's background.
     */
    public void updateShapeAppearance(gu1 shapeAppearance) {
        // The model is stored first so that later rebuilds use it. It is then written into each
        // existing shape, each shape is invalidated so it redraws, and the model is also set on
        // the ripple shape.
        this.shapeAppearance = shapeAppearance;

        du1 drawable;
        if (getBackgroundDrawable() != null)
        {   drawable = getBackgroundDrawable(); drawable.p.a = shapeAppearance;  drawable.invalidateSelf(); }
        if (getForegroundDrawable() != null)
        {   drawable = getForegroundDrawable(); drawable.p.a = shapeAppearance; drawable.invalidateSelf(); }
        if (getRippleShape() != null) { getRippleShape().setShapeAppearanceModel(shapeAppearance); }
    }

    /**
     * Add additional insets to be applied to the button.
     */
    public final void updateInsets(int insetTop, int insetBottom) {
        // Keep the horizontal padding and shift the vertical padding by the change in insets.
        td.e tdCompat =null;
        AtomicInteger counter =td.a_4 ;
        int originalPaddingStart = (( td.e) tdCompat).f(button);
        int originalPaddingTop = button.getPaddingTop();
        int originalPaddingEnd = (tdCompat).e(button);
        int originalPaddingBottom = button.getPaddingBottom();

        // New vertical padding equals the original padding plus the new inset minus the old inset.
        // For example, top padding 10 with the inset going from 4 to 6 becomes 12.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The fields are updated before the rebuild so the new InsetDrawable uses the new insets,
        // and the old values were saved first for the padding calculation.
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!backgroundReady) {
            updateBackground();
        }
        (tdCompat).k(
                button,
                originalPaddingStart,
                originalPaddingTop + insetTop - oldInsetTop,
                originalPaddingEnd,
                originalPaddingBottom + insetBottom - oldInsetBottom);

    }

    /**
     * Makes three shapes from the current shapeAppearance: a front shape with tint and stroke, a
     * back shape for the surface stroke, and a white mask. The ripple stack replaces any earlier
     * background, so the getters then return these new objects.
     */
    public final void updateBackground() {
        du1 materialDrawable =
                new du1(shapeAppearance);
        int buttonAttrsResId= R.attr.colorSurface ;
        materialDrawable.n(button.getContext());
        va.h(materialDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            va.i(materialDrawable, backgroundTintMode);
        }
        // The front shape gets strokeWidth and strokeColor, and the back shape gets the same
        // width, so both strokes use one width.
        materialDrawable.u(strokeWidth, strokeColor);

        // Layer below the tinted background that draws the surface-colored stroke.
        du1 backgroundShapeDrawable =
                new du1(shapeAppearance);
        backgroundShapeDrawable.setTint(Color.TRANSPARENT);
        backgroundShapeDrawable.t(
                strokeWidth, hasSurfaceColor ? xp1.T(button, buttonAttrsResId) : Color.TRANSPARENT);

        // Mask for the ripple.
        fillDrawable = new du1(shapeAppearance);
        va.g(fillDrawable, Color.WHITE);


        // The order of the array fixes the indexes that getMaterialDrawable reads: back shape at
        // 0, front shape at 1. The insets wrap only the two shapes, and the mask is the ripple's
        // second layer.
        backgroundDrawable =
                new RippleDrawable(
                        ut1.a(rippleColor),
                        new InsetDrawable(
                                new LayerDrawable(new Drawable[] {backgroundShapeDrawable, materialDrawable}),
                                insetLeft,
                                insetTop,
                                insetRight,
                                insetBottom),
                        fillDrawable);
        button.setInternalBackground(backgroundDrawable);

        // getBackgroundDrawable reads the newly assigned stack, so this is the front shape created
        // above.
        du1 materialShapeDrawable = getBackgroundDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.p(elevation);
        }
    }

    /**
     * Updates the strokes on the existing layers without rebuilding. It does nothing before
     * updateBackground, and the back shape is changed only when the front shape exists.
     */
    public final void updateTintAndStroke() {
        du1 materialDrawable = getBackgroundDrawable();
        du1 materialShapeDrawable = getForegroundDrawable();
        if (materialDrawable != null) {
            materialDrawable.u(strokeWidth, strokeColor);
            if (materialShapeDrawable != null) {
                materialShapeDrawable.t(
                        strokeWidth,
                        hasSurfaceColor ? xp1.T(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }
}
