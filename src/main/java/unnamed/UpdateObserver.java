/*
 * Opens an app's store page when the observed Boolean is true. It first tries a market: Intent
 * limited to the Play Store package, and falls back to the store's https web page if no activity
 * handles that Intent. A false value does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.update.UpdateActivity;

import java.util.Objects;

public final class UpdateObserver implements Observer {
    public final UpdateActivity activity;

    public UpdateObserver(final UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final UpdateActivity activity = this.activity;
        // Unboxing a null value throws a NullPointerException.
        final boolean booleanValue = (Boolean) o;
        Objects.requireNonNull(activity);
        if (booleanValue) {
            try {
                // The package id comes from DeviceHelper.decodeString applied to a fixed string,
                // the same one the fallback uses.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + DeviceHelper.getInstance().decodeString("4e6a4d325a6a5a6b4d6d5532597a5a694d6d55324e5459324e7a55334e4463314e7a49324e54637a")));
                // Restricting the Intent to com.android.vending makes startActivity throw
                // ActivityNotFoundException when that app is absent, which sends control to the
                // web fallback.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException ex) {
                // This second startActivity has no catch of its own, so a failure here reaches the
                // caller.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(TextUtils2.newBuilder("https://play.google.com/store/apps/details?id=").append(DeviceHelper.getInstance().decodeString("4e6a4d325a6a5a6b4d6d5532597a5a694d6d55324e5459324e7a55334e4463314e7a49324e54637a")).toString())));
            }
        }
    }
}
