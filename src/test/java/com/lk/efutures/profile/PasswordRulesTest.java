/*
 * Checks PasswordFormViewModel.checkPolicy against a fixed policy, then the password change
 * screen's criteria text, its local refusals and its handling of status answers. Policy and status
 * answers are delivered by calling PasswordPolicyCallback and PassChangeCallback directly with the
 * screen's view model, since the screen's own requests end in an error dialog. Messages holding a
 * # are compared after replacing it with the count the rule found.
 */
package com.lk.efutures.profile;

import android.content.Intent;

import com.google.gson.Gson;
import com.lk.efutures.R;
import com.lk.efutures.dto.response.PasswordPolicy;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DialogMessage;
import unnamed.PassChangeCallback;
import unnamed.PasswordFormViewModel;
import unnamed.PasswordPolicyCallback;
import unnamed.PasswordViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules a new password must keep, and the backend's answers to a change, as the password
 * change screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest extends OnboardingTest {
    /**
     * 8 to 16 characters, at least one upper-case, lower-case, digit and special character, at
     * most four digits, and CharRepeat set.
     */
    static final String POLICY = "{\"MinLength\":8,\"MaxLength\":16,\"Policy\":{\"Uppercase\":{\"MinLength\":1},"
            + "\"Lowercase\":{\"MinLength\":1},\"Numbers\":{\"MinLength\":1,\"MaxLength\":4},\"Characters\":{\"MinLength\":1},\"CharRepeat\":true}}";

    static String message(DialogMessage message) {
        return message.toMessageObject().getMessage();
    }

    @Test
    public void policyRulesGiveTheirMessages() {
        PasswordPolicy policy = new Gson().fromJson(POLICY, PasswordPolicy.class);
        // A password keeping every rule gives null.
        assertNull(PasswordFormViewModel.checkPolicy(policy, "Kandy#2024"));
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MIN_LENGTH).replace("#", "7"), PasswordFormViewModel.checkPolicy(policy, "Ka#1"));
        // The count filled in is what the password has: 17 characters, then 0 upper-case, 0
        // lower-case, 5 digits (over the four allowed) and 0 special characters below.
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MAX_LENGTH).replace("#", "17"), PasswordFormViewModel.checkPolicy(policy, "Kandy#2024Galle#7"));
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MIN_UPPERCASE).replace("#", "0"), PasswordFormViewModel.checkPolicy(policy, "kandy#2024"));
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MIN_LOWERCASE).replace("#", "0"), PasswordFormViewModel.checkPolicy(policy, "KANDY#2024"));
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MAX_NUMBERS).replace("#", "5"), PasswordFormViewModel.checkPolicy(policy, "Kandy#20245"));
        assertEquals(message(DialogMessage.INVALID_PASSWORD_MIN_SPECIAL_CHARACTERS).replace("#", "0"), PasswordFormViewModel.checkPolicy(policy, "Kandyx2024"));
        // Kanddy repeats a letter, refused under CharRepeat with a message that takes no count.
        assertEquals(message(DialogMessage.INVALID_REPEAT_CHARACTERS), PasswordFormViewModel.checkPolicy(policy, "Kanddy#2024"));
    }

    @Test
    public void screenShowsTheCriteriaAndRefusesBadPasswords() throws Exception {
        PasswordChangeActivity screen = start(PasswordChangeActivity.class, new Intent());
        dialogMessage();
        dismissDialogs();
        PasswordViewModel viewModel = screen.viewModel;
        // Calling the policy callback with the JSON shows the policy layout and its criteria, one
        // line per rule.
        new PasswordPolicyCallback(viewModel).onSuccess(POLICY);
        assertTrue(shown(screen, R.id.policyLayout));
        assertEquals("8 to 16 characters\nAt least 1 upper-case letters\nAt least 1 lower-case letters\n"
                + "At least 1 digits\nAt least 1 special characters\nNo character twice in a row", text(screen, R.id.policyText));

        // Each case trips one check: empty current password, new equal to current, too short, and
        // a differing confirmation.
        assertRefused(screen, "", "Kandy#2024", "Kandy#2024", message(DialogMessage.EMPTY_PASSWORD));
        assertRefused(screen, "Kandy#2024", "Kandy#2024", "Kandy#2024", message(DialogMessage.CANNOT_USE_OLD_PASSWORD));
        assertRefused(screen, "Colombo#19", "kandy", "kandy", message(DialogMessage.INVALID_PASSWORD_MIN_LENGTH).replace("#", "7"));
        assertRefused(screen, "Colombo#19", "Kandy#2024", "Kandy#2025", message(DialogMessage.WRONG_CONFIRM_PASSWORD));
    }

    /**
     * Fills the three fields, submits and expects the given dialog text, dismissing it so the next
     * case reads a fresh dialog.
     */
    void assertRefused(PasswordChangeActivity screen, String current, String password, String confirmation, String expected) throws Exception {
        type(screen, R.id.oldPasswordInput, current);
        type(screen, R.id.newPasswordInput, password);
        type(screen, R.id.confirmPasswordInput, confirmation);
        click(screen, R.id.submitButton);
        assertEquals(expected, dialogMessage());
        dismissDialogs();
    }

    @Test
    public void wrongOrExpiredCurrentPasswordIsShown() throws Exception {
        PasswordChangeActivity screen = start(PasswordChangeActivity.class, new Intent());
        dialogMessage();
        dismissDialogs();
        PasswordViewModel viewModel = screen.viewModel;
        // Status 1 gives INCORRECT_CURRENT_PASSWORD and status 2 gives EXPIRED_CURRENT_PASSWORD,
        // each shown as a dialog.
        new PassChangeCallback(viewModel, viewModel.progressState).onSuccess("{\"Status\":1}");
        assertEquals(message(DialogMessage.INCORRECT_CURRENT_PASSWORD), dialogMessage());
        dismissDialogs();
        new PassChangeCallback(viewModel, viewModel.progressState).onSuccess("{\"Status\":2}");
        assertEquals(message(DialogMessage.EXPIRED_CURRENT_PASSWORD), dialogMessage());
    }
}
