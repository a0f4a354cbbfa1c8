/*
 * Exercises the local validation on each onboarding screen and the expiry helpers in TimeUtils,
 * reading each refusal as its DialogMessage text or as a field's error. Where a refused input must
 * send nothing, deviceKey() is recorded first and expected unchanged afterwards. Screens that fire
 * a request as they open have that dialog read and dismissed before the checks begin.
 */
package com.lk.efutures.onboarding;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.email.EmailActivity;
import com.lk.efutures.ui.mobile.MobileActivity;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.DialogMessage;
import unnamed.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the screens make before any request: emails, mobile numbers, passwords, terms, the
 * code's form and its expiry. A refused input sends nothing (the device's key stays).
 */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest extends OnboardingTest {

    /**
     * Resolves a DialogMessage to the text the screens display, so assertions compare the same
     * wording.
     */
    static String message(DialogMessage message) {
        return message.toMessageObject().getMessage();
    }

    @Test
    public void emptyOrMalformedEmailIsRefused() throws Exception {
        EmailActivity email = start(EmailActivity.class, new Intent());
        byte[] key = deviceKey();
        // An empty string, a missing domain and an embedded space each get INVALID_EMAIL;
        // dismissing between rounds keeps dialogMessage() from returning the previous dialog.
        for (String typed : new String[]{"", "ann.perera@", "ann perera@example.com"}) {
            type(email, R.id.emailInput, typed);
            ((EditText) email.findViewById(R.id.emailInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(message(DialogMessage.INVALID_EMAIL), dialogMessage());
            dismissDialogs();
        }
        assertTrue(Arrays.equals(key, deviceKey()));
    }

    @Test
    public void accountFormChecksCountryNumberPasswordsAndTerms() throws Exception {
        AccountActivity account = start(AccountActivity.class, new Intent().putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com"));
        // The form's opening request shows a dialog; reading and dismissing it clears the way for
        // the validation dialogs.
        dialogMessage();
        dismissDialogs();
        byte[] key = deviceKey();
        type(account, R.id.passwordInput, "Secret#123");
        type(account, R.id.confirmPasswordInput, "Secret#124");
        click(account, R.id.continueButton);
        // With no dial code chosen yet, the country check fails first, before the passwords (which
        // differ here) are compared.
        assertEquals(message(DialogMessage.INVALID_COUNTRY_CODE), dialogMessage());
        dismissDialogs();

        account.viewModel.dialCode.setValue("+94");
        type(account, R.id.phoneInput, "77123456");
        click(account, R.id.continueButton);
        // Under +94 eight digits are refused as a Sri Lankan number; this check sets the phone
        // field's error instead of a dialog.
        assertEquals(message(DialogMessage.INVALID_SRILANKAN_PHONE_NUMBER), ((EditText) account.findViewById(R.id.phoneInput)).getError().toString());
        account.viewModel.dialCode.setValue("+44");
        click(account, R.id.continueButton);
        // Under +44 the same eight digits pass, so the next check, the differing confirmation,
        // sets the password field's error.
        assertEquals(message(DialogMessage.WRONG_CONFIRM_PASSWORD), ((EditText) account.findViewById(R.id.passwordInput)).getError().toString());
        type(account, R.id.confirmPasswordInput, "Secret#123");
        click(account, R.id.continueButton);
        // With matching passwords but the terms not accepted, the terms message shows; the
        // unchanged key shows none of these checks sent a request.
        assertEquals(account.getString(R.string.accept_terms_message), dialogMessage());
        assertTrue(Arrays.equals(key, deviceKey()));
    }

    @Test
    public void emailCodeMustBeSixDigitsOfACodeNotExpired() throws Exception {
        // A code expiring in 120 seconds leaves submit enabled; a five-digit code is then refused
        // as INCORRECT_OTP.
        VerifyEmailActivity live = start(VerifyEmailActivity.class, codeIntent(120));
        assertTrue(live.findViewById(R.id.submitButton).isEnabled());
        type(live, R.id.otpInput, "12345");
        click(live, R.id.submitButton);
        assertEquals(message(DialogMessage.INCORRECT_OTP), dialogMessage());
        dismissDialogs();

        // A code that expired five seconds ago disables submit and shows the change-email link; a
        // six-digit code sent by the keyboard action is still refused as INVALID_OTP.
        VerifyEmailActivity expired = start(VerifyEmailActivity.class, codeIntent(-5));
        assertTrue(shown(expired, R.id.changeEmailText));
        assertFalse(expired.findViewById(R.id.submitButton).isEnabled());
        type(expired, R.id.otpInput, "123456");
        ((EditText) expired.findViewById(R.id.otpInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(message(DialogMessage.INVALID_OTP), dialogMessage());
        dismissDialogs();

        // With attempts at 3, submit() is refused with OTP_COUNT_EXCEEDED even though the expiry
        // was moved 60 seconds ahead.
        expired.viewModel.attempts = 3;
        expired.viewModel.otpResponse.getEmail().setExpireDateTime(expiry(60));
        expired.viewModel.submit();
        assertEquals(message(DialogMessage.OTP_COUNT_EXCEEDED), dialogMessage());
    }

    /**
     * Builds the verify-email Intent with the OTP_RESPONSE JSON the screen parses: a trace id and
     * an expiry the given number of seconds from now, negative for a past one.
     */
    static Intent codeIntent(int seconds) {
        return new Intent().putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com")
                .putExtra("OTP_RESPONSE", "{\"Email\":{\"TraceID\":\"t1\",\"ExpireDateTime\":\"" + expiry(seconds) + "\"}}");
    }

    @Test
    public void mobileCodeNeedsAReceivedCode() throws Exception {
        // No code data is passed and the opening send fails into a dialog, so a typed code has
        // nothing received to check against and gets OTP_RECEIVING_ERROR.
        VerifyMobileActivity screen = start(VerifyMobileActivity.class, new Intent()
                .putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com").putExtra("COUNTRY_CODE_DATA", "+94")
                .putExtra("MOBILE_NUMBER_DATA", "771234567"));
        dialogMessage();
        dismissDialogs();
        type(screen, R.id.codeInput, "123456");
        click(screen, R.id.verifyButton);
        assertEquals(message(DialogMessage.OTP_RECEIVING_ERROR), dialogMessage());
    }

    @Test
    public void newMobileNumberHasTheLengthOfItsCountry() throws Exception {
        MobileActivity mobile = start(MobileActivity.class, new Intent());
        // With the screen's initial dial code, eight digits are refused with the Sri Lankan
        // message.
        type(mobile, R.id.mobileNumberInput, "77123456");
        click(mobile, R.id.continueButton);
        assertEquals(message(DialogMessage.INVALID_SRILANKAN_PHONE_NUMBER), dialogMessage());
        dismissDialogs();
        // Under +44 a six-digit number gets the general message, and the screen stays open.
        mobile.viewModel.dialCode.setValue("+44");
        type(mobile, R.id.mobileNumberInput, "770090");
        click(mobile, R.id.continueButton);
        assertEquals(message(DialogMessage.INVALID_PHONE_NUMBER), dialogMessage());
        assertFalse(mobile.isFinishing());
    }

    @Test
    public void remainingTimeOfACode() {
        // calculateRemaining gives milliseconds left; for 90 seconds ahead the value must lie
        // above 85000 and at most 90000, allowing for time between expiry() and the call.
        CSEResult<Long> future = TimeUtils.getInstance().calculateRemaining(expiry(90), true);
        assertTrue(future.getState() && future.getData() > 85_000 && future.getData() <= 90_000);
        CSEResult<Long> past = TimeUtils.getInstance().calculateRemaining(expiry(-1), false);
        assertTrue(past.getState() && past.getData() <= 0);
        // A string in another format and a null string both give a false state instead of a value.
        assertFalse(TimeUtils.getInstance().calculateRemaining("2026-12-16 23:10", true).getState());
        assertFalse(TimeUtils.getInstance().calculateRemaining(null, false).getState());
        // 31200 ms formats as 32, so a partial second is not dropped.
        assertEquals("32", TimeUtils.getInstance().formatDuration(31_200));
    }
}
