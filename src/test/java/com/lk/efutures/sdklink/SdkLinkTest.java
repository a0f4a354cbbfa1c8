package com.lk.efutures.sdklink;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.StandIns;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.OTPVerifyResponse;
import com.lk.efutures.dto.sub.OTPSuccessBase;
import com.lk.efutures.onboarding.OnboardingTest;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import unnamed.SdkLinkCallback;
import unnamed.VerifyMobilePresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the SDK link tests share: the device the account-opening tests enroll, the SDK built from
 * each test's application on a release build with a screen lock, and the SDK link screen started
 * by the mobile verification.
 */
public abstract class SdkLinkTest extends OnboardingTest {
    public static final String EMAIL = "ann.perera@example.com";
    public static final String PASSWORD = "Secret#123";

    @Before
    public void sdk() throws Exception {
        // Each test is a new process: the SDK's singleton is built from this application's component.
        Field sdk = AuthXSDK.class.getDeclaredField("authXSDK");
        sdk.setAccessible(true);
        sdk.set(null, null);
        ShadowBuild.setTags("release-keys");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
    }

    /** The user's data as the account form hands it on to the mobile verification. */
    public static Intent newUser() {
        return new Intent().putExtra("EMAIL_ADDRESS_DATA", EMAIL).putExtra("DISPLAY_NAME_DATA", "Ann Perera")
                .putExtra("FIRST_NAME_DATA", "Ann").putExtra("LAST_NAME_DATA", "Perera")
                .putExtra("COUNTRY_CODE_DATA", "+94").putExtra("MOBILE_NUMBER_DATA", "771234567")
                .putExtra("PASSWORD_DATA", PASSWORD).putExtra("IS_CONSENT_AGREED", true);
    }

    /**
     * The mobile verification ends: its code request ends in the error path, and its answer (an
     * encrypted one, which can't arrive here) is handed to the screen as the presenter would; the
     * screen starts the SDK link with its intent.
     */
    public static SDKLinkActivity linkScreen(Intent user) throws InterruptedException {
        VerifyMobileActivity verify = start(VerifyMobileActivity.class, user);
        dialogMessage();
        dismissDialogs();
        OTPVerifyResponse verified = new OTPVerifyResponse();
        verified.setSMS(new OTPSuccessBase(true, null));
        ((VerifyMobilePresenter) verify.viewModel).verifyMobileData.setValue(new CSEResult<>(true, verified));
        Intent link = started(verify);
        assertEquals(SDKLinkActivity.class.getName(), link.getComponent().getClassName());
        SDKLinkActivity screen = start(SDKLinkActivity.class, link);
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /** The message shown once the progress dialog has gone; null if none within five seconds. */
    public static String message(SDKLinkActivity screen) throws InterruptedException {
        StandIns.waitFor(() -> screen.progressDialog == null && screen.messageDialog != null && screen.messageDialog.isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == screen.messageDialog ? message(dialog) : null;
    }

    /**
     * The backend's answer to the link code's request (encrypted, so it can't arrive here), with a
     * code of the authenticator's server, as the screen's callback gets it.
     */
    public static void linkCode(SDKLinkActivity screen, String code) {
        new SdkLinkCallback(screen.viewModel).onSuccess("{\"Key\":\"" + code + "\",\"ExpireDateTime\":\"" + expiry(900) + "\"}");
    }
}
