package com.lk.efutures.notifications;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.google.gson.Gson;
import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.dto.response.NotifyListResponse;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DaggerAppComponent;
import unnamed.DialogMessage;
import unnamed.NotificationListFragment;
import unnamed.SubscriptionManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the notification tests share: the stand-ins; the app's start from the launcher, whose
 * splash registers the device with the backend stand-in, for a logged-in user; the home screen's
 * notifications tab; screens started by the intents their callers build; the dialog shown last;
 * notifications as the backend sends them.
 */
public abstract class NotificationsTest {
    /** The code's error path for an encrypted call (its cipher name is hidden). */
    public static final String TRY_AGAIN = DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage();
    /** The device these tests run on (its Android id). */
    public static final String DEVICE = "notifications-test-device";

    public SplashActivity splash;
    public MainActivity home;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Each test is a new process: the SDK's singleton is built from this application's component,
        // and the job service's enqueuer from its job scheduler.
        Field sdk = AuthXSDK.class.getDeclaredField("authXSDK");
        sdk.setAccessible(true);
        sdk.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // A release build: the SDK's device checks look for test keys.
        ShadowBuild.setTags("release-keys");
        ((DaggerAppComponent) CSEApplication.component).languageManagerProvider.get().setLanguage(app, "en");
        // A messaging token stored earlier (Google's servers can't give one here).
        store().putString(SubscriptionManager.SESSION_KEY, "stored-token");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash registers the device, then its version check (encrypted) fails.
        assertEquals(DialogMessage.VERSION_CHECK_ERROR.toMessageObject().getMessage(), dialogMessage());
        store().setEmail("dilan@example.com");
        store().setUserRegistered(true);
    }

    public static SubscriptionManager store() {
        return ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
    }

    /** The splash's Continue: on to the home screen. */
    public void continueToHome() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        StandIns.settle(100);
        dismissDialogs();
    }

    /** The home screen as the splash opens it, with its notifications tab clicked. */
    public NotificationListFragment showList() throws InterruptedException {
        continueToHome();
        Intent home = shadowOf(splash).getNextStartedActivity();
        this.home = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        StandIns.settle(100);
        return notificationsTab();
    }

    public NotificationListFragment notificationsTab() throws InterruptedException {
        home.binding.notificationTabView.performClick();
        StandIns.settle(100);
        return (NotificationListFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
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
