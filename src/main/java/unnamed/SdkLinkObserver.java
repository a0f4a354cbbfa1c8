/*
 * LiveData observer that shows the activity's loading view while the observed flag is true and
 * hides it otherwise.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

import java.util.Objects;

public final class SdkLinkObserver extends Object implements Observer {
  public final SDKLinkActivity activity;

  @Override
  public final void onChanged(Object object) {
    SDKLinkActivity activity = this.activity;
    // Unboxing fails on null or on a non-Boolean value.
    boolean flag = (Boolean) object;
    int screenId = SDKLinkActivity.DEFAULT_FLAG;
    Objects.requireNonNull(activity);
    Log.e("Value Changed", String.valueOf(flag));
    // 0 and 8 are the View.VISIBLE and View.GONE values, so a false flag also frees the view's
    // layout space.
    int visibility = flag ? 0 : 8;
    activity.binding.loadingView.setVisibility(visibility);
  }

  public SdkLinkObserver(SDKLinkActivity sDKLinkActivity) {
    super();
    activity = sDKLinkActivity;
  }
}
