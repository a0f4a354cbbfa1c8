/*
 * Keeps a month calendar's header in step with its scrolling list. While scrolling, it picks a
 * visible position, records that month on the picker and shows its formatted label on the header
 * button. When scrolling stops, it announces the header text for accessibility.
 */
package unnamed;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class MonthScrollListener extends RecyclerView.p {

    public final MaterialCalendarHost picker;

    public final CalendarPresenter adapter;

    public final MaterialButton headerButton;

    public MonthScrollListener(MaterialCalendarHost picker, CalendarPresenter adapter,
                               MaterialButton headerButton) {
        this.picker = picker;
        this.adapter = adapter;
        this.headerButton = headerButton;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        // 0: the list stopped scrolling
        if (newState == 0) {
            // The header text announced here is the label that b() last set while scrolling.
            CharSequence contentDescription = headerButton.getText();
            recyclerView.announceForAccessibility(contentDescription);
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemPosition;
        // A negative dx takes the position from i1(), otherwise from j1(); dy is not read.
        if (dx < 0) {
            visibleItemPosition = picker.getLayoutManager().i1();
        } else {
            visibleItemPosition = picker.getLayoutManager().j1();
        }
        this.picker.currentMonth =
                this.adapter.getItem(visibleItemPosition);

        Button button = this.headerButton;
        CalendarPresenter presenter = this.adapter;
        // The label formats the range's start offset by the position, so position 3 shows
        // range.start.offset(3).
        button.setText(presenter.range.start.offset(visibleItemPosition).format(presenter.context));

    }

}
