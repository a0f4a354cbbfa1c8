/*
 * Follows a new user from the email screen through the account form, country picker, both code
 * screens and the status screen to the web form it opens. Each screen is started from the Intent
 * its caller would build, and deviceKey() is compared before and after a request to show a key
 * exchange with StandIns.backend happened. Each encrypted request ends in the TRY_AGAIN dialog,
 * dismissed before the next step so dialogMessage() reads only the newest dialog.
 */
package com.lk.efutures.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.acopen.country.CountryActivity;
import com.lk.efutures.ui.email.EmailActivity;
import com.lk.efutures.ui.status.StatusActivity;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;
import com.lk.efutures.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user opens an account: each screen from the intent its caller builds, each backend
 * request after a real key exchange with the stand-in, each encrypted request ending in the
 * code's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserJobTest extends OnboardingTest {

    @Test
    public void newUserGoesFromEmailToTheStatusScreenAndItsWebForm() throws Exception {
        // Email: a key for the check is fetched; the check itself is encrypted.
        EmailActivity email = start(EmailActivity.class, new Intent());
        type(email, R.id.emailInput, "ann.perera@example.com");
        byte[] keyBefore = deviceKey();
        ((EditText) email.findViewById(R.id.emailInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(TRY_AGAIN, dialogMessage());
        // A changed key shows the email screen exchanged a key before its encrypted check failed.
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        dismissDialogs();

        // The account form: its password policy request (plain headers) isn't served.
        AccountActivity account = start(AccountActivity.class, new Intent().putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com"));
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();
        assertEquals("ann.perera@example.com", text(account, R.id.emailInput));
        // Without IS_EXISTING_USER the form is the sign-up one, so the forgot-password link is
        // hidden.
        assertFalse(shown(account, R.id.forgotPasswordLink));

        // The country picker, opened from the dial code with request 12.
        click(account, R.id.dialCodeText);
        Intent picker = started(account);
        assertEquals(CountryActivity.class.getName(), picker.getComponent().getClassName());
        CountryActivity country = start(CountryActivity.class, picker);
        RecyclerView list = country.findViewById(R.id.recyclerView);
        // The RecyclerView needs a measure and layout pass before findViewHolderForAdapterPosition
        // returns holders; position 0 holds Sri Lanka.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("Sri Lanka", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.countryName)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(country.isFinishing());
        // The picker's result Intent is handed back to the account form by hand, which sets the
        // dial code to +94.
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        assertEquals("+94", text(account, R.id.dialCodeText));

        type(account, R.id.phoneInput, "077123456");
        // The phone field drops a leading zero: 077123456 becomes 77123456.
        assertEquals("77123456", text(account, R.id.phoneInput));
        type(account, R.id.phoneInput, "771234567");
        type(account, R.id.passwordInput, "Secret#123");
        type(account, R.id.confirmPasswordInput, "Secret#123");
        TextView terms = account.findViewById(R.id.termsText);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        keyBefore = deviceKey();
        click(account, R.id.continueButton);
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        dismissDialogs();

        // The email code: checked, then verified after a fresh key.
        VerifyEmailActivity verifyEmail = start(VerifyEmailActivity.class, new Intent()
                .putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com").putExtra("COUNTRY_CODE_DATA", "+94")
                .putExtra("MOBILE_NUMBER_DATA", "771234567")
                .putExtra("OTP_RESPONSE", "{\"Email\":{\"TraceID\":\"t1\",\"ExpireDateTime\":\"" + expiry(180) + "\"}}"));
        // The email is masked after its first three characters, with seven x's covering the rest
        // of the ten-character local part.
        assertEquals("annxxxxxxx@example.com", text(verifyEmail, R.id.emailText));
        type(verifyEmail, R.id.otpInput, "123456");
        click(verifyEmail, R.id.submitButton);
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();

        // The mobile code: sent as the screen opens.
        VerifyMobileActivity verifyMobile = start(VerifyMobileActivity.class, new Intent()
                .putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com").putExtra("COUNTRY_CODE_DATA", "+94")
                .putExtra("MOBILE_NUMBER_DATA", "771234567"));
        // The mask keeps +94, the first two digits and the last three, with four x's for the
        // nine-digit number.
        assertEquals("+9477xxxx567", text(verifyMobile, R.id.mobileNumberText));
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();

        // The status screen: its status request ends in the error path; Continue opens the form.
        StatusActivity status = start(StatusActivity.class, new Intent().putExtra("IS_EXISTING_USER", false));
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();
        status.onBackPressed();
        // Back on the status screen asks for confirmation instead of leaving; the positive button
        // continues to the web form.
        assertEquals("There is only one more step to go. Do you want to go back or continue forward to complete the sign up process?", dialogMessage());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The web form is started after asynchronous work, so the test polls up to two seconds for
        // it.
        StandIns.waitFor(() -> shadowOf(status).peekNextStartedActivity() != null, 2000);
        Intent web = started(status);
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://acc.exchange.example/", web.getStringExtra("POST_URL"));
        assertTrue(web.getBooleanExtra("FROM_STATUS", false));
    }
}
