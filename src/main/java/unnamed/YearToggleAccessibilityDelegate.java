/*
 * Fills accessibility info for a picker toggle: when the calendar's t0 view is visible (0 is
 * View.VISIBLE), the toggle-to-year string goes to info.k, and otherwise the toggle-to-day string
 * does.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.R;

public class YearToggleAccessibilityDelegate
extends wc {
    public final rr1 calendar;

    public YearToggleAccessibilityDelegate(rr1 calendar) {
        this.calendar = calendar;
    }

    @Override
    public void d(View view, ee info) {
        b_3.onInitializeAccessibilityNodeInfo(view, info.b);
        info.k(this.calendar.t0.getVisibility() == 0 ? this.calendar.D(R.string.mtrl_picker_toggle_to_year_selection) : this.calendar.D(R.string.mtrl_picker_toggle_to_day_selection));
    }
}
