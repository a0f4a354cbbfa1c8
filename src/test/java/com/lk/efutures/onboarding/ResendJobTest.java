package com.lk.efutures.onboarding;

import android.content.Intent;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.OTPResponse;
import com.lk.efutures.dto.sub.OTPBase;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import unnamed.DialogMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Resending the SMS code: the countdown to the code's expiry, then the resend link; a resend
 * fetches a new key and asks again; the fourth send is refused. A sent code's answer can't come
 * here (the request is encrypted), so the test gives the screen the answer a send brings.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendJobTest extends OnboardingTest {

    @Test
    public void resendWaitsForTheCountdownAndStopsAtTheLimit() throws Exception {
        VerifyMobileActivity screen = start(VerifyMobileActivity.class, new Intent()
                .putExtra("EMAIL_ADDRESS_DATA", "dilan@example.com").putExtra("COUNTRY_CODE_DATA", "+94")
                .putExtra("MOBILE_NUMBER_DATA", "712345678"));
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();

        screen.viewModel.resultData.setValue(new CSEResult<>(true, new OTPResponse(null, new OTPBase("s1", expiry(40)))));
        assertEquals(1, screen.viewModel.attempts);
        assertTrue(shown(screen, R.id.resendTimerText));
        assertFalse(shown(screen, R.id.resendCodeText));
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(text(screen, R.id.resendTimerText).matches("Re-send code in 3[0-9] seconds"));

        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(40));
        assertFalse(shown(screen, R.id.resendTimerText));
        assertTrue(shown(screen, R.id.resendCodeText));
        assertFalse(screen.findViewById(R.id.verifyButton).isEnabled());

        byte[] keyBefore = deviceKey();
        click(screen, R.id.resendCodeText);
        assertEquals(2, screen.currentState);
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        dismissDialogs();

        screen.viewModel.attempts = 3;
        keyBefore = deviceKey();
        click(screen, R.id.resendCodeText);
        assertEquals(DialogMessage.RESEND_COUNT_EXCEEDED.toMessageObject().getMessage(), dialogMessage());
        assertTrue(Arrays.equals(keyBefore, deviceKey()));
    }
}
