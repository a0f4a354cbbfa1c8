/*
 * Computes the position, size, colour, letter spacing and shadow of one line of text as it moves
 * between an expanded rectangle and a collapsed rectangle inside a host view. recalculate lays the
 * text out at the collapsed size and then at the expanded size to find each end's draw origin from
 * its gravity, then restores the current size and reapplies the stored fraction. calculateOffsets
 * derives every per-frame value from those two ends for a fraction between 0 and 1, and calls into
 * calculateLayout, which rebuilds the single-line ellipsized StaticLayout when the size or
 * typeface changes. The setters store a new value and rerun recalculate or calculateOffsets only
 * when the value actually changed, and nothing is computed until the host view has a positive
 * size.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class CollapsingTextHelper {
    public boolean boundsValid;
    public final Rect collapsedBounds;
    public float collapsedDrawX;
    public float collapsedDrawY;
    public float collapsedAlpha;
    public Typeface collapsedTypeface;
    public Typeface currentTypeface;
    public CharSequence ellipsizedText;
    public ColorStateList expandedTextColor;
    /**
     * 16 is Gravity.CENTER_VERTICAL, so recalculate centres the text vertically; with no
     * horizontal bits set it falls through to the left edge of the bounds.
     */
    public int expandedTextGravity = 16;
    public final Rect expandedBounds;
    public float expandedDrawX;
    public float expandedDrawY;
    public float expandedFirstLineDrawX;
    /**
     * Last fraction accepted by setExpandedFraction, always within 0 to 1; recalculate reapplies
     * it so a relayout keeps the current animation position.
     */
    public float expandedFraction;
    public float expandedAlpha;
    public StaticLayout textLayout;
    public int[] drawableState;
    public boolean isRtl;
    public float currentDrawX;
    public float letterSpacing;
    public final RectF currentBounds;
    public boolean textSizeChanged;
    public ColorStateList shadowColor;
    public Typeface expandedTypeface;
    /**
     * 1 when the requested size matches the collapsed or expanded size, otherwise the requested
     * size divided by expandedTextSize; any value other than 1 turns on linear text in drawPaint.
     */
    public float scale;
    public float currentDrawY;
    /**
     * Size the current layout was built at; after the first layout with positive width it only
     * ever holds collapsedTextSize or expandedTextSize, never an in-between size.
     */
    public float currentTextSize;
    public TypefaceCallback typefaceCallback;
    public CharSequence text;
    public int hyphenationFrequency = TextLayoutBuilder.DEFAULT_HYPHENATION_FREQUENCY;
    public float collapsedTextSize = 15.0F;
    /**
     * Separate paint for measuring collapsed width and height, so drawPaint keeps its animated
     * size, typeface and spacing.
     */
    public final TextPaint measurePaint;
    public float transitionFraction;
    public float shadowRadius;
    public float expandedTextSize = 15.0F;
    public final TextPaint drawPaint;
    public final View view;
    public float shadowDy;
    public float shadowDx;
    /**
     * Recycled and cleared on every recalculate.
     */
    public Bitmap textBitmap;
    public ColorStateList collapsedTextColor;
    public TimeInterpolator positionInterpolator;
    public TimeInterpolator textSizeInterpolator;
    /**
     * Text of the last built layout; while null, calculateLayout always builds a new layout.
     */
    public CharSequence layoutText;
    public int collapsedTextGravity = 16;

    public CollapsingTextHelper(View view) {
        this.view = view;
        // 129 = ANTI_ALIAS_FLAG | SUBPIXEL_TEXT_FLAG
        this.drawPaint = new TextPaint(129);
        this.measurePaint = new TextPaint(this.drawPaint);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
        this.transitionFraction = 0.5f;
    }

    /**
     * Mixes each ARGB channel separately, ratio 0 giving color1 and 1 giving color2, truncating
     * each result; e.g. opaque black and opaque white at 0.5 give alpha 255 and 127 for each
     * colour channel.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        float alpha = (float)Color.alpha(color1) * inverseRatio + (float)Color.alpha(color2) * ratio;
        float red = (float)Color.red(color1) * inverseRatio + (float)Color.red(color2) * ratio;
        float green = (float)Color.green(color1) * inverseRatio + (float)Color.green(color2) * ratio;
        float blue = (float)Color.blue(color1) * inverseRatio + (float)Color.blue(color2) * ratio;
        return Color.argb((int)alpha, (int)red, (int)green, (int)blue);
    }

    /**
     * Runs the fraction f3 through the optional easing curve before passing start f, end f2 and
     * the eased fraction to AnimationUtils.lerp; a null interpolator leaves the fraction
     * unchanged.
     */
    public static float interpolate(float f, float f2, float f3, TimeInterpolator timeInterpolator) {
        if (timeInterpolator != null) {
            f3 = timeInterpolator.getInterpolation(f3);
        }
        return AnimationUtils.lerp(f, f2, f3);
    }

    public static boolean rectEquals(Rect rect, int i, int i2, int i3, int i4) {
        return rect.left == i && rect.top == i2 && rect.right == i3 && rect.bottom == i4;
    }

    /**
     * Measures the whole text with measurePaint set to the collapsed size, typeface and letter
     * spacing, leaving drawPaint untouched; null text measures 0.
     */
    public float getCollapsedTextWidth() {
        if (this.text == null) {
            return 0.0f;
        }
        TextPaint textPaint = this.measurePaint;
        textPaint.setTextSize(this.collapsedTextSize);
        textPaint.setTypeface(this.collapsedTypeface);
        textPaint.setLetterSpacing(this.letterSpacing);
        TextPaint textPaint2 = this.measurePaint;
        CharSequence charSequence = this.text;
        return textPaint2.measureText(charSequence, 0, charSequence.length());
    }

    /**
     * Picks the RTL_DEFAULT heuristic when the view's layout direction is 1 (right-to-left) and
     * LTR_DEFAULT otherwise, then asks it about the whole sequence.
     */
    public final boolean isRtlText(CharSequence charSequence) {
        View view = this.view;
        AtomicInteger atomicInteger = ViewSupport.generatedIdCounter;
        boolean isRtlLayout = ViewSupport.LayoutDirectionSupport.getLayoutDirection(view) == 1;
        RtlPropertiesConfigs configs = isRtlLayout ? TextDirectionHeuristics2.RTL_DEFAULT : TextDirectionHeuristics2.LTR_DEFAULT;
        return ((TextDirectionHeuristics2.HeuristicBase) configs).isRtl(charSequence, 0, charSequence.length());
    }

    /**
     * Derives the drawn state for one fraction: bounds and draw origin via positionInterpolator,
     * text size via textSizeInterpolator, then colour, letter spacing and shadow on drawPaint. The
     * ends must already have been computed by recalculate.
     */
    public final void calculateOffsets(float fraction) {
        Rect collapsedBounds = this.collapsedBounds;

        this.currentBounds.left = CollapsingTextHelper.interpolate(
                expandedBounds.left,
                collapsedBounds.left,
                fraction,
                this.positionInterpolator);

        this.currentBounds.top = CollapsingTextHelper.interpolate(
                this.expandedDrawY,
                this.collapsedDrawY,
                fraction,
                this.positionInterpolator
        );

        this.currentBounds.right = CollapsingTextHelper.interpolate(
                expandedBounds.right,
                collapsedBounds.right,
                fraction,
                this.positionInterpolator);

        this.currentBounds.bottom = CollapsingTextHelper.interpolate(
                expandedBounds.bottom,
                collapsedBounds.bottom,
                fraction,
                this.positionInterpolator
        );

        this.currentDrawX = CollapsingTextHelper.interpolate(
                this.expandedDrawX,
                collapsedDrawX,
                fraction,
                this.positionInterpolator
        );

        this.currentDrawY = CollapsingTextHelper.interpolate(
                expandedDrawY,
                collapsedDrawY,
                fraction,
                positionInterpolator
        );

        // Any size not within 0.001 of collapsedTextSize is laid out at expandedTextSize with
        // scale holding the ratio, so during the animation the layout is rebuilt only when
        // crossing to or from the collapsed size.
        float textSize = CollapsingTextHelper.interpolate(
                this.expandedTextSize,
                this.collapsedTextSize,
                fraction,
                this.textSizeInterpolator
        );

        this.updateText(textSize);

        TimeInterpolator fastOutSlowInInterpolator = AnimationUtils.FAST_OUT_SLOW_IN;
        this.collapsedAlpha = 1.0F - CollapsingTextHelper.interpolate(0.0F, 1.0F, 1.0F - fraction, fastOutSlowInInterpolator);

        View view = this.view;
        AtomicInteger atomicInteger = ViewSupport.generatedIdCounter;
        ViewSupport.InvalidationSupport.postInvalidateOnAnimation(view);

        this.expandedAlpha = CollapsingTextHelper.interpolate(1.0F, 0.0F, fraction, fastOutSlowInInterpolator);

        ViewSupport.InvalidationSupport.postInvalidateOnAnimation(this.view);

        ColorStateList collapsedTextColor = this.collapsedTextColor;
        ColorStateList expandedTextColor = this.expandedTextColor;
        // Colours are blended only when the two lists are different objects; the same list gives
        // the collapsed state colour at every fraction.
        if (collapsedTextColor != expandedTextColor) {
            int stateColor = getStateColor(expandedTextColor);
            int endColor = this.getCollapsedTextColor();
            int blendedColor = blendColors(stateColor, endColor, fraction);
            this.drawPaint.setColor(blendedColor);
        } else {
            drawPaint.setColor(getCollapsedTextColor());
        }

        float letterSpacing = this.letterSpacing;
        TextPaint textPaint = this.drawPaint;
        // A non-zero spacing grows from 0 toward its full value with the fraction; zero is set
        // directly.
        if (letterSpacing != 0) {
            textPaint.setLetterSpacing(CollapsingTextHelper.interpolate(0.0F, letterSpacing, fraction, fastOutSlowInInterpolator));
        } else {
            textPaint.setLetterSpacing(letterSpacing);
        }

        // Shadow radius and offsets use no easing and grow from 0 toward their configured values.
        TimeInterpolator timeInterpolator = null;

        float shadowRadius = CollapsingTextHelper.interpolate(
                0.0F,
                this.shadowRadius,
                fraction,
                timeInterpolator
        );

        float shadowDx = CollapsingTextHelper.interpolate(
                0.0F,
                this.shadowDx,
                fraction,
                timeInterpolator
        );

        float shadowDy = CollapsingTextHelper.interpolate(
                0.0F,
                this.shadowDy,
                fraction,
                timeInterpolator
        );

        // getStateColor(null) returns 0, a fully transparent colour, so the shadow fades from
        // transparent toward the state colour of shadowColor.
        int startColor = this.getStateColor(null);
        int endColor = this.getStateColor(this.shadowColor);
        int shadowColor = blendColors(startColor, endColor, fraction);

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        ViewSupport.InvalidationSupport.postInvalidateOnAnimation(this.view);
    }

    /**
     * Chooses the stored size and typeface for the requested size, works out the usable width, and
     * rebuilds the layout only when something changed or none exists. Null text leaves everything
     * as it was.
     */
    public final void calculateLayout(float textSize, boolean forceChange) {
        if (text == null) return;

        float availableWidth = this.collapsedBounds.width();
        float expandedWidth = this.expandedBounds.width();
        float newTextSize;
        boolean updateDrawText;

        // A size within 0.001 of collapsedTextSize counts as collapsed: scale is 1 and only a
        // typeface change forces a rebuild here.
        if (Math.abs(textSize - collapsedTextSize) < 0.001F) {
            newTextSize = this.collapsedTextSize;

            this.scale = 1.0F;
            Typeface typeface = this.currentTypeface;
            Typeface typeface2 = this.collapsedTypeface;
            if (typeface != typeface2) {
                this.currentTypeface = typeface2;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }
        } else {
            newTextSize = expandedTextSize;
            if (this.currentTypeface != expandedTypeface) {
                this.currentTypeface = expandedTypeface;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }

            // For example, expanded size 20 and requested 17.5 give scale 0.875.
            if (Math.abs(textSize - newTextSize) < 0.001F) {
                this.scale = 1.0F;
            } else {
                scale = textSize / expandedTextSize;
            }

            // Width is limited so the text still fits once shrunk: collapsed 15, expanded 20 gives
            // ratio 0.75; an expanded width of 400 shrinks to 300, which exceeds a collapsed width
            // of 200, so the width becomes min(266.67, 400). forceChange skips this limit.
            float textSizeRatio = this.collapsedTextSize / expandedTextSize;
            if (forceChange || !(expandedWidth * textSizeRatio > availableWidth)) {
                availableWidth = expandedWidth;
            } else {
                availableWidth = Math.min(availableWidth / textSizeRatio, expandedWidth);
            }
        }

        // A zero or negative width leaves currentTextSize and textSizeChanged untouched, so only a
        // typeface change or a missing layout rebuilds.
        if (availableWidth > 0.0F) {
            updateDrawText = (currentTextSize != newTextSize) ||
                    textSizeChanged ||
                    updateDrawText;
            currentTextSize = newTextSize;
            textSizeChanged = false;
        }

        if (layoutText == null || updateDrawText) {
            drawPaint.setTextSize(currentTextSize);
            drawPaint.setTypeface(this.currentTypeface);
            boolean myScale = (this.scale != 1.0F);
            drawPaint.setLinearText(myScale);

            boolean rtl = this.isRtl = this.isRtlText(this.text);
            StaticLayout staticLayout;
            try {
                final CharSequence fetchText = this.text;
                // One line, ellipsized at the end, unpadded, with the detected direction and the
                // paint just configured; the width is truncated to whole pixels.
                TextLayoutBuilder builder = new TextLayoutBuilder(fetchText, drawPaint, (int) availableWidth);
                builder.ellipsize = TextUtils.TruncateAt.END;
                builder.isRtl = rtl;
                builder.alignment = Layout.Alignment.ALIGN_NORMAL;
                builder.includePad = false;
                builder.maxLines = 1;
                builder.lineSpacingAdd = 0.0F;
                builder.lineSpacingMultiplier = 1.0F;
                builder.hyphenationFrequency = hyphenationFrequency;
                staticLayout = builder.build();
            } catch (TextLayoutBuilder.BuildException e) {
                Log.e("CollapsingTextHelper", e.getCause().getMessage(), e);
                staticLayout = null;
            }
            // If the build fails the error is logged and requireNonNull then throws
            // NullPointerException, so textLayout is never replaced with null.
            Objects.requireNonNull(staticLayout);
            textLayout = staticLayout;
            // Storing the laid-out text marks the layout as current until a size, typeface or flag
            // change.
            layoutText = textLayout.getText();
        }

    }

    /**
     * Height of the collapsed line above its baseline: Paint ascent is negative, so negating it
     * gives a positive distance.
     */
    public float getCollapsedTextHeight() {
        TextPaint textPaint = measurePaint;
        textPaint.setTextSize(collapsedTextSize);
        textPaint.setTypeface(collapsedTypeface);
        textPaint.setLetterSpacing(letterSpacing);
        return -measurePaint.ascent();
    }

    public int getCollapsedTextColor() {
        return getStateColor(collapsedTextColor);
    }

    /**
     * Null list gives 0; with a drawable state the matching colour is used (0 if none matches),
     * otherwise the list's default colour.
     */
    public final int getStateColor(ColorStateList colorStateList) {
        int[] iArr;
        if (colorStateList == null) {
            return 0;
        }
        if ((iArr = drawableState) != null) {
            return colorStateList.getColorForState(iArr, 0);
        }
        return colorStateList.getDefaultColor();
    }

    /**
     * True only when both rectangles have positive width and height; a collapsed rectangle 0 wide
     * makes it false whatever the expanded one is.
     */
    public void calculateBounds() {
        this.boundsValid = (this.collapsedBounds.width() > 0 && this.collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0);
    }

    /**
     * Two measuring passes, collapsed then expanded, each placing the text in its bounds by
     * gravity; the order matters because each pass overwrites textLayout, layoutText and isRtl.
     */
    public void recalculate() {
        if (this.view.getHeight() <= 0 || this.view.getWidth() <= 0) {
            return;
        }
        // Saved so the size in use before the two passes can be restored at the end.
        float f = this.currentTextSize;
        calculateLayout(this.collapsedTextSize, false);
        CharSequence charSequence = this.layoutText;
        // The collapsed text is ellipsized to the layout width and measured, and that width places
        // it horizontally.
        if (charSequence != null && this.textLayout != null) {
            this.ellipsizedText = TextUtils.ellipsize(charSequence, this.drawPaint, (float) this.textLayout.getWidth(), TextUtils.TruncateAt.END);
        }
        CharSequence charSequence2 = this.ellipsizedText;
        float f2 = 0.0f;
        if (charSequence2 != null) {
            TextPaint textPaint = this.drawPaint;
            f2 = textPaint.measureText(charSequence2, 0, charSequence2.length());
        }
        // Gravity is resolved against the detected direction (1 is View.LAYOUT_DIRECTION_RTL); 112
        // masks the vertical part, where 48 is TOP, 80 is BOTTOM and anything else is centred.
        int absoluteGravity = Gravity.getAbsoluteGravity(this.collapsedTextGravity, this.isRtl ? 1 : 0);
        int i = absoluteGravity & 112;
        if (i == 48) {
            this.collapsedDrawY = (float) this.collapsedBounds.top;
        } else if (i != 80) {
            TextPaint textPaint2 = this.drawPaint;
            // Centering subtracts half the line height from the centre, e.g. centre 50 with ascent
            // -12 and descent 4 gives 50 - 8 = 42.
            this.collapsedDrawY = this.collapsedBounds.centerY() - ((textPaint2.descent() - textPaint2.ascent()) / 2.0f);
        } else {
            this.collapsedDrawY = ((float) this.collapsedBounds.bottom) + this.drawPaint.ascent();
        }
        // 8388615 masks the horizontal part; after resolution 1 is CENTER_HORIZONTAL and 5 is
        // RIGHT, and any other value, including no horizontal bits, uses the left edge.
        int i2 = absoluteGravity & 8388615;
        if (i2 == 1) {
            this.collapsedDrawX = ((float) this.collapsedBounds.centerX()) - (f2 / 2.0f);
        } else if (i2 != 5) {
            this.collapsedDrawX = (float) this.collapsedBounds.left;
        } else {
            this.collapsedDrawX = ((float) this.collapsedBounds.right) - f2;
        }
        // The expanded pass supplies the layout height, line width and first-line offset for the
        // expanded position.
        calculateLayout(this.expandedTextSize, false);
        StaticLayout staticLayout = this.textLayout;
        float height = staticLayout != null ? (float) staticLayout.getHeight() : 0.0f;
        CharSequence charSequence3 = this.layoutText;
        float measureText = charSequence3 != null ? this.drawPaint.measureText(charSequence3, 0, charSequence3.length()) : 0.0f;
        StaticLayout staticLayout4 = this.textLayout;
        this.expandedFirstLineDrawX = staticLayout4 != null ? staticLayout4.getLineLeft(0) : 0.0f;
        int absoluteGravity2 = Gravity.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? 1 : 0);
        int i3 = absoluteGravity2 & 112;
        if (i3 == 48) {
            this.expandedDrawY = (float) this.expandedBounds.top;
        } else if (i3 != 80) {
            this.expandedDrawY = this.expandedBounds.centerY() - (height / 2.0f);
        } else {
            this.expandedDrawY = (((float) this.expandedBounds.bottom) - height) + this.drawPaint.descent();
        }
        int i4 = absoluteGravity2 & 8388615;
        if (i4 == 1) {
            this.expandedDrawX = ((float) this.expandedBounds.centerX()) - (measureText / 2.0f);
        } else if (i4 != 5) {
            this.expandedDrawX = (float) this.expandedBounds.left;
        } else {
            this.expandedDrawX = ((float) this.expandedBounds.right) - measureText;
        }
        Bitmap bitmap = this.textBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.textBitmap = null;
        }
        // Restores the layout for the size saved at the start, then reapplies the current fraction
        // so the drawn state matches the new ends.
        updateText(f);
        calculateOffsets(this.expandedFraction);
    }

    /**
     * Passing the same list object again skips the recalculation.
     */
    public void setCollapsedTextColor(ColorStateList colorStateList) {
        if (this.collapsedTextColor != colorStateList) {
            this.collapsedTextColor = colorStateList;
            recalculate();
        }
    }

    public void setCollapsedTextGravity(int i) {
        if (this.collapsedTextGravity != i) {
            this.collapsedTextGravity = i;
            recalculate();
        }
    }

    /**
     * Out-of-range values are clamped, e.g. -0.2 becomes 0 and 1.3 becomes 1; an unchanged
     * fraction skips calculateOffsets.
     */
    public void setExpandedFraction(float f) {
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        if (f != this.expandedFraction) {
            this.expandedFraction = f;
            calculateOffsets(f);
        }
    }

    /**
     * Rebuilds the layout for the given size if needed and posts a redraw of the host view for the
     * next animation frame.
     */
    public final void updateText(float f) {
        calculateLayout(f, false);
        View view = this.view;
        AtomicInteger atomicInteger = ViewSupport.generatedIdCounter;
        ViewSupport.InvalidationSupport.postInvalidateOnAnimation(view);
    }

    /**
     * Applies one typeface to both states; any pending typeface callback is marked cancelled
     * first, and recalculate runs if either state's typeface changed.
     */
    public void setTypefaces(Typeface typeface) {
        boolean z = false;
        boolean z2 = false;
        TypefaceCallback callback = this.typefaceCallback;
        if (callback != null) {
            callback.cancelled = true;
        }
        if (this.collapsedTypeface != typeface) {
            this.collapsedTypeface = typeface;
            z = true;
        }
        if (this.expandedTypeface != typeface) {
            this.expandedTypeface = typeface;
            z2 = true;
        } else {
            // When the expanded typeface was already this one, the outcome depends only on whether
            // the collapsed one changed.
            z2 = z;
        }
        if (z2) {
            recalculate();
        }
    }
}
