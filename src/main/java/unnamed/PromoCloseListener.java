/*
 * Tapping the popup's close view cancels the activity's noRatingDialog; unlike the rating popup's
 * CLOSE button, it sends no promo response.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.main.MainActivity;

/**
 * The close button of the image promo popup.
 */
public final class PromoCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public PromoCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.noRatingDialog.cancel();
    }
}
