/*
 * The email screen's back control: a click finishes the activity, so the screen that opened it
 * shows again.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.email.EmailActivity;

public final class EmailBackClickListener implements View.OnClickListener {
    public final EmailActivity activity;

    public EmailBackClickListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
