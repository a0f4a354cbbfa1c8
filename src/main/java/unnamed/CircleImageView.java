/*
 * A circular ImageView whose background is an oval ShapeDrawable painted in the colour passed to
 * the constructor. Elevation is applied, and animation start and end are forwarded to an optional
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicInteger;

public class CircleImageView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int shadowWidth;

    public CircleImageView(Context context, int color) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes scale with screen density. At density 2.0, shadowWidth is 7 pixels and the
        // elevation set below is 8 pixels; the int cast truncates, so density 1.5 gives 5.
        shadowWidth = (int) (3.5f * density);
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        AtomicInteger idCounter = Executors2.idCounter;
        Executors2.ElevationHelper.setElevation(this, density * 4.0f);
        drawable.getPaint().setColor(color);
        Executors2.BackgroundHelper.setBackground(this, drawable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the oval's paint in place instead of replacing the background. If the
        // background is not a ShapeDrawable, the call changes nothing, because the superclass
        // method is not invoked.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // The listener is copied to a local so that the null check and the call use the same
        // reference.
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }
}
