/*
 * Reacts to a Boolean LiveData value for an SDK link screen, calling the activity's onFlagCleared
 * only when the value becomes false.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

public final class ActivityLiveDataObserver implements Observer
{
  public final SDKLinkActivity activity;
  public ActivityLiveDataObserver(SDKLinkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object bool) {
    AppBaseActivity activity = this.activity;
    // Unboxing throws a NullPointerException on null and a ClassCastException on any non-Boolean
    // value.
    boolean value = (Boolean) bool;
    // Only a cleared flag needs handling
    if (!value) {
      activity.onFlagCleared();
    }
  }
}
