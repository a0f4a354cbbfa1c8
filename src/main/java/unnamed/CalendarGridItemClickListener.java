/*
 * Handles taps on a month grid. Only cells between the adapter's first and last in-month positions
 * count, and a tapped day is selected only if the host's validator accepts its value. After a
 * selection, the host's date selector is updated, every registered selection listener gets the new
 * selection, and the host's recycler views are told to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

/**
 * Click listener for the days of a month grid.
 */
public class CalendarGridItemClickListener implements AdapterView.OnItemClickListener {

    public final CalendarPresenter calendarPresenter;
    public final MaterialCalendarGridView gridView;

    /**
     * Constructor for CalendarGridItemClickListener.
     *
     * @param calendarPresenter The CalendarPresenter handling the selection events.
     * @param gridView          The MaterialCalendarGridView containing the calendar items.
     */
    public CalendarGridItemClickListener(CalendarPresenter calendarPresenter,
                                         MaterialCalendarGridView gridView) {
        this.calendarPresenter = calendarPresenter;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        CalendarAdapter calendarAdapter = gridView.getAdapter();

        // Determine if the click is a day selection, not weekday header or edge days
        boolean isDaySelection = position >= calendarAdapter.firstPositionInMonth()
                && position <= calendarAdapter.lastPositionInMonth();
        // Perform the selection
        if (isDaySelection) {
            // The presenter's day listener is cast to CalendarSelectionListener, so any other
            // listener type stored there throws ClassCastException on the first in-month tap.
            CalendarFragment.OnDayClickListener dayClickListener = calendarPresenter.onDayClickListener;
            long longValue = gridView.getAdapter().getItem(position);
            CalendarFragment.CalendarSelectionListener calendarSelectionListener =
                    (CalendarFragment.CalendarSelectionListener) dayClickListener;
            // Values the host's constraints reject are ignored silently: nothing is selected, no
            // listener fires and no view refreshes.
            if (calendarSelectionListener.host.constraints.validator.isValid(longValue)) {
                calendarSelectionListener.host.dateSelector.select(longValue);
                // Listeners are called in iteration order, each with the selection read back from
                // the selector after select has run.
                for (Iterator iterator = calendarSelectionListener.host.selectionListeners.iterator();
                     iterator.hasNext(); ) {
                    OnSelectionChangedListener onSelectionChangedListener =
                            (OnSelectionChangedListener) iterator.next();
                    onSelectionChangedListener.onSelectionChanged(
                            calendarSelectionListener.host.dateSelector.getSelection());
                }
                calendarSelectionListener.host.recyclerView.getAdapter().notifyDataSetChanged();
                // The secondary list is optional; when it is null, only the primary recycler view
                // is refreshed.
                if (calendarSelectionListener.host.secondaryRecyclerView != null) {
                    calendarSelectionListener.host.secondaryRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
