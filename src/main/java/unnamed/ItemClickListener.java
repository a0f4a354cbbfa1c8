/*
 * A dialog click listener that asks the owning fragment's view model to set the stored status code
 * on the given items, signed with the fragment's request sign.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class ItemClickListener
        implements DialogInterface.OnClickListener {

    public final NotificationListFragment owner;
    public final List items;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button leads to the same update.
        BasePresenterFragment fragment = this.owner;
        List list = this.items;
        int code = this.position;
        ((NotificationListViewModel) fragment.presenter).updateNotifyStatus(this.owner.buildRequestSign(), list, code);
    }

    public ItemClickListener(NotificationListFragment notificationListFragment, List list, int i) {
        this.owner = notificationListFragment;
        this.items = list;
        this.position = i;
    }
}
