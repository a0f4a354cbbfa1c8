/*
 * Drives a known user's sign-in through the email screen and the account form, comparing
 * deviceKey() before and after each step to tell whether the screen reached StandIns.backend. The
 * email check's answer is pushed straight into the view model's emailStatus, and the Intent that
 * produces is passed to start() for the account form. The password submit and the forgot-password
 * link each end in the TRY_AGAIN dialog.
 */
package com.lk.efutures.onboarding;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.UserResponse;
import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.email.EmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A user the backend knows signs in with the password: the email check's answer (which can't come
 * here, the check being encrypted) leads to the sign-in form, whose password check ends in the
 * code's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ExistingUserJobTest extends OnboardingTest {

    @Test
    public void existingUserTakesTheSignInPath() throws Exception {
        EmailActivity email = start(EmailActivity.class, new Intent());
        type(email, R.id.emailInput, "bob.silva@example.com");
        ((EditText) email.findViewById(R.id.emailInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The encrypted email check falls into the shared error dialog, which must be dismissed so
        // dialogMessage() later reads a new one.
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();
        UserResponse known = new UserResponse();
        known.setExists(true);
        // Setting emailStatus to a successful result with exists true gives the screen the answer
        // the encrypted check cannot deliver, so it starts AccountActivity flagged as an existing
        // user.
        email.viewModel.emailStatus.setValue(new CSEResult<>(true, known));
        Intent next = started(email);
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_EXISTING_USER", false));
        assertEquals("bob.silva@example.com", next.getStringExtra("EMAIL_ADDRESS_DATA"));

        byte[] keyBefore = deviceKey();
        AccountActivity account = start(AccountActivity.class, next);
        // An existing user gets the sign-in form: forgot-password is shown, confirmation and phone
        // are hidden, and opening it makes no key exchange.
        assertTrue(shown(account, R.id.forgotPasswordLink));
        assertFalse(shown(account, R.id.confirmPasswordInput));
        assertFalse(shown(account, R.id.phoneInput));
        assertTrue(Arrays.equals(keyBefore, deviceKey()));

        type(account, R.id.passwordInput, "Secret#123");
        ((EditText) account.findViewById(R.id.passwordInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(TRY_AGAIN, dialogMessage());
        // After the password is submitted, requestType is 2 and the key has changed, so a request
        // was attempted.
        assertEquals(2, account.requestType);
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        dismissDialogs();

        // Forgot password: the user's details are fetched (encrypted) before the reset codes.
        click(account, R.id.forgotPasswordLink);
        assertEquals(TRY_AGAIN, dialogMessage());
        // The link sets requestType to 4 and isForgotPassword before its request fails.
        assertEquals(4, account.requestType);
        assertTrue(account.viewModel.isForgotPassword);
    }
}
