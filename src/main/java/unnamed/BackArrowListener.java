/*
 * Click listener that closes the intro by finishing the activity it was given, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.intro.IntroActivity;

/**
 * The intro's back arrow closes the intro.
 */
public final class BackArrowListener implements View.OnClickListener {
    public final IntroActivity activity;

    public BackArrowListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
