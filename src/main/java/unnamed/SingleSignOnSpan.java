package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lk.efutures.ui.intro.IntroActivity;

/**
 * The link part of the intro's single sign-on line: it moves the intro on.
 */
public final class SingleSignOnSpan extends ClickableSpan {
    public final IntroActivity activity;

    public SingleSignOnSpan(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.status.setValue(true);
    }
}
