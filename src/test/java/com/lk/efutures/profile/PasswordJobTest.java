/*
 * Checks the password change and forgotten-password reset screens, comparing deviceKey() before
 * and after to show each step exchanged a key with StandIns.backend. The policy fetch on opening
 * and the password request itself both end in the TRY_AGAIN dialog, and neither screen finishes
 * after a failed request.
 */
package com.lk.efutures.profile;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lk.efutures.R;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;
import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.DaggerAppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Password change and reset: each step's key comes from the backend stand-in; the policy (its
 * answer is encrypted, and the stand-in serves no such call) and the password request itself
 * end in the code's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest extends OnboardingTest {

    @Test
    public void userChangesThePassword() throws Exception {
        ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get().setEmail("ann.perera@example.com");
        // The key is captured before the screen opens because its policy fetch starts with the
        // screen; the email stored just above is what that screen uses.
        byte[] keyBefore = deviceKey();
        PasswordChangeActivity screen = start(PasswordChangeActivity.class, new Intent());
        String policyError = dialogMessage();
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        assertEquals(TRY_AGAIN, policyError);
        dismissDialogs();

        type(screen, R.id.oldPasswordInput, "Colombo#2019");
        type(screen, R.id.newPasswordInput, "Kandy#2024x");
        type(screen, R.id.confirmPasswordInput, "Kandy#2024x");
        // The keyboard action on the confirmation field submits the form, which fetches a fresh
        // key before its request.
        keyBefore = deviceKey();
        ((EditText) screen.findViewById(R.id.confirmPasswordInput)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        // A failed change leaves the screen open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheMobileCode() throws Exception {
        // IS_FORGOT_PASSWORD with the email and mobile extras opens the reset form; its opening
        // request fails into the error dialog.
        ResetPasswordActivity screen = start(ResetPasswordActivity.class, new Intent()
                .putExtra("IS_FORGOT_PASSWORD", true).putExtra("EMAIL_ADDRESS_DATA", "ann.perera@example.com")
                .putExtra("COUNTRY_CODE_DATA", "+94").putExtra("MOBILE_NUMBER_DATA", "771234567"));
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();

        type(screen, R.id.newPasswordInput, "Kandy#2024x");
        type(screen, R.id.confirmPasswordInput, "Kandy#2024x");
        click(screen, R.id.submitButton);
        assertEquals(TRY_AGAIN, dialogMessage());
        // The reset request fails the same way, and the form stays open.
        assertFalse(screen.isFinishing());
    }
}
