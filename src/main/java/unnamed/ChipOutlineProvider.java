package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * {@link ViewOutlineProvider} implementation that provides the outline of a {@link Chip} view.
 *
 * <p>The outline is taken from the chip's {@link ChipShape}. If the chip has no shape,
 * the outline will be transparent.
 *
 * @see Chip
 * @see ChipShape
 * @see ViewOutlineProvider
 */
public class ChipOutlineProvider extends ViewOutlineProvider {

    /**
     * The chip for which this outline provider is responsible.
     */
    public final Chip chip;

    /**
     * Creates a new {@link ChipOutlineProvider} for the given chip.
     *
     * @param chip the chip for which to provide an outline
     */
    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    /**
     * Fills the given {@link Outline} for the chip.
     *
     * <p>If the chip's shape is defined, the outline will be derived from that shape. If not, the
     * outline will be transparent.
     *
     * @param view    The {@link View} for which to build the outline.
     * @param outline The {@link Outline} to populate.
     */
    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        if (chip.chipDrawable != null) {
            // If the chip has a valid shape, get its outline.
            chip.chipDrawable.getOutline(outline);
        } else {
            // If the chip has no shape, set the outline to be transparent.
            outline.setAlpha(0);
        }
    }
}
