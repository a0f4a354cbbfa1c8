package com.lk.efutures.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;

import unnamed.AppState;
import unnamed.CertificateHelper;
import unnamed.DaggerAppComponent;
import unnamed.DialogMessage;
import unnamed.SubscriptionManager;
import unnamed.TimeUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the account-opening tests share: the stand-ins, a device enrolled with the backend
 * stand-in (as the start leaves it), screens started by the intents their callers build, and the
 * dialog the screen shows.
 */
public abstract class OnboardingTest {
    /** The code's error path for an encrypted call (its cipher name is hidden). */
    public static final String TRY_AGAIN = DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void enrolledDevice() throws GeneralSecurityException, IOException {
        AppState.functionType = 1;
        SubscriptionManager store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
        if (store.getEnrollment().isEmpty()) {
            JsonObject request = new JsonObject();
            request.addProperty("appKey", "cse-android");
            request.addProperty("deviceID", "onboarding-test-device");
            request.addProperty("publicCert", new CertificateHelper().getCertificate(RuntimeEnvironment.getApplication(), "self.cse.com"));
            StandIns.backend.enroll(request);
            JsonObject enrollment = new JsonObject();
            enrollment.addProperty("UserID", StandIns.backend.devicesById.get("onboarding-test-device").userId);
            store.saveEnrollment(enrollment.toString());
        }
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen,
                intent.setClass(RuntimeEnvironment.getApplication(), screen));
        return controller.setup().get();
    }

    /** The message of the dialog shown last, once one shows within five seconds; else null. */
    public static String dialogMessage() throws InterruptedException {
        StandIns.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && message(dialog) != null;
        }, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : message(dialog);
    }

    public static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }

    public static void dismissDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The device's latest key at the backend stand-in (a new one for each key exchange). */
    public static byte[] deviceKey() {
        return StandIns.backend.devicesById.get("onboarding-test-device").key;
    }

    /** A code's expiry as the backend writes it, seconds from now. */
    public static String expiry(int seconds) {
        return TimeUtils.getInstance().format(new Date(System.currentTimeMillis() + seconds * 1000L), TimeUtils.DATE_FORMAT);
    }

    /** The screen the given one started last. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
