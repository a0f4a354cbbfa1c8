/*
 * Drives the profile screen under Robolectric with a logged-in user written into the app
 * component's SubscriptionManager before each test. The tests check the fields the screen fills
 * from the stored user JSON, the confirmation dialogs on the mobile change and account deletion,
 * the screens its buttons start, and the session cleared on log out. Each test starts a fresh
 * ProfileActivity with a blank intent, so everything it shows comes from the store. The helpers
 * start, click, text, started and dialogMessage are inherited from OnboardingTest.
 */
package com.lk.efutures.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lk.efutures.R;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.mobile.MobileActivity;
import com.lk.efutures.ui.profile.ProfileActivity;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;
import com.lk.efutures.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DaggerAppComponent;
import unnamed.SubscriptionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in user's profile: the stored details, the mobile number change, the other screens,
 * log out and account deletion (an encrypted request, so the code's error path).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends OnboardingTest {
    /**
     * Set in loggedInUser before each test, then read again to check what the screen wrote back,
     * such as the user JSON after a mobile change or the cleared session after log out.
     */
    SubscriptionManager store;

    @Before
    public void loggedInUser() {
        // The cast to the generated component reaches its provider field, so the test writes into
        // the same preferences object the app's own classes get from that provider.
        store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
        store.setEmail("ann.perera@example.com");
        store.setUserRegistered(true);
        // MobileNo is nested inside MobileNo: the outer object holds CountryCode and the inner
        // number, which the first test expects joined as +94771234567.
        store.setUserObject("{\"FirstName\":\"Ann\",\"LastName\":\"Perera\","
                + "\"Email\":\"ann.perera@example.com\",\"MobileNo\":{\"CountryCode\":\"+94\",\"MobileNo\":\"771234567\"}}");
    }

    /**
     * Finds the newest dialog by its alertTitle view, presses its positive button and drains the
     * main looper, so work posted by the click runs before the caller's next assertion; it throws
     * if the latest dialog is not an AlertDialog.
     */
    static void confirm(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void profileShowsTheUserAndChangesTheMobileNumber() throws Exception {
        // A blank intent is enough because every value asserted below comes from the user object
        // stored in loggedInUser.
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        assertEquals("Ann", text(profile, R.id.firstNameValue));
        assertEquals("Perera", text(profile, R.id.lastNameValue));
        // The JSON has no DisplayName, so the expected display name is FirstName and LastName
        // joined by one space.
        assertEquals("Ann Perera", text(profile, R.id.displayNameValue));
        // The expected number is CountryCode followed directly by MobileNo, with no separator
        // between them.
        assertEquals("+94771234567", text(profile, R.id.mobileNumberValue));
        assertEquals("ann.perera@example.com", text(profile, R.id.emailValue));

        click(profile, R.id.changeMobileButton);
        confirm("Change mobile number");
        // The mobile screen must be started for a result, because receiveResult below is delivered
        // against this same intent.
        ShadowActivity.IntentForResult mobile = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MobileActivity.class.getName(), mobile.intent.getComponent().getClassName());
        assertEquals(21, mobile.requestCode);

        // Returns RESULT_OK with the new country code and number under the extras the mobile
        // screen uses.
        shadowOf(profile).receiveResult(mobile.intent, Activity.RESULT_OK,
                new Intent().putExtra("COUNTRY_CODE_DATA", "+44").putExtra("MOBILE_NUMBER_DATA", "7700900123"));
        // The stored JSON already holds the new number, even though the screen then ends on the
        // TRY_AGAIN message.
        assertTrue(store.getUserObject().contains("\"MobileNo\":\"7700900123\""));
        assertEquals(TRY_AGAIN, dialogMessage());
    }

    @Test
    public void aDisplayNameAloneGivesTheFirstAndLastNames() {
        // With only a three-word DisplayName, the first word is expected as the first name and the
        // remaining two words as the last name.
        store.setUserObject("{\"DisplayName\":\"Ann Marie Perera\",\"MobileNo\":{\"CountryCode\":\"+94\",\"MobileNo\":\"771234567\"}}");
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        assertEquals("Ann", text(profile, R.id.firstNameValue));
        assertEquals("Marie Perera", text(profile, R.id.lastNameValue));
        assertEquals("Ann Marie Perera", text(profile, R.id.displayNameValue));
    }

    @Test
    public void profileOpensCategoriesAndPasswordChange() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        // The started-intent checks must follow the clicks in the same order: categories first,
        // then the password change.
        click(profile, R.id.optionText);
        assertEquals(NotificationCateActivity.class.getName(), started(profile).getComponent().getClassName());
        click(profile, R.id.changePasswordButton);
        assertEquals(PasswordChangeActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheSessionAndRestarts() {
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        // Unlike the mobile change and deletion, log out is not preceded by a confirm call; the
        // click alone clears the session, starts the splash and finishes the profile.
        click(profile, R.id.footerText);
        assertFalse(store.isLoggedIn());
        assertEquals("", store.getUserObject());
        assertEquals(SplashActivity.class.getName(), started(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void deleteAccountEndsInTheErrorPath() throws Exception {
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        // Deletion asks for confirmation first; after the request fails, the profile stays open
        // and the store still reports logged in.
        click(profile, R.id.deleteAccountButton);
        confirm("Delete account");
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(profile.isFinishing());
        assertTrue(store.isLoggedIn());
    }
}
