/*
 * When the check changes, sets the selected state of the adapter item at the holder's current
 * position, read at event time, and then notifies the adapter's change listener.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationListAdapter.Holder holder;

    public ItemCheckListener(NotificationListAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.adapter.itemViews.get(this.holder.getPosition()).setSelected(isChecked);
        this.holder.adapter.changeListener.notifyChanged();
    }
}
