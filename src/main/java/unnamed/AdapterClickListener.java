/*
 * Click handler that moves the calendar host to the item just before the first visible position.
 */
package unnamed;

import android.view.View;

public class AdapterClickListener implements View.OnClickListener {
    public final MaterialCalendarHost host;
    public final CalendarPresenter adapter;

    public AdapterClickListener(MaterialCalendarHost materialCalendar, CalendarPresenter adapter) {
        this.host = materialCalendar;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // For example, if the first visible position is 3, the host is set to item 2; at position
        // 0 nothing happens.
        int position = host.getLayoutManager().findFirstVisibleItemPosition() - 1;
        if (position >= 0) {
            host.setCurrentItem(adapter.getItem(position));
        }
    }
}
