package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's back arrow: it does what the back key does on its screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
