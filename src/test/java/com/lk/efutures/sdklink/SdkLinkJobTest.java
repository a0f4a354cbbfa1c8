/*
 * Runs the SDK link screen through a full link, once for a new user and once for an existing one.
 * chooseTypeThenEnroll answers the SDK's type selection on a real SelectionActivity and returns
 * the enrollment request, while linkCode from SdkLinkTest feeds a link code answer to the screen's
 * callback. The tests check what the screen stored about the user and which extras it gave the
 * enrollment, then deliver an enrollment result to reach the status screen. State is shared
 * through the component's SubscriptionManager and the static AppState.functionType, which the
 * existing-user test sets to 2.
 */
package com.lk.efutures.sdklink;

import android.content.Intent;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.ui.selection.SelectionActivity;
import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;
import com.lk.efutures.ui.status.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.AppState;
import unnamed.DaggerAppComponent;
import unnamed.MessageType;
import unnamed.SubscriptionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The verification flow ends in the SDK link: the link code's request (its answer can't be read
 * here), then the authenticator SDK's enrollment with the user's data, whose result (request 10,
 * result 20) leads on to the status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLinkJobTest extends SdkLinkTest {

    /** The SDK's type selection (request 18) answered on its own screen; then its enrollment (request 10). */
    public static ShadowActivity.IntentForResult chooseTypeThenEnroll(SDKLinkActivity link) {
        // The link screen starts the selection for a result; its intent builds the chooser, so the
        // chooser sees the same extras.
        ShadowActivity.IntentForResult selection = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(18, selection.requestCode);
        SelectionActivity chooser = Robolectric.buildActivity(SelectionActivity.class, selection.intent).setup().get();
        // Tapping noteCard picks a type, and idling the looper lets the chooser set its result
        // before its code and intent are read back.
        chooser.binding.noteCard.performClick();
        ShadowLooper.idleMainLooper();
        // The chooser's own result code and intent are passed back unchanged, so whatever the
        // selection returns is what the link screen handles.
        shadowOf(link).receiveResult(selection.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The enrollment must be the next activity started for a result, so nothing else may be
        // started between the selection result and this read.
        ShadowActivity.IntentForResult enrollment = shadowOf(link).getNextStartedActivityForResult();
        assertEquals(10, enrollment.requestCode);
        assertEquals(BiometricActivity.class.getName(), enrollment.intent.getComponent().getClassName());
        return enrollment;
    }

    @Test
    public void newUserLinksTheAuthenticatorAndGoesOnToTheStatusScreen() throws Exception {
        SDKLinkActivity link = linkScreen(newUser());
        // A copy of the device key is taken first so the check after the click can show the link
        // request replaced it, even though the screen ends on TRY_AGAIN.
        byte[] keyBefore = deviceKey();
        click(link, R.id.linkButton);
        assertEquals(TRY_AGAIN, message(link));
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        // Clearing the dialogs lets later message checks see only new ones.
        dismissDialogs();

        // The enrollment code StandIns.authServer gives for the test account is fed through
        // linkCode, the step that leads the screen on to the type selection.
        String code = StandIns.authServer.enrollmentCode(EMAIL, PASSWORD);
        linkCode(link, code);
        // By now the screen has stored the user built from newUser's extras: username, country
        // code, number, the account opening username and consent.
        SubscriptionManager store = link.preferences;
        CSEUserObject user = store.readUserObject();
        assertEquals(EMAIL, store.getUsername());
        assertEquals("+94", user.getMobileNo().getCountryCode());
        assertEquals("771234567", user.getMobileNo().getMobileNo());
        assertEquals(EMAIL, user.getAccounts().get(0).getACOpening().getUsername());
        assertTrue(user.isUserConsentAcquired());

        ShadowActivity.IntentForResult enrollment = chooseTypeThenEnroll(link);
        // The enrollment intent carries QR data whose display value is the same code, the stored
        // user id as USERNAME_DATA and the email as USER_OBJECT_DATA.
        assertEquals(code, ((QRData) enrollment.intent.getParcelableExtra("QR_DATA")).getDisplayValue());
        assertEquals(store.getUserId(), enrollment.intent.getStringExtra("USERNAME_DATA"));
        assertEquals(EMAIL, enrollment.intent.getStringExtra("USER_OBJECT_DATA"));

        // On a device the SDK's screen ends with 20 once enrolled (here its keys need the hidden
        // cipher name); that result comes back to the link screen.
        shadowOf(link).receiveResult(enrollment.intent, 20,
                new Intent().putExtra("AUTHX_RESULT", MessageType.ENROLLMENT_SUCCESS.toSdkMessage().getMessage()));
        Intent status = started(link);
        assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
        // The default of true in this lookup means a missing extra fails the check, so the new
        // user must be sent an explicit false.
        assertFalse(status.getBooleanExtra("IS_EXISTING_USER", true));
        assertTrue(link.isFinishing());
    }

    @Test
    public void existingUserKeepsTheStoredUserAndTheStatusScreenKnowsIt() throws Exception {
        // functionType 2 and a stored user object with a DisplayName and a registered MyCSE
        // account are both set before the screen starts, so it sees an existing user.
        AppState.functionType = 2;
        ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get().setUserObject("{\"DisplayName\":\"Ann P.\",\"Username\":\""
                + EMAIL + "\",\"Accounts\":[{\"MyCSE\":{\"Username\":\"" + EMAIL + "\",\"IsRegistered\":true}}]}");
        SDKLinkActivity link = linkScreen(newUser().putExtra("IS_EXISTING_USER", true));

        linkCode(link, StandIns.authServer.enrollmentCode(EMAIL, PASSWORD));
        // The stored user is kept instead of being rebuilt from the intent: its DisplayName is the
        // stored one, not newUser's DISPLAY_NAME_DATA.
        assertEquals("Ann P.", link.preferences.readUserObject().getDisplayName());
        assertTrue(link.preferences.readUserObject().getAccounts().get(0).getMyCSE().isRegistered());

        // Result 20 with an empty intent, with no AUTHX_RESULT extra, still starts the next screen
        // here.
        shadowOf(link).receiveResult(chooseTypeThenEnroll(link).intent, 20, new Intent());
        // The default of false means only an explicit true passes this check.
        assertTrue(started(link).getBooleanExtra("IS_EXISTING_USER", false));
    }
}
