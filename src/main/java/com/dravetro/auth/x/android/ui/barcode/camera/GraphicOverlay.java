package com.dravetro.auth.x.android.ui.barcode.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view drawn over the camera preview: graphics for what the detector found, placed by the
 * scale from the preview's frame size to the view's size.
 */
public class GraphicOverlay extends View {
    public float widthScaleFactor = 1.0f;
    public float heightScaleFactor = 1.0f;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One thing drawn on the overlay, in the frame's coordinates.
     */
    public abstract static class Graphic {
        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * A horizontal frame coordinate in the view's coordinates.
         */
        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }
    }
}
