package com.lk.efutures.notifications;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.dto.response.NotifyListResponse;
import com.lk.efutures.dto.sub.Alert;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CertificateHelper;
import unnamed.DaggerAppComponent;
import unnamed.DialogMessage;
import unnamed.SubscriptionManager;

/**
 * What the notification tests share: the stand-ins, a logged-in user whose device is enrolled
 * with the backend stand-in, screens started by the intents their callers build, the dialog shown
 * last, and notifications as the backend sends them.
 */
public abstract class NotificationsTest {
    /** The code's error path for an encrypted call (its cipher name is hidden). */
    public static final String TRY_AGAIN = DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage();
    /** The device the stand-in enrolls for these tests. */
    public static final String DEVICE = "notifications-test-device";

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedInUser() throws GeneralSecurityException, IOException {
        SubscriptionManager store = store();
        JsonObject request = new JsonObject();
        request.addProperty("appKey", "cse-android");
        request.addProperty("deviceID", DEVICE);
        request.addProperty("publicCert", new CertificateHelper().getCertificate(RuntimeEnvironment.getApplication(), "self.cse.com"));
        StandIns.backend.enroll(request);
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("UserID", StandIns.backend.devicesById.get(DEVICE).userId);
        store.saveEnrollment(enrollment.toString());
        store.setEmail("dilan@example.com");
        store.setUserRegistered(true);
    }

    public static SubscriptionManager store() {
        return ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The device's latest key at the backend stand-in (a new one for each key exchange). */
    public static byte[] deviceKey() {
        return StandIns.backend.devicesById.get(DEVICE).key;
    }

    /** The message of the dialog shown last, once one shows within five seconds; else null. */
    public static String dialogMessage() throws InterruptedException {
        StandIns.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null, 5000);
        return message(ShadowDialog.getLatestDialog());
    }

    public static String message(Dialog dialog) {
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }

    public static void dismissDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }

    public static Alert alert(String id, String title, int status) {
        Alert alert = new Alert();
        alert.setAlertID(id);
        alert.setTitle(title);
        alert.setSummary("Summary of " + title);
        alert.setMessage("Read more at https://www.market.example/" + id);
        alert.setFormatedDate("16 Dec 2026");
        alert.setStatus(status);
        return alert;
    }

    /** A page of the list as the backend answers it: count alerts from the first index, of total. */
    public static String page(int first, int count, int total) {
        List<Alert> alerts = new ArrayList<>();
        for (int i = first; i < first + count; i++) {
            alerts.add(alert("a" + i, "Alert " + i, i % 2 == 0 ? 0 : 3));
        }
        return new Gson().toJson(new NotifyListResponse(total, total > 0, alerts));
    }
}
