/*
 * Checks one SDK job per test on a fresh SDK built by SdkTestBase. The jobs are setting and
 * resetting the authenticator, refusing every launch on a device with test keys, reInit without an
 * enrolled user, the empty session-token state, and a pushed access token opening the biometric
 * screen. Launch lets each SDK entry point be written as a lambda that may throw
 * KeyStoreException2.
 */
package com.dravetro.auth.x.android;

import android.content.Intent;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.UserData;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.util.ArrayList;

import unnamed.AuthException;
import unnamed.AuthException2;
import unnamed.KeyStoreException2;
import unnamed.KeyStoreManager;
import unnamed.MessageType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of the SDK, through the SDKImpl the app's component provides.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest extends SdkTestBase {

    @Test
    public void initSetAuthenticatorAndReset() throws Exception {
        // An SDK that has just been initialised has no registered user and no authenticator.
        assertFalse(impl.isUserRegistered());
        assertFalse(impl.isAuthenticatorSet());
        impl.setAuthenticator(true, "FingerprintBiometric");
        assertTrue(impl.isAuthenticatorSet());
        // After setAuthenticator the rule reads 0, unlike the 2 that the selection screen stores.
        assertEquals(0, impl.getAuthenticationRule());
        KeyStoreManager.getInstance().getOrCreateCertificate("self.user.com");
        impl.reset(activity);
        assertFalse(impl.isAuthenticatorSet());
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertFalse(keyStore.containsAlias("self.user.com"));
    }

    @Test
    public void launchesStopAtTheDeviceChecks() {
        // A build signed with test keys reads as a compromised device: every launch ends in the
        // SDK's termination before a screen starts.
        ShadowBuild.setTags("test-keys");
        // There are six entry points: both forms of enroll, authenticate, two-factor, and both
        // session-token calls.
        Launch[] launches = {
                () -> sdk.enroll(new UserData("alice", "{}", "1234"), 10),
                () -> sdk.enroll(new QRData(1000, "CODE", 15), new UserData("alice"), 10),
                () -> sdk.authenticate(new UserData("alice"), 10),
                () -> sdk.twoFactorAuthenticate("title", "message", 19),
                () -> sdk.requestSessionToken(new ArrayList<>(), 12),
                () -> sdk.verifySessionToken(new ArrayList<>(), 13)};
        for (Launch launch : launches) {
            try {
                launch.run();
                // fail() is reached only if a launch returns normally. Either exception type must
                // carry the SDK_ON_TERMINATE message.
                fail();
            } catch (AuthException2 | KeyStoreException2 e) {
                assertEquals(MessageType.SDK_ON_TERMINATE.toSdkMessage().getMessage(), e.getMessage());
            }
        }
        // None of the launches may have started an activity from the test activity.
        assertNull(nextStarted());
    }

    @Test
    public void reInitNeedsAnEnrolledUser() throws Exception {
        try {
            // setUpSdk enrolls no user, so reInit must throw AuthException with
            // USER_NOT_ENROLLED_ON_DEVICE.
            impl.reInit(activity);
            fail();
        } catch (AuthException e) {
            assertEquals(MessageType.USER_NOT_ENROLLED_ON_DEVICE.toSdkMessage().getMessage(), e.getMessage());
        }
    }

    @Test
    public void sessionTokenGettersWithoutToken() {
        assertFalse(impl.hasSessionToken());
    }

    @Test
    public void pushedAccessTokenOpensTheBiometricScreen() {
        impl.setContext(activity);
        // The push carries AccessToken and ExpiresIn data. The started biometric screen must
        // receive an FCM_ACCESS_TOKEN parcelable, and the test reads that intent from the
        // application's shadow.
        sdk.onNotification(new RemoteMessage.Builder("server@push").addData("AccessToken", "token-1").addData("ExpiresIn", "600").build());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BiometricActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("FCM_ACCESS_TOKEN"));
    }

    /**
     * A function type whose run may throw the checked KeyStoreException2, which a Runnable lambda
     * could not throw.
     */
    interface Launch {
        void run() throws KeyStoreException2;
    }
}
