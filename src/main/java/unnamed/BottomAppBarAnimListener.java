/*
 * Animator listener bound to one BottomAppBar, acting when an animation starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * {@link BottomAppBar} animation listener.
 */
public class BottomAppBarAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Fails fast with a NullPointerException if the listener was built without a bar.
        Objects.requireNonNull(bottomAppBar);
        throw null;
    }
}
