package unnamed;

import android.view.View;

/**
 * The toolbar's back arrow does what the system back does on the screen.
 */
public final class BackArrowClickListener implements View.OnClickListener {
    public final AppBaseActivity<?> activity;

    public BackArrowClickListener(AppBaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
