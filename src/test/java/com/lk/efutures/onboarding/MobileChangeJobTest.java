/*
 * Walks the profile's mobile-number change: the stored user object seeds the dial code, a country
 * returned from the picker replaces it, and Continue hands the new number to VerifyMobileActivity.
 * The Intent for that screen is checked for its action, forwarded-result flag and extras, then
 * started to check the title, the masked number and the failing code request.
 */
package com.lk.efutures.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.lk.efutures.R;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.ui.mobile.MobileActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DaggerAppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile's "change mobile number": a new number with another country's code, on to its SMS
 * verification, whose code request ends in the code's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileChangeJobTest extends OnboardingTest {

    @Test
    public void userChangesTheMobileNumber() throws Exception {
        ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get()
                .setUserObject("{\"Email\":\"chandra@example.com\",\"MobileNo\":{\"CountryCode\":\"+94\",\"MobileNo\":\"771234567\"}}");
        // MobileActivity takes its email and initial dial code from the user object set just
        // above.
        MobileActivity mobile = start(MobileActivity.class, new Intent());
        assertEquals("+94", text(mobile, R.id.dialCodeText));

        click(mobile, R.id.dialCodeText);
        Intent picker = started(mobile);
        // receiveResult hands the picker's COUNTRY_DATA back as the country screen's result,
        // replacing +94 with +44.
        shadowOf(mobile).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("COUNTRY_DATA", new com.lk.efutures.dto.CountryCode("United Kingdom", "+44", "GB")));
        assertEquals("+44", text(mobile, R.id.dialCodeText));
        type(mobile, R.id.mobileNumberInput, "7700900123");
        click(mobile, R.id.continueButton);

        Intent verify = started(mobile);
        assertEquals(VerifyMobileActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("mobi_no.update", verify.getAction());
        // FLAG_ACTIVITY_FORWARD_RESULT lets the verify screen answer whoever started
        // MobileActivity, which finishes itself once it hands over.
        assertTrue((verify.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertEquals("chandra@example.com", verify.getStringExtra("EMAIL_ADDRESS_DATA"));
        assertEquals("+44", verify.getStringExtra("COUNTRY_CODE_DATA"));
        assertEquals("7700900123", verify.getStringExtra("MOBILE_NUMBER_DATA"));
        assertTrue(mobile.isFinishing());

        VerifyMobileActivity verifyMobile = start(VerifyMobileActivity.class, verify);
        assertEquals("Change Mobile Number", text(verifyMobile, R.id.titleText));
        // The mask keeps the dial code, the first two digits and the last three: +44, 77, five
        // x's, 123 for the ten-digit number.
        assertEquals("+4477xxxxx123", text(verifyMobile, R.id.mobileNumberText));
        assertEquals(TRY_AGAIN, dialogMessage());
    }
}
