/*
 * Covers SDK link outcomes other than a clean enrollment: an enrollment the backend rejects, a
 * type selection backed out of, a failed biometric authentication, an enrollment result with no
 * data, the back confirmation, and the texts chosen by AppState.functionType. Each test builds its
 * screen through linkScreen or start and reads the shown message through message(), which waits
 * for the progress dialog to close. Because functionType is static, each test that depends on it
 * sets it before starting a screen.
 */
package com.lk.efutures.sdklink;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.ui.selection.SelectionActivity;
import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppState;
import unnamed.BiometricAuthCallback;
import unnamed.DialogMessage;
import unnamed.MessageType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK link's other paths: a device the backend stops, the SDK's results other than an
 * enrollment, leaving the screen, and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLinkPathsTest extends SdkLinkTest {

    @Test
    public void aDeviceTheBackendNoLongerKnowsIsStoppedBeforeTheLinkCode() throws Exception {
        SDKLinkActivity link = linkScreen(newUser());
        // Saving an enrollment whose UserID has no device at the backend makes the link request
        // fail before any link code is asked for.
        link.preferences.saveEnrollment("{\"UserID\":\"unknown-user\"}");
        click(link, R.id.linkButton);
        assertEquals(TRY_AGAIN, message(link));
        assertNotNull(link.viewModel.sdkLinkErrorMessage.getValue());
        // enroll is still empty, so no enrollment was begun.
        assertNull(link.viewModel.enroll.getValue());
        assertFalse(link.isFinishing());
    }

    @Test
    public void noTypeChosenAFailedAuthenticationOrNoResultIsShownAndTheScreenStays() throws Exception {
        SDKLinkActivity link = linkScreen(newUser());
        linkCode(link, StandIns.authServer.enrollmentCode(EMAIL, PASSWORD));
        ShadowActivity.IntentForResult selection = shadowOf(link).getNextStartedActivityForResult();
        SelectionActivity chooser = Robolectric.buildActivity(SelectionActivity.class, selection.intent).setup().get();
        // Backing out of the chooser leaves it without a chosen type, and that result is forwarded
        // to the link screen as it is.
        chooser.onBackPressed();
        shadowOf(link).receiveResult(selection.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(DialogMessage.BIOMETRIC_MODE_REQUIRED.toMessageObject().getMessage(), message(link));
        // After the biometric mode message nothing else is started for a result, so the user stays
        // on the link screen.
        assertNull(shadowOf(link).getNextStartedActivityForResult());
        dismissDialogs();

        // With a type: the SDK's enrollment screen, whose authentication fails.
        linkCode(link, StandIns.authServer.enrollmentCode(EMAIL, PASSWORD));
        ShadowActivity.IntentForResult enrollment = SdkLinkJobTest.chooseTypeThenEnroll(link);
        // A real BiometricActivity is built from the enrollment intent, so its authentication
        // callback can be driven directly.
        BiometricActivity biometric = Robolectric.buildActivity(BiometricActivity.class, enrollment.intent).setup().get();
        // A failed authentication makes the SDK screen set result 25, which is then passed to the
        // link screen with that screen's result intent.
        new BiometricAuthCallback(biometric).onAuthenticationFailed();
        assertEquals(25, shadowOf(biometric).getResultCode());
        // Clears what the link screen has started so far, so the null check on
        // getNextStartedActivity below only sees starts caused by the results that follow.
        shadowOf(link).clearNextStartedActivities();
        shadowOf(link).receiveResult(enrollment.intent, 25, shadowOf(biometric).getResultIntent());
        assertEquals(MessageType.FINGERPRINT_AUTH_FAILED.toSdkMessage().getMessage(), message(link));
        dismissDialogs();

        // A result without its data.
        shadowOf(link).receiveResult(enrollment.intent, 20, null);
        assertEquals(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage(), message(link));
        assertNull(shadowOf(link).getNextStartedActivity());
        assertFalse(link.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheLink() throws Exception {
        SDKLinkActivity link = start(SDKLinkActivity.class, newUser());
        // The negative button is tried first because it must leave the screen open, so back can be
        // pressed again and the positive button then finish it; in the other order the second pass
        // would run on a finished screen.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            click(link, R.id.backArrow);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(DialogMessage.CANCEL_SDK_LINK.toMessageObject().getMessage(), message(dialog));
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            // Worked through: the negative pass expects isFinishing false, and the positive pass
            // expects true.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, link.isFinishing());
        }
    }

    @Test
    public void theScreenNamesTheProductAndSaysWhenNotificationsAreOff() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the screen is built, and the loading view is
        // expected to stay shown while they are off.
        shadowOf(notifications).setNotificationsEnabled(false);
        // functionType 4 selects the e_connect description and disclaimer strings.
        AppState.functionType = 4;
        Intent intent = newUser().setClass(RuntimeEnvironment.getApplication(), SDKLinkActivity.class);
        // The controller is kept so the screen can be paused and resumed later; the loading view
        // is expected hidden after that once notifications are back on.
        ActivityController<SDKLinkActivity> screen = Robolectric.buildActivity(SDKLinkActivity.class, intent).setup();
        SDKLinkActivity link = screen.get();
        assertEquals(link.getString(R.string.sdk_link_description_e_connect), text(link, R.id.descriptionText));
        assertEquals(link.getString(R.string.biometric_disclaimer_e_connect), text(link, R.id.disclaimerText));
        assertTrue(shown(link, R.id.loadingView));
        shadowOf(notifications).setNotificationsEnabled(true);
        screen.pause().resume();
        assertFalse(shown(link, R.id.loadingView));

        // Each type is checked on a newly started screen: 3 gives the ipo description and 2 the
        // myCSE title.
        AppState.functionType = 3;
        link = start(SDKLinkActivity.class, newUser());
        assertEquals(link.getString(R.string.sdk_link_description_ipo), text(link, R.id.descriptionText));
        AppState.functionType = 2;
        link = start(SDKLinkActivity.class, newUser());
        assertEquals("myCSE", text(link, R.id.titleText));
    }
}
