/*
 * Finishes a view's exit animation: the container stops holding the view for the transition, the
 * view is removed from its owner if requested, and the callback is told the transition is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ends the view transition when the animation ends and notifies the callback.
 */
public class RemoveViewOnEndListener extends AnimatorListenerAdapter {
  public final ViewGroup container;
  public final View viewToRemove;
  public final boolean removeViewOnEnd;
  public final Animations.Info listener;
  public final Transitions.Callback callback;

  public RemoveViewOnEndListener(
      Transitions transitions,
      ViewGroup container,
      View viewToRemove,
      boolean removeViewOnEnd,
      Animations.Info listener,
      Transitions.Callback callback) {
    this.container = container;
    this.viewToRemove = viewToRemove;
    this.removeViewOnEnd = removeViewOnEnd;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // End the ViewTransition.
    container.endViewTransition(viewToRemove);
    // Removal runs after endViewTransition and before callback.finish, so the callback sees the
    // view already gone when removeViewOnEnd is true.
    if (removeViewOnEnd) {
      listener.owner.removeView(viewToRemove);
    }
    callback.finish();
  }
}
