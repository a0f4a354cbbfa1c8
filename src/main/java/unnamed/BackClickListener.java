package unnamed;

import android.view.View;

/**
 * The toolbar's back arrow closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity2<?> activity;

    public BackClickListener(BaseActivity2<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
