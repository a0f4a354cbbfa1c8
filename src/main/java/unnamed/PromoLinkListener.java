package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lk.efutures.ui.main.MainActivity;

/**
 * The image of the promo popup: opens the promo's link and closes the popup.
 */
public final class PromoLinkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String hyperlink;

    public PromoLinkListener(MainActivity activity, String hyperlink) {
        this.activity = activity;
        this.hyperlink = hyperlink;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hyperlink)));
        activity.noRatingDialog.cancel();
    }
}
