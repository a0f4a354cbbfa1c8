package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Manages mapping the corresponding animations to the drawable state changes.
 */
public final class StateListAnimatorManager {

    /**
     * Stores the state entries.
     */
    public final ArrayList<StateAnimatorEntry> stateEntries = new ArrayList<>();

    /**
     * Stores the last matched state entry.
     */
    public StateAnimatorEntry lastEntry = null;

    /**
     * Stores the active animator.
     */
    public ValueAnimator runningAnimator = null;

    /**
     * Clears the active animator once it ends.
     */
    public final Animator.AnimatorListener animatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (runningAnimator == animator) {
                        runningAnimator = null;
                    }
                }
            };

    public void addState(int[] specs, ValueAnimator animator) {
        StateAnimatorEntry entry = new StateAnimatorEntry(specs, animator);
        animator.addListener(animatorListener);
        stateEntries.add(entry);
    }

    /**
     * Auxiliary class used to hold the state specs and the animator.
     */
    public static class StateAnimatorEntry {

        /**
         * Values for which the animator should be connected.
         */
        public final int[] stateSpec;

        /**
         * Animator to provide the transitions.
         */
        public final ValueAnimator animator;

        public StateAnimatorEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
