/*
 * Result callback that ignores the delivered value and tells the password-change activity to
 * handle the change result.
 */
package unnamed;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

public final class PasswordChangeCallback extends Object implements ValueListener.ResultCallback {
   public final PasswordChangeActivity activity;

   @Override
   public final void onResult(Object obj) {
      activity.handleChangeResult();
   }

   public PasswordChangeCallback(PasswordChangeActivity passwordChangeActivity) {
      super();
      activity = passwordChangeActivity;
   }
}
