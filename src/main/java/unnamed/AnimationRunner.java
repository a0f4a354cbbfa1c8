/*
 * Starts one batch of RecyclerView change animations queued in a ViewHolderChangeAnimator. For
 * each ChangeInfo it animates whichever of the old and new item views exist, using the animator's
 * changeDuration. It records each animated holder in changeAnimations and attaches an
 * OldViewChangeListener or NewViewChangeListener to handle that animation's events. When every
 * entry in the batch has been started, the list is emptied and removed from the animator's
 * changesLists.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Runs the pending change animations: the old holder's view moves towards the new
 * position and fades out, while the new holder's view moves back in place and fades in.
 */
public class AnimationRunner implements Runnable {

    public final ViewHolderChangeAnimator adapter;
    /**
     * Raw list whose elements are ViewHolderChangeAnimator.ChangeInfo entries; run casts it back
     * when iterating.
     */
    public final ArrayList pendingChanges;

    public AnimationRunner(ViewHolderChangeAnimator adapter, ArrayList pendingChanges) {
        this.adapter = adapter;
        this.pendingChanges = pendingChanges;
    }

    @Override public void run() {
        for (ViewHolderChangeAnimator.ChangeInfo change : (ArrayList<ViewHolderChangeAnimator.ChangeInfo>)pendingChanges) {
            ViewHolderChangeAnimator adapter = this.adapter;
            RecyclerView.ViewHolder oldHolder = change.oldHolder;
            View newView = null;
            View oldView;
            // Either holder may be null, and the matching side is then skipped, so a change can
            // animate just one view.
            if (oldHolder == null) {
                oldView = null;
            } else {
                oldView = oldHolder.itemView;
            }
            RecyclerView.ViewHolder newHolder = change.newHolder;
            if (newHolder != null) {
                newView = newHolder.itemView;
            }
            if (oldView != null) {
                ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(adapter.changeDuration);
                adapter.changeAnimations.add(change.oldHolder);
                // Translation is the distance between the recorded positions: fromX 10 and toX 50
                // give translationX 40.
                oldViewAnimation.translationX(change.toX - change.fromX);
                oldViewAnimation.translationY(change.toY - change.fromY);
                oldViewAnimation.alpha(0.0F).setListener(new OldViewChangeListener(adapter, change, oldViewAnimation, oldView)).start();
            }
            if (newView != null) {
                ViewPropertyAnimator newViewAnimation = newView.animate();
                adapter.changeAnimations.add(change.newHolder);
                newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(adapter.changeDuration).alpha(1.0F)
                        .setListener(new NewViewChangeListener(adapter, change, newViewAnimation, newView)).start();
            }
        }
        pendingChanges.clear();
        this.adapter.changesLists.remove(pendingChanges);
    }
}
