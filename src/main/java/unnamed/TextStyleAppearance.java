package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

/**
 * Represents a text appearance, as inflated from a text appearance resource.
 */
public class TextStyleAppearance {
    /** Text size in pixels. */
    public float textSize;
    /** Text color. */
    public final ColorStateList textColor;
    /** Style based on {@link android.graphics.Typeface} attributes. */
    public final int textStyle;
    /** Typeface based on a default typeface, such as {@link Typeface#SANS_SERIF}, etc. */
    public final int typefaceIndex;
    /** Resource ID of the font family to retrieve. */
    public final int fontResId;
    /** Specifies a system font family based on family name. */
    public final String fontFamily;
    /** Whether a letter spacing value is set. */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /** Shadow color. */
    public final ColorStateList textColorLink;

    /**
     * Vertical shadow offset.
     */
    public final float shadowDy;
    /**
     * Shadow blur radius.
     */
    public final float shadowRadius;
    /** Whether the typeface has been resolved. */
    public boolean fontLoaded = false;
    /**
     * The resolved typeface.
     */
    public Typeface typeface;
    /** Horizontal shadow offset. */
    public final float shadowDx;

    public TextStyleAppearance(Context context, int resId) {
        TypedArray appearance = context.obtainStyledAttributes(resId, StyleableAttributes.TEXT_APPEARANCE);
        textSize = appearance.getDimension(0, 0f);
        textColor = AttributeUtils.getColorStateList(context, appearance, 3);
        AttributeUtils.getColorStateList(context, appearance, 4);
        AttributeUtils.getColorStateList(context, appearance, 5);
        textStyle = appearance.getInt(2, Typeface.NORMAL);

        typefaceIndex = appearance.getInt(1, 1);
        // The font family is read from index 12, falling back to index 10.
        int fontFamilyIndex = 12;
        if (!appearance.hasValue(12)) {
            fontFamilyIndex = 10;
        }
        fontResId = appearance.getResourceId(fontFamilyIndex, 0);
        fontFamily = appearance.getString(fontFamilyIndex);


        appearance.getBoolean(14, false);

        textColorLink = AttributeUtils.getColorStateList(context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0f);
        shadowDy = appearance.getFloat(8, 0f);
        shadowRadius = appearance.getFloat(9, 0f);
        appearance.recycle();
        appearance =
            context.obtainStyledAttributes(
                    resId, StyleableAttributes.LETTER_SPACING_APPEARANCE);
        hasLetterSpacing = appearance.hasValue(0);
        letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    public final void createTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface != null) {
            return;
        }

        switch (typefaceIndex) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;

            case 2:
                typeface = Typeface.SERIF;
                break;

            case 3:
                typeface = Typeface.MONOSPACE;
                break;

            default:
                typeface = Typeface.DEFAULT;
                break;
        }

        typeface = Typeface.create(typeface, textStyle);
    }

    public final boolean hasCachedFont(Context context) {
        if (fontResId != 0 && !context.isRestricted()) {
            ThreadLocal<TypedValue> tlTypedValue = FontResourceLoader.TYPED_VALUE;
            return FontResourceLoader.loadFont(
                            context,
                            fontResId,
                            new TypedValue(),
                            Typeface.NORMAL,
                            null,
                            null,
                            false,
                            true)
                    != null;
        } else {
            return false;
        }
    }

    /**
     * Returns the cached {@link Typeface} which was created from the style information. If it's
     * still not cached, generates the result based on the family name and style.
     *
     * @param context The Context this is loading for.
     */
    public Typeface loadFont(Context context) {
        if (fontLoaded) {
            return typeface;
        } else {
            if (!context.isRestricted()) {
                try {
                    typeface = FontResourceLoader.getFont(context, fontResId);
                    if (typeface != null) {
                        typeface = Typeface.create(typeface, textStyle);
                    }
                } catch (UnsupportedOperationException |
                        Resources.NotFoundException ignored) {
                } catch (Exception e) {
                    Log.d(
                            "TextAppearance",
                            TextUtils2.newBuilder("Error loading font ").append(fontFamily).toString(),
                            e);
                }
            }
            createTypeface();
            fontLoaded = true;
            return typeface;
        }
    }

    /**
     * Applies the font, text color and shadow of this text appearance to the given paint.
     *
     * @param context The Context this is loading for.
     */
    public void updateDrawState(
            Context context,
            TextPaint paint,
            FontRequestCallback callback) {
        updateMeasureState(context, paint, callback);
        ColorStateList color = textColor;
        paint.setColor(
                color != null
                        ? color.getColorForState(paint.drawableState, color.getDefaultColor())
                        : Color.BLACK);
        float radius = shadowRadius;
        float dx = shadowDx;
        float dy = shadowDy;
        ColorStateList shadowColor = textColorLink;
        paint.setShadowLayer(
                radius,
                dx,
                dy,
                shadowColor != null
                        ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor())
                        : 0);
    }

    /**
     * Applies this text appearance to the given text paint, only changing attributes specified in
     * this text appearance.
     *
     * @param paint the target text paint to be styled
     */
    public void applyToPaint(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);

        int fakeStyle = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25F : 0);
        paint.setTextSize(this.textSize);

        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Updates a TextPaint to be suitable for measurement using this text appearance.
     *
     * @param context The Context this is loading for.
     */
    public void updateMeasureState(
            Context context,
            TextPaint paint,
            FontRequestCallback callback) {
        if (hasCachedFont(context)) {
            applyToPaint(paint, loadFont(context));
        } else {
            createTypeface();
            applyToPaint(paint, typeface);
            loadFontAsync(
                    context, new TextPaintFontCallback(this, paint, callback));
        }
    }

    /** Loads the font asynchronously and reports the result to the given callback. */
    public void loadFontAsync(
            Context context,
            FontRequestCallback callback) {
        if (hasCachedFont(context)) {
            loadFont(context);
        } else {
            createTypeface();
        }
        int resourceId = fontResId;

        if (resourceId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            FontResourceLoader.FontCallback requestCallback =
                    new FontResourceLoader.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            fontLoaded = true;
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(Typeface loadedTypeface) {
                            typeface = Typeface.create(loadedTypeface, textStyle);
                            fontLoaded = true;
                            callback.onFontRetrieved(typeface, false);
                        }
                    };
            ThreadLocal<TypedValue> tlTypedValue = FontResourceLoader.TYPED_VALUE;
            if (context.isRestricted()) {
                requestCallback.postFailure(-4, null);
            } else {
                FontResourceLoader.loadFont(
                        context,
                        resourceId,
                        new TypedValue(),
                        Typeface.NORMAL,
                        requestCallback,
                        null,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException notFound) {
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(
                    "TextAppearance",
                    TextUtils2.newBuilder("Error loading font ").append(fontFamily).toString(),
                    e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }
}
