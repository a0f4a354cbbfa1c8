/*
 * Shows the promotion popup when the promo request result arrives. A successful result with a
 * promo ID opens one of two dialogs kept on MainActivity. Type 0 builds an image ad from a Base64
 * image and sends a promo response for its ID at once. Any other type fills a rating dialog, whose
 * SUBMIT and CLOSE buttons pass the ID on to RatingDialogClickListener or PromoDismissListener. A
 * failed result only shows its error, and a success without an ID shows nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PopupResponse;
import com.lk.efutures.ui.main.MainActivity;

public final class MainPromoObserver implements Observer {
   public final MainActivity activity;

   public MainPromoObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      MainActivity activity = this.activity;
      CSEResult result = (CSEResult) o;
      if (result.getState()) {
         PopupResponse response = (PopupResponse) result.getData();
         // Without an ID neither dialog is built and the observer returns silently.
         if (response.PromoPopup.ID != null) {
            int type = response.PromoPopup.Type;
            String promoId = response.PromoPopup.ID;
            // Only the exact value 0 takes the image branch; every other type, negative ones
            // included, gets the rating dialog.
            if (type == 0) {
               // The image comes as a data URI; only the part after the comma is Base64
               byte[] bytes = Base64.decode(response.PromoPopup.Image.split(",")[1], 0);
               // An Image without a comma already failed in the split above with
               // ArrayIndexOutOfBoundsException. decodeByteArray returns null for bytes that are
               // not a supported image, and the ad view then shows no picture.
               Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
               String hyperlink = response.PromoPopup.Hyperlink;
               activity.noRatingDialogBuilder.setView(activity.noRatingPopupView);
               activity.adImage.setImageBitmap(bitmap);
               activity.closeButton.setOnClickListener(new PromoCloseListener(activity));
               activity.adImage.setOnClickListener(new PromoLinkListener(activity, hyperlink));
               // create() runs after the close and link listeners are attached, and each call
               // replaces the previous dialog held in noRatingDialog.
               activity.noRatingDialog = activity.noRatingDialogBuilder.create();
               // transparent window background
               activity.noRatingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
               activity.noRatingDialogBuilder.setCancelable(true);
               activity.noRatingDialog.show();
               // Sent right after show(), independent of any tap, with an empty first argument and
               // 0 as the third.
               activity.viewModel.sendPromoResponse("", promoId, 0);
            } else {
               String title = response.PromoPopup.Title;
               String description = response.PromoPopup.Description;
               activity.ratingDialogBuilder.setView(activity.ratingPopupView);
               // The rating widgets are looked up again in the shared ratingPopupView each time.
               // The rating bar and comment field are handed to the submit listener along with the
               // promo ID.
               TextView header = (TextView) activity.ratingPopupView.findViewById(R.id.ad_header);
               TextView detail = (TextView) activity.ratingPopupView.findViewById(R.id.ad_detail);
               EditText comment = (EditText) activity.ratingPopupView.findViewById(R.id.ad_comment);
               RatingBar rating = (RatingBar) activity.ratingPopupView.findViewById(R.id.ad_rating);
               header.setText(title);
               detail.setText(description);
               activity.ratingDialogBuilder.setPositiveButton("SUBMIT", new RatingDialogClickListener(activity, rating, comment, promoId));
               activity.ratingDialogBuilder.setNegativeButton("CLOSE", new PromoDismissListener(activity, promoId));
               // The title, description and both buttons set above are taken into the new dialog
               // here, which replaces the one previously held in ratingDialog.
               activity.ratingDialog = activity.ratingDialogBuilder.create();
               activity.ratingDialog.show();
            }
         }
      } else {
         activity.showMessage(result.getError());
      }
   }
}
