/*
 * Draws one scanned barcode on a camera overlay as a colored outline with its raw text beneath it.
 * Each new instance takes the next color from a shared static cycle, so boxes created one after
 * another are told apart by color. The barcode field can be replaced at any time, and draw reads
 * it once per frame, skipping the frame when it is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dravetro.auth.x.android.ui.barcode.camera.GraphicOverlay;

public class BarcodeGraphic extends GraphicOverlay.Graphic {

    /**
     * The cycle of outline and text colors; the constructor steps through them in order and wraps
     * around.
     */
    public static final int[] SELECTION_COLORS = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN
    };

    /**
     * Shared by every instance and advanced before use, so the first instance gets index 1 (cyan),
     * the second 2 (green) and the third wraps to 0 (blue).
     */
    public static int colorIndex = 0;

    public Paint rectPaint;
    public Paint textPaint;

    public volatile ScannedBarcode barcode;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        // Pre-incremented modulo the array length, so the index stays within 0–2 however many
        // graphics are created.
        colorIndex = (colorIndex + 1) % SELECTION_COLORS.length;
        final int selectedColor = SELECTION_COLORS[colorIndex];

        rectPaint = new Paint();
        rectPaint.setColor(selectedColor);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }


    @Override
    public void draw(Canvas canvas) {
        // read the volatile field once so a concurrent update cannot null it mid-draw
        ScannedBarcode current = barcode;
        if (current == null) return;
        // Copy the bounding box so scaling the copy leaves the stored barcode's coordinates
        // untouched.
        RectF rect = new RectF(current.boundingBox);
        // Horizontal edges go through the overlay's translateX, while vertical edges are only
        // multiplied by heightScaleFactor, so the two axes are mapped differently.
        rect.left = translateX(rect.left);
        rect.top *= overlay.heightScaleFactor;
        rect.right = translateX(rect.right);
        rect.bottom *= overlay.heightScaleFactor;
        canvas.drawRect(rect, rectPaint);
        // The text baseline sits on the box's bottom-left corner, so the label overlaps the lower
        // edge of the outline.
        canvas.drawText(current.rawValue, rect.left, rect.bottom, textPaint);
    }
}
