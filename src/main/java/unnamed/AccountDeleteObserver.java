/*
 * Reacts to the result of an account deletion. On success it shows a confirmation, clears local
 * data, deletes the push token and finishes every activity in the task; on failure it shows the
 * error text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.ProfileActivity;

public final class AccountDeleteObserver implements Observer {
   public final ProfileActivity activity;

   public AccountDeleteObserver(ProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      ProfileActivity activity = this.activity;
      // Any posted value that is not a CSEResult fails here with ClassCastException.
      CSEResult result = (CSEResult) o;
      if (result.getState()) {
         activity.showMessage("Your account is deleted");
         activity.clearAllData();
         FirebaseMessaging.getInstance().deleteToken();
         activity.finishAffinity();
      } else {
         activity.showMessage(result.getError());
      }
   }
}
