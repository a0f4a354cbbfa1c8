/*
 * Adapts Android animator events to a callback: onAnimationStart goes to onStart and
 * onAnimationEnd goes to onEnd, while cancel and repeat keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final AnimationCallback callback;

    public AnimationListener(AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onEnd();
    }
}
