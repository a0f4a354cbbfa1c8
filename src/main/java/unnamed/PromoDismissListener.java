package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.main.MainActivity;

/**
 * The CLOSE button of the rating popup: answers the promo with no comment and no rating.
 */
public final class PromoDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String promoId;

    public PromoDismissListener(MainActivity activity, String promoId) {
        this.activity = activity;
        this.promoId = promoId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.viewModel.sendPromoResponse("", promoId, 0);
    }
}
