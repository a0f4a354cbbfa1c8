/*
 * Dialog click listener that opens MobileActivity from the profile activity and expects a result
 * back.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.lk.efutures.ui.mobile.MobileActivity;
import com.lk.efutures.ui.profile.ProfileActivity;

import java.util.Objects;

public final class StartMobileClickListener extends Object implements DialogInterface.OnClickListener {
  public final ProfileActivity activity;

  /**
   * The button index is ignored, so any button wired to this listener starts the screen.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    ComponentActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // The result returns to the profile activity's onActivityResult under request code 21.
    activity.startActivityForResult(new Intent(activity, MobileActivity.class), 21);
  }

  public StartMobileClickListener(ProfileActivity profileActivity) {
    super();
    activity = profileActivity;
  }

}
