/*
 * Cleans up after a view holder's change animation: it resets the view, reports the change as
 * finished and lets the owning animator check whether all its animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ItemAnimatorFinishListener extends AnimatorListenerAdapter {
    public final ViewHolderChangeAnimator owner;
    public final ViewHolderChangeAnimator.ChangeInfo holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ItemAnimatorFinishListener(ViewHolderChangeAnimator owner, ViewHolderChangeAnimator.ChangeInfo holder, ViewPropertyAnimator animator, View view) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching the listener stops this cleanup from running again if the same animator is
        // reused for the view.
        this.animator.setListener(null);
        // Alpha and translation go back to their defaults so the view is not left faded or offset.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        owner.dispatchChangeFinished(holder.newHolder);
        // Removal happens before dispatchFinishedWhenDone, so that check no longer finds this
        // holder in addAnimations.
        owner.addAnimations.remove(holder.newHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ViewHolderChangeAnimator owner = this.owner;
        RecyclerView.ViewHolder newHolder = holder.newHolder;
        Objects.requireNonNull(owner);
    }
}
