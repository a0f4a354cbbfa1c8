/*
 * Drives each SDK screen under Robolectric with the intent extras it is started with, then checks
 * the result code and the AUTHX_RESULT message it finishes with. start builds an activity through
 * its lifecycle, message reads the string result, and scan chains the QR screen to the capture
 * screen it opens. Codes checked here are 20 where a screen completes its task, 24 for a QR
 * timeout, 25 for a biometric failure or timeout, and 21 for the fingerprint screen without its
 * cipher.
 */
package com.dravetro.auth.x.android;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.ui.barcode.BarcodeCaptureActivity;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.ui.biometric.fp.FingerprintActivity;
import com.dravetro.auth.x.android.ui.qr.ScanQRActivity;
import com.dravetro.auth.x.android.ui.selection.SelectionActivity;
import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;
import com.lk.efutures.stubs.QrCameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import unnamed.BiometricAuthCallback;
import unnamed.MessageType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's screens, started with the extras SDKImpl gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends SdkTestBase {

    /**
     * setup() runs create, start and resume, so the screen's startup logic has already run on the
     * returned instance. The extras are copied onto an explicit intent for that type.
     */
    public <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, new Intent(activity, type).putExtras(extras)).setup().get();
    }

    /**
     * Reads the string the screen put under AUTHX_RESULT in its result intent, so a result intent
     * must already have been set.
     */
    public static String message(Activity screen) {
        return shadowOf(screen).getResultIntent().getStringExtra("AUTHX_RESULT");
    }

    /** Starts the QR screen, runs the capture screen it opens and hands its result back. */
    public ScanQRActivity scan() {
        // The QR screen is started with INITIATE_BIOMETRIC false, and the next line expects it to
        // have opened the capture screen for a result.
        ScanQRActivity scanQr = start(ScanQRActivity.class, new Intent().putExtra("INITIATE_BIOMETRIC", false));
        ShadowActivity.IntentForResult capture = shadowOf(scanQr).getNextStartedActivityForResult();
        BarcodeCaptureActivity camera = Robolectric.buildActivity(BarcodeCaptureActivity.class, capture.intent).setup().get();
        // Moving the main looper on 31 seconds lets the capture screen run out its time, so it has
        // finished either with a decoded code or on timeout.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(31));
        assertTrue(camera.isFinishing());
        // The capture screen's result code and intent are handed back to the QR screen the way
        // onActivityResult would deliver them.
        shadowOf(scanQr).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return scanQr;
    }

    @Test
    public void qrCodeOfTheServerIsRead() throws Exception {
        String code = server.enrollmentCode("carol", "1111");
        System.setProperty(QrCameraStandIn.IMAGE_PROPERTY, server.qrImage(code).getPath());
        ScanQRActivity scanQr = scan();
        assertEquals(20, shadowOf(scanQr).getResultCode());
        assertEquals(code, ((QRData) shadowOf(scanQr).getResultIntent().getParcelableExtra("QR_DATA")).getDisplayValue());
    }

    @Test
    public void qrScanTimesOut() {
        System.clearProperty(QrCameraStandIn.IMAGE_PROPERTY);
        ScanQRActivity scanQr = scan();
        assertEquals(24, shadowOf(scanQr).getResultCode());
        assertEquals(MessageType.QR_SCAN_TIMED_OUT.toSdkMessage().getMessage(), message(scanQr));
    }

    @Test
    public void failedBiometricAuthenticationEndsTheScreen() {
        BiometricActivity screen = start(BiometricActivity.class, new Intent().putExtra("ENROLLMENT_TYPE_DATA", 3000));
        // The callback is called directly, standing in for the platform reporting a rejected
        // biometric.
        new BiometricAuthCallback(screen).onAuthenticationFailed();
        assertEquals(25, shadowOf(screen).getResultCode());
        assertEquals(MessageType.FINGERPRINT_AUTH_FAILED.toSdkMessage().getMessage(), message(screen));
    }

    @Test
    public void biometricCountdownTimesOut() {
        BiometricActivity screen = start(BiometricActivity.class, new Intent().putExtra("ENROLLMENT_TYPE_DATA", 3000));
        // 31 seconds pass with no authentication, which is enough for the screen's countdown to
        // end.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(31));
        assertTrue(screen.isFinishing());
        assertEquals(25, shadowOf(screen).getResultCode());
        // The countdown cancels the prompt, whose callback reports the timeout last.
        assertEquals(MessageType.FINGERPRINT_TIMEOUT.toSdkMessage().getMessage(), message(screen));
    }

    @Test
    public void fingerprintScreenEndsWithoutItsCipher() {
        // The fingerprint key's cipher is a hidden name (empty here): the screen ends with 21.
        FingerprintActivity screen = start(FingerprintActivity.class, new Intent().putExtra("ENROLLMENT_TYPE_DATA", 1000));
        assertEquals(21, shadowOf(screen).getResultCode());
    }

    @Test
    public void selectionStoresTheChosenRule() {
        // The keyguard shadow reports a secure device before the selection screen starts.
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        SelectionActivity screen = start(SelectionActivity.class, new Intent());
        // Clicking the note card and then draining the looper must finish the screen with 20 and
        // store rule 2 in the SDK.
        screen.binding.noteCard.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals(2, impl.getAuthenticationRule());
    }

    @Test
    public void twoFactorRequestIsAcceptedOrRejected() {
        // Both dialog buttons go through the same checks, each on a new screen.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            TwoFAActivity screen = start(TwoFAActivity.class, new Intent().putExtra("TWO_FART_TYPE_TITLE", "Sign in?")
                    .putExtra("TWO_FART_TYPE_MESSAGE", "From the web").putExtra("TWO_FART_TYPE_REQUEST_CODE", 19));
            AlertDialog dialog = screen.pendingRequest;
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            // Either button starts the next screen for a result with request code 19 and the same
            // title. Only the negative button sets TWO_FART_REJECTED_STATUS to true.
            ShadowActivity.IntentForResult biometric = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(19, biometric.requestCode);
            assertEquals("Sign in?", biometric.intent.getStringExtra("TWO_FART_TYPE_TITLE"));
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, biometric.intent.getBooleanExtra("TWO_FART_REJECTED_STATUS", false));
            // The timer is cancelled before the check, and the screen must not be finishing after
            // either button.
            screen.cancelTimer();
            assertFalse(screen.isFinishing());
        }
    }
}
