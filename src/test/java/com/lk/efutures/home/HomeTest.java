package com.lk.efutures.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.google.gson.JsonObject;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.stubs.PageServer;
import com.lk.efutures.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.AppState;
import unnamed.CertificateHelper;
import unnamed.DaggerAppComponent;
import unnamed.DialogMessage;
import unnamed.SubscriptionManager;
import unnamed.WebAddress;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the home and web view tests share: the stand-ins (the backend's and the pages'), a device
 * enrolled with the backend stand-in, the home screen started as the app starts it, and looks at
 * what it shows.
 */
public abstract class HomeTest {
    /** The code's error path for an encrypted call (its cipher name is hidden). */
    public static final String TRY_AGAIN = DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage();

    public static PageServer pages;
    public static String web;

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
        pages = StandIns.pages;
        web = System.getProperty(WebAddress.BASE_PROPERTY);
    }

    @Before
    public void enrolledDevice() throws Exception {
        // Each test is a new process: the SDK's singleton is built from this application's component.
        Field sdk = AuthXSDK.class.getDeclaredField("authXSDK");
        sdk.setAccessible(true);
        sdk.set(null, null);
        // A release build: the device checks look for test keys.
        ShadowBuild.setTags("release-keys");
        AppState.functionType = 0;
        SubscriptionManager store = store();
        if (store.getEnrollment().isEmpty()) {
            JsonObject request = new JsonObject();
            request.addProperty("appKey", "cse-android");
            request.addProperty("deviceID", "home-test-device");
            request.addProperty("publicCert", new CertificateHelper().getCertificate(RuntimeEnvironment.getApplication(), "self.cse.com"));
            StandIns.backend.enroll(request);
            JsonObject enrollment = new JsonObject();
            enrollment.addProperty("UserID", StandIns.backend.devicesById.get("home-test-device").userId);
            store.saveEnrollment(enrollment.toString());
        }
    }

    public static SubscriptionManager store() {
        return ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
    }

    public static ActivityController<MainActivity> home;

    /** The home screen as the start leaves it, its first tab shown. */
    public static MainActivity startHome() throws InterruptedException {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return home.get();
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    /** Lets the screen's pending work (bindings, fragment transactions, replies) run. */
    public static void settle() throws InterruptedException {
        StandIns.settle(100);
    }

    public static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /** The screen the activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static int drawable(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    public static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The message of the dialog shown last, if it shows. */
    public static String dialogMessage() throws InterruptedException {
        StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    public static void dismissDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        ShadowDialog.reset();
    }

    /** The page the stand-in serves at the address, as a browser would fetch it. */
    public static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
