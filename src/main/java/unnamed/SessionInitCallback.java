/*
 * Result callback that shows a progress dialog on a notification list fragment. It creates the
 * dialog on first use and stores it in the fragment's viewState, so later results reuse the same
 * instance.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SessionInitCallback implements ValueListener.ResultCallback {
    public final NotificationListFragment owner;

    @Override
    public final void onResult(Object obj) {
        if (this.owner.viewState == null) {
            // cancelable is a static field, so this setting is shared by every
            // ProgressDialogFragment, not only the one created here.
            ProgressDialogFragment.cancelable = false;
            this.owner.viewState = new ProgressDialogFragment();
        }
        // The isAdded check keeps a repeated result from adding the same fragment instance a
        // second time.
        if (!this.owner.viewState.isAdded()) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this.owner.viewState, null);
            // commit runs the add asynchronously, and it throws if called after the activity's
            // state has been saved.
            transaction.commit();
        }
    }

    public SessionInitCallback(NotificationListFragment notificationListFragment) {
        this.owner = notificationListFragment;
    }
}
