/*
 * Animation listener bound to one BottomAppBar. Each animation start increments the bar's l0
 * field. Each end calls BottomAppBar.x on the bar and then sets its h0 field to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener2(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bar.l0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(this.bar);
        this.bar.h0 = null;
    }
}
