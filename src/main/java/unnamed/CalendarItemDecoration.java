/*
 * Paints a filled band across a year grid for each selected date range whose start and end are
 * both set. In the draw callback e, it reads ranges from the host's date selector and maps each
 * timestamp to a year cell of a YearGridAdapter. It then draws one rectangle for each grid row
 * that the range spans, using the inset and fill paint from the host's style. The two Calendar
 * fields are scratch objects that every range reuses.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Iterator;

public class CalendarItemDecoration extends RecyclerView.ItemDecoration {
   public final MaterialCalendarHost materialCalendar;
   /**
    * Scratch calendars are reused for each range's start and end, so no Calendar is allocated
    * during a draw pass.
    */
   public final Calendar startCalendar;
   public final Calendar endCalendar;

   public CalendarItemDecoration(MaterialCalendarHost materialCalendar) {
      this.startCalendar = Materials2.createCalendar();
      this.endCalendar = Materials2.createCalendar();
      this.materialCalendar = materialCalendar;
   }

   @Override
   public void e(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
      // Draws only when the list shows a YearGridAdapter in a GridLayoutManager; any other setup
      // draws nothing.
      if (recyclerView.getAdapter() instanceof YearGridAdapter) {
         if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            YearGridAdapter adapter = (YearGridAdapter)recyclerView.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
            Iterator iterator = this.materialCalendar.dateSelector.getSelectedRanges().iterator();

            while(true) {
               while(true) {
                  ValuePair range;
                  // A range with a null start is skipped here, and one with a null end by the
                  // check below, so a half-selected range draws no band.
                  do {
                     if (!iterator.hasNext()) {
                        return;
                     }

                     range = (ValuePair)iterator.next();
                  } while(range.first == null);

                  if (range.second != null) {
                     this.startCalendar.setTimeInMillis((Long) range.first);
                     this.endCalendar.setTimeInMillis((Long) range.second);
                     // Field 1 is Calendar.YEAR, so each timestamp is mapped to the grid position
                     // of its year cell.
                     int startPosition = adapter.getPositionForYear(this.startCalendar.get(1));
                     int endPosition = adapter.getPositionForYear(this.endCalendar.get(1));
                     View startView = layoutManager.t(startPosition);
                     View endView = layoutManager.t(endPosition);
                     int spanCount = layoutManager.H;
                     // The row index is the position divided by the span count. For example, with
                     // 3 columns, position 7 falls in row 2, and that row's first cell is position
                     // 6.
                     int firstRow = startPosition / spanCount;
                     int lastRow = endPosition / spanCount;

                     // Fill each grid row covered by the selected year range.
                     for(int row = firstRow; row <= lastRow; ++row) {
                        // Fetches the first cell of the row. A row with no laid-out view returns
                        // null and is not painted.
                        View rowView = layoutManager.t(layoutManager.H * row);
                        if (rowView != null) {
                           int top = rowView.getTop() + this.materialCalendar.style.rangeItemStyle.insets.top;
                           int bottom = rowView.getBottom() - this.materialCalendar.style.rangeItemStyle.insets.bottom;
                           int left;
                           if (row == firstRow) {
                              // On the first row the band starts at the horizontal center of the
                              // start year's cell. Later rows start at the left edge.
                              left = startView.getLeft() + startView.getWidth() / 2;
                           } else {
                              left = 0;
                           }

                           int right;
                           if (row == lastRow) {
                              // On the last row the band stops at the center of the end year's
                              // cell. Earlier rows run to the full width of the list.
                              right = endView.getLeft() + endView.getWidth() / 2;
                           } else {
                              right = recyclerView.getWidth();
                           }

                           float topEdge = (float)top;
                           float rightEdge = (float)right;
                           float bottomEdge = (float)bottom;
                           canvas.drawRect((float)left, topEdge, rightEdge, bottomEdge, this.materialCalendar.style.rangeFillPaint);
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
