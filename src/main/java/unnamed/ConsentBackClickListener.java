package unnamed;

import android.view.View;

import com.lk.efutures.ui.consent.ConsentActivity;

/**
 * The back arrow does what the back key does: it declines.
 */
public final class ConsentBackClickListener implements View.OnClickListener {
    public final ConsentActivity activity;

    public ConsentBackClickListener(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
