/*
 * Calendar fragment that restores its theme, date selector and constraints from a Bundle in Q and
 * writes them back in h0. T lets the date selector build the view in a themed context. Each
 * selection the selector reports is passed on to every hs1 in i0.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class MaterialCalendarFragment<S> extends is1<S> {
    public int themeResId;
    public or1<S> dateSelector;
    public lr1 calendarConstraints;

    @Override
    public void Q(Bundle bundle) {
        super.Q(bundle);
        // Saved state takes priority. When bundle is null, the bundle in t is read instead, using
        // the same three keys that h0 writes.
        bundle = bundle != null ? bundle : t;
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a themeResId wrapper around l() makes the selector's views use
        // that theme, and dateSelector must already have been set by Q.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(l(), this.themeResId);
        return this.dateSelector.g0(inflater.cloneInContext(themedContext), container, savedInstanceState, this.calendarConstraints, new hs1<S>() {
            @Override
            public void a(S selection) {
                // Passes each selection to every hs1 in i0, in iteration order.
                Iterator iterator = MaterialCalendarFragment.this.i0.iterator();
                while (iterator.hasNext()) {
                    ((hs1<S>) iterator.next()).a(selection);
                }
            }
        });
    }

    @Override
    public void h0(Bundle bundle) {
        // These keys must match the ones Q reads, or the fields come back as defaults.
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
