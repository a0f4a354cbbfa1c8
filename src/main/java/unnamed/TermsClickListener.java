/*
 * A clickable span in the terms sentence: a tap sets the view model's termsAccepted flag and
 * replaces the label with the accepted text. Tapping again sets the same values again.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lk.efutures.R;
import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Tapping the terms and conditions in the sentence accepts them.
 */
public final class TermsClickListener extends ClickableSpan {
    public final AccountActivity activity;

    public TermsClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.termsAccepted = true;
        activity.accountBinding.termsLabel.setText(R.string.terms_accepted);
    }
}
