/*
 * Checkbox that reads a button tint and a use-theme-colors flag from its styled attributes. It can
 * apply a cached tint list built from the theme's activated, surface and on-surface colors; on
 * attach, it applies that list only if no tint is already set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lk.efutures.R;

public class ThemedCheckBox extends CheckBoxBase {
    private static final int DEF_STYLE_RES;
    public static final int[][] CHECKED_STATES;
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColorsEnabled;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        // The context is wrapped with the theme overlay before the super call, so the view and its
        // attributes resolve against the overlay.
        super(ThemeOverlays.wrap(context, attrs, R.attr.checkboxStyle, DEF_STYLE_RES), attrs, R.attr.checkboxStyle);
        Context themedContext = this.getContext();
        // Index 0 is the button tint and index 1 is the theme-colors flag.
        TypedArray attributes = StyledAttributes.obtain(themedContext, attrs, StyleableAttrs.materialCheckBox, R.attr.checkboxStyle, DEF_STYLE_RES);
        if (attributes.hasValue(0)) {
            CompoundButtonTints.setButtonTintList(this, MaterialHelpers.getColorStateList(themedContext, attributes, 0));
        }

        this.useMaterialThemeColorsEnabled = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and then cached; later theme changes do not rebuild it.
        if (this.themeTintList == null) {
            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated = MaterialHelpers.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialHelpers.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialHelpers.getColor(this, R.attr.colorOnSurface);
            // colors[i] matches CHECKED_STATES[i]: the first row gets the activated color layered
            // over surface at 1.0, the second gets on-surface at 0.54, and the last two get 0.38.
            colors[0] = MaterialHelpers.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = MaterialHelpers.layer(colorSurface, colorOnSurface, 0.54F);
            colors[2] = MaterialHelpers.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = MaterialHelpers.layer(colorSurface, colorOnSurface, 0.38F);
            this.themeTintList = new ColorStateList(states, colors);
        }

        return this.themeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint wins; the theme list is applied only when none is set.
        if (this.useMaterialThemeColorsEnabled && CompoundButtonTints.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColorsEnabled = enabled;
        if (enabled) {
            CompoundButtonTints.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any tint, including one set earlier.
            CompoundButtonTints.setButtonTintList(this, null);
        }

    }

    static {
        DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
        // Each row pairs two state attributes, and a negative ID means that state must be absent;
        // ColorStateList uses the first matching row.
        CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    }
}
