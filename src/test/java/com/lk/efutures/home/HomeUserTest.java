/*
 * Checks the home screen's header, the notification badge and the promo popups. The header tests
 * set the stored registered flag, and the user object where needed, before startHome, and then
 * read the welcome text, the user name and the status icon. The badge test rewrites the stored
 * count and calls updateBadge for each value. The promo tests post results straight into the view
 * model's promoState and inspect the dialog it shows. Calls that go out encrypted end in the
 * TRY_AGAIN error, so the tests expect that message in submitResult or in the dialog.
 */
package com.lk.efutures.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PopupResponse;
import com.lk.efutures.dto.response.PromoPopup;
import com.lk.efutures.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import unnamed.SecureStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The user's state in the header, the notification badge and the promo popups.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUserTest extends HomeTest {

    @Test
    public void headerShowsTheUserIsNotLoggedIn() throws Exception {
        store().setUserRegistered(false);
        MainActivity home = startHome();
        assertEquals(home.getString(R.string.you_are_not), home.binding.welcomeText.getText().toString());
        assertEquals(home.getString(R.string.aunex_log_in), home.binding.userNameText.getText().toString());
        assertEquals(R.drawable.ic_aunex_not_enabled, drawable(home.binding.aunexStatusIcon));
    }

    @Test
    public void loggedInUserIsWelcomedByNameAndTheDetailsRequestEndsInTheErrorPath() throws Exception {
        store().setUserRegistered(true);
        // The name shown is FirstName and LastName joined by a space, here "Ann Perera".
        store().setUserObject("{\"FirstName\":\"Ann\",\"LastName\":\"Perera\"}");
        // The authenticator holds the user as registered, as its enrollment leaves it.
        new SecureStorage(RuntimeEnvironment.getApplication()).setVerified(true);
        MainActivity home = startHome();
        assertEquals(home.getString(R.string.welcome_comma), home.binding.welcomeText.getText().toString());
        assertEquals("Ann Perera", home.binding.userNameText.getText().toString());
        assertEquals(R.drawable.aunex_enabled_png, drawable(home.binding.aunexStatusIcon));
        // The user's details are asked for encrypted: the error is shown and the screen closes.
        assertEquals(TRY_AGAIN, dialogMessage());
        assertTrue(home.isFinishing());
    }

    /**
     * The badge: hidden at 0, the count from 1 to 99, the ninety-nine-plus string above.
     */
    @Test
    public void badgeShowsTheUnreadCountUpToNinetyNine() throws Exception {
        store().setUserRegistered(true);
        MainActivity home = startHome();
        // Edge values: 0 hides the badge, 1 and 99 show as numbers, and 100 is the first count
        // shown as the ninety-nine-plus string.
        int[] counts = {0, 1, 99, 100};
        String[] shownAs = {null, "1", "99", home.getString(R.string.ninty_nine_plus)};
        for (int i = 0; i < counts.length; i++) {
            store().setBadgeCount(counts[i]);
            // updateBadge is called directly after each stored count, so the screen isn't
            // restarted between values.
            home.updateBadge();
            assertEquals(shownAs[i] != null, shown(home.binding.notificationBadge));
            if (shownAs[i] != null) {
                assertEquals(shownAs[i], home.binding.notificationBadge.getText().toString());
            }
        }
    }

    /**
     * Builds a promo reply of the given type: 0 is used for the image popup, 1 for the rating
     * popup.
     */
    static PopupResponse promo(int type) {
        PopupResponse response = new PopupResponse();
        response.PromoPopup = new PromoPopup();
        response.PromoPopup.ID = "P7";
        response.PromoPopup.Type = type;
        response.PromoPopup.Title = "New IPO";
        response.PromoPopup.Description = "Rate the listing";
        response.PromoPopup.Hyperlink = "https://www.exchange.example/ipo";
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The image is a data URI holding a 4 by 4 PNG, Base64-encoded with NO_WRAP so it contains
        // no line breaks.
        response.PromoPopup.Image = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        return response;
    }

    @Test
    public void imagePromoShowsItsPictureAndOpensItsLink() throws Exception {
        MainActivity home = startHome();
        // Clears any dialog left from the start, so the checks below see only the promo's.
        dismissDialogs();
        // setValue runs on the main thread; settle then lets the observer build and show the
        // dialog.
        home.viewModel.promoState.setValue(new CSEResult<>(true, promo(0)));
        settle();
        assertTrue(home.noRatingDialog.isShowing());
        assertTrue(home.adImage.getDrawable() instanceof BitmapDrawable);
        // Shown is answered at once (an encrypted call, which ends in the error path).
        assertEquals(TRY_AGAIN, home.viewModel.submitResult.getValue().getError());

        // Tapping the picture opens its hyperlink with ACTION_VIEW and closes the dialog.
        click(home.adImage);
        Intent link = started(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.exchange.example/ipo", link.getDataString());
        assertFalse(home.noRatingDialog.isShowing());
    }

    @Test
    public void ratingPromoSendsTheRatingAndComment() throws Exception {
        MainActivity home = startHome();
        dismissDialogs();
        home.viewModel.promoState.setValue(new CSEResult<>(true, promo(1)));
        settle();
        assertTrue(home.ratingDialog.isShowing());
        assertEquals("New IPO", ((TextView) home.ratingPopupView.findViewById(R.id.ad_header)).getText().toString());
        assertEquals("Rate the listing", ((TextView) home.ratingPopupView.findViewById(R.id.ad_detail)).getText().toString());
        ((RatingBar) home.ratingPopupView.findViewById(R.id.ad_rating)).setRating(4);
        ((EditText) home.ratingPopupView.findViewById(R.id.ad_comment)).setText("Good");
        // The positive button sends rating 4 and the comment "Good", then closes the dialog.
        home.ratingDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(home.ratingDialog.isShowing());
        assertEquals(TRY_AGAIN, home.viewModel.submitResult.getValue().getError());

        // A CSEResult built only from a message is the failure case, and its message appears in a
        // dialog.
        home.viewModel.promoState.setValue(new CSEResult<>("No promo today"));
        assertEquals("No promo today", dialogMessage());
    }
}
