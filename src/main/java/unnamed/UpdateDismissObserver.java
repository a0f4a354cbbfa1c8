/*
 * On true, opens MainActivity and finishes this activity together with the activities below it in
 * its task. False leaves the screen as it is.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.update.UpdateActivity;

import java.util.Objects;

public final class UpdateDismissObserver implements Observer {
    public final UpdateActivity activity;

    @Override
    public final void onChanged(Object object) {
        Activity activity = this.activity;
        // A null value would fail here, at the unboxing, before the check below.
        boolean bl = (Boolean)object;
        int n = UpdateActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        if (!bl) return;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        // finishAffinity also closes the activities beneath this one in the same task, so going
        // back from the main screen does not return to them.
        activity.finishAffinity();
    }

    public UpdateDismissObserver(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }
}
