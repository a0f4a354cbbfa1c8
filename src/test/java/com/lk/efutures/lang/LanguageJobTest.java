/*
 * Checks what happens when a language is picked on LanguageSelectionActivity. The language is
 * stored at once for both a registered user and a new device. For a registered user with an email,
 * the sync that follows is encrypted, so it ends in the TRY_AGAIN dialog and the screen stays
 * open. With an empty stored enrollment, the screen starts the splash screen and finishes.
 */
package com.lk.efutures.lang;

import android.content.Intent;

import com.lk.efutures.R;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.lang.LanguageSelectionActivity;
import com.lk.efutures.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DaggerAppComponent;
import unnamed.LanguageManager;
import unnamed.SubscriptionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The user picks the app's language: it is stored at once; a user known to the backend has it
 * synced (an encrypted request, so the code's error path), a new device moves on in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest extends OnboardingTest {

    /**
     * The same LanguageManager the app's component hands out, read back to check what was stored.
     */
    LanguageManager languages() {
        return ((DaggerAppComponent) CSEApplication.component).languageManagerProvider.get();
    }

    @Test
    public void loggedInUserPicksEnglishAndItsSyncEndsInTheErrorPath() throws Exception {
        SubscriptionManager store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
        // An email and the registered flag make this a user known to the backend, whose choice is
        // synced.
        store.setEmail("ann@example.com");
        store.setUserRegistered(true);
        LanguageSelectionActivity screen = start(LanguageSelectionActivity.class, new Intent());
        assertTrue(shown(screen, R.id.selectionPrompt));
        assertEquals("English", text(screen, R.id.englishButton));

        click(screen, R.id.englishButton);
        // The choice is stored before the sync answers, so it holds even though the sync fails.
        assertEquals("en", languages().getLanguage());
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newDeviceMovesOnInTheChosenLanguage() {
        ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get().saveEnrollment("");
        LanguageSelectionActivity screen = start(LanguageSelectionActivity.class, new Intent());

        click(screen, R.id.tamilButton);
        assertEquals("ta", languages().getLanguage());
        // Runs main-looper work still queued after the click, so the start of the splash screen is
        // recorded before it is read.
        org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
        assertEquals(SplashActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
