/*
 * Passes each integer a ValueAnimator produces to the behavior's G method, along with the
 * coordinator layout and app bar layout captured at construction, so every animation frame becomes
 * one G call.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	public final AppBarLayout.BaseBehavior behavior;

	public final CoordinatorLayout coordinatorLayout;

	public final AppBarLayout appBarLayout;

	public AppBarOffsetAnimatorListener (AppBarLayout.BaseBehavior behavior,
								  CoordinatorLayout coordinatorLayout,
								  AppBarLayout appBarLayout)
	{
		this.behavior = behavior;
		this.coordinatorLayout = coordinatorLayout;
		this.appBarLayout = appBarLayout;
	}

	@Override
	public void onAnimationUpdate (ValueAnimator animation)
	{
		// The animator must produce Integer values, because any other animated type makes this
		// cast throw ClassCastException on the first frame.
		this.behavior.G (
				this.coordinatorLayout,
				this.appBarLayout,
				(Integer) animation.getAnimatedValue ());
	}
}
