/*
 * Starts the intro, consent, update and voice assistant screens with the intents their callers
 * build, using OnboardingTest's start, click and text helpers. Each test checks the screen's text,
 * the intent it starts next, the result it returns and whether it finishes. The consent checks
 * share assertConsent, which starts a new screen for each control because every control finishes
 * it.
 */
package com.lk.efutures.lang;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.lk.efutures.R;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.consent.ConsentActivity;
import com.lk.efutures.ui.email.EmailActivity;
import com.lk.efutures.ui.intro.IntroActivity;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.update.UpdateActivity;
import com.lk.efutures.ui.voiceassistant.VoiceAssistantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intro, consent, update and voice-assistant screens, each from the intent its caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends OnboardingTest {

    @Test
    public void introLeadsOnToTheEmailScreen() {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        TextView link = intro.findViewById(R.id.singleSignOnText);
        // The link text's clickable span runs from its start to the end of the text, which must
        // read "Continue with your email".
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        assertEquals("Continue with your email", link.getText().subSequence(((Spanned) link.getText()).getSpanStart(spans[0]), link.length()).toString());

        // onClick is called on the span itself, since the span, not the TextView, handles the tap.
        spans[0].onClick(link);
        assertEquals(EmailActivity.class.getName(), started(intro).getComponent().getClassName());
        click(intro, R.id.backArrow);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void consentAgreedOrDeclinedIsReturned() {
        assertConsent(R.id.agreeLabel, true);
        assertConsent(R.id.disagreeLabel, false);
        // The back arrow counts as declining, and so does the system back below, each with
        // RESULT_OK.
        assertConsent(R.id.backArrow, false);
        ConsentActivity consent = start(ConsentActivity.class, new Intent());
        consent.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertFalse(shadowOf(consent).getResultIntent().getBooleanExtra("CONSENT_AGREED_DATA", true));
    }

    void assertConsent(int control, boolean agreed) {
        ConsentActivity consent = start(ConsentActivity.class, new Intent());
        click(consent, control);
        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        // The default is !agreed, so a result without CONSENT_AGREED_DATA fails whichever value is
        // expected.
        assertEquals(agreed, shadowOf(consent).getResultIntent().getBooleanExtra("CONSENT_AGREED_DATA", !agreed));
    }

    @Test
    public void mandatoryUpdateOffersOnlyUpdateOrExit() {
        // A mandatory update hides the later button, leaving update or back.
        UpdateActivity update = start(UpdateActivity.class, new Intent().putExtra("IS_MANDATORY", true).putExtra("IS_RECOMMENDED", false));
        assertFalse(shown(update, R.id.laterButton));

        click(update, R.id.updateButton);
        Intent store = started(update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getData().toString().startsWith("market://details?id="));
        // The screen stays open after the store opens; only the back arrow closes it.
        assertFalse(update.isFinishing());

        click(update, R.id.backArrow);
        assertTrue(update.isFinishing());
    }

    @Test
    public void recommendedUpdateCanBeSkipped() {
        UpdateActivity update = start(UpdateActivity.class, new Intent().putExtra("IS_MANDATORY", false).putExtra("IS_RECOMMENDED", true));
        TextView later = update.findViewById(R.id.laterButton);
        assertTrue(shown(update, R.id.laterButton));
        assertEquals("I'll do it later", later.getText().toString());
        // The later text carries one underline span.
        assertEquals(1, ((Spanned) later.getText()).getSpans(0, later.length(), UnderlineSpan.class).length);

        click(update, R.id.laterButton);
        // Skipping moves on to MainActivity and finishes the update screen.
        assertEquals(MainActivity.class.getName(), started(update).getComponent().getClassName());
        assertTrue(update.isFinishing());
    }

    @Test
    public void voiceAssistantShowsItsTextAndGoesBack() {
        VoiceAssistantActivity voice = start(VoiceAssistantActivity.class, new Intent());
        assertEquals("Voice assistant", text(voice, R.id.titleText));
        assertEquals("How to start", text(voice, R.id.firstHeadingText));
        click(voice, R.id.backArrow);
        assertTrue(voice.isFinishing());
    }
}
