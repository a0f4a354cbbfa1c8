/*
 * Toggles the password hint on each true value observed: it refreshes the hint, then flips
 * hintView between VISIBLE and GONE; false values change nothing.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

public final class PasswordChangeObserver implements Observer {
   public final PasswordChangeActivity activity;

   public PasswordChangeObserver(PasswordChangeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      // A null value would throw NullPointerException while unboxing.
      boolean toggle = (Boolean) o;
      PasswordChangeActivity activity = this.activity;
      if (toggle) {
         activity.refreshHint();
         // Any state other than VISIBLE, INVISIBLE included, counts as hidden and becomes VISIBLE.
         if (activity.binding.hintView.getVisibility() == View.VISIBLE) {
            activity.binding.hintView.setVisibility(View.GONE);
         } else {
            activity.binding.hintView.setVisibility(View.VISIBLE);
         }
      }

   }
}
