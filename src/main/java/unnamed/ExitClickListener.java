/*
 * Click handler that closes the update screen: finish() ends the activity, then finishAffinity()
 * also finishes the activities below it that share its task affinity.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.update.UpdateActivity;

public final class ExitClickListener implements View.OnClickListener {

    public final UpdateActivity activity;

    public ExitClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final UpdateActivity activity = this.activity;
        activity.finish();
        activity.finishAffinity();
    }
}
