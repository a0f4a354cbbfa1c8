/*
 * Tracks one animation on a BottomAppBar: the start increments the bar's l0 counter, and the end
 * calls BottomAppBar.x on the bar and then clears its g0 field.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(final BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        BottomAppBar.x(this.bar);
        this.bar.g0 = null;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        BottomAppBar bar = this.bar;
        // Increments once per started animation; nothing in this listener decrements it.
        ++bar.l0;
    }
}
