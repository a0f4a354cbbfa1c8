/*
 * Animator update listener that moves a snackbar's f view vertically to each animated value. It
 * keeps the latest value in currentTranslation, which starts at the given translation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final int targetTranslation;
    public final BaseTransientBottomBar bar;
    public int currentTranslation;

    public SnackbarSlideListener(BaseTransientBottomBar bar, int translation) {
        this.bar = bar;
        targetTranslation = translation;
        currentTranslation = translation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; the unboxing cast fails on any other type.
        int translationY = (int) animation.getAnimatedValue();
        Handler handler = BaseTransientBottomBar.a;
        bar.f.setTranslationY(translationY);
        currentTranslation = translationY;
    }
}
