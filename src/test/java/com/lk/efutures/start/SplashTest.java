/*
 * Launches the splash the way the launcher does and checks how it works with the StandIns backend,
 * which is started once for the class. The tests cover registering this device, exchanging keys on
 * a later launch, routing by language, update flags and the exit button, and the refusal and
 * offline paths. Before each test the device id, the notification permission and a stored
 * messaging token are set. After each test the backend's app key is restored and this device
 * removed, so the next test starts unregistered. Several tests reach the version check error
 * dialog and press its buttons to test the routes.
 */
package com.lk.efutures.start;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.app.CSEApplication;
import com.lk.efutures.ui.lang.LanguageSelectionActivity;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.splash.SplashActivity;
import com.lk.efutures.ui.update.UpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DaggerAppComponent;
import unnamed.DialogMessage;
import unnamed.SubscriptionManager;

import static com.lk.efutures.onboarding.OnboardingTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * The app's start: the launcher shows the splash, which registers the device with the backend
 * stand-in, checks the version and routes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The ANDROID_ID put into secure settings by device(); the backend's devicesById map is keyed
     * by it, and appKey() removes it after each test.
     */
    static final String DEVICE = "splash-test-device";
    /**
     * The version check error message, the dialog the start is expected to end on against the
     * StandIns backend.
     */
    static final String START_ERROR = DialogMessage.VERSION_CHECK_ERROR.toMessageObject().getMessage();

    Application app;
    SubscriptionManager store;

    @BeforeClass
    public static void standIns() throws Exception {
        // Started once for the whole class; appKey() resets the parts that the tests change.
        StandIns.start();
    }

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();
        // A messaging token stored earlier (Google's servers can't give one here).
        store.putString(SubscriptionManager.SESSION_KEY, "stored-token");
    }

    @After
    public void appKey() {
        // Puts back the app key that backendRefusals changes and drops this device, so one test's
        // registration does not make the next test's device an enrolled one.
        StandIns.backend.appKey = "cse-android";
        StandIns.backend.devicesById.remove(DEVICE);
    }

    SplashActivity launch() {
        // Resetting first makes getLatestDialog return a dialog from this launch, not one from an
        // earlier launch in the same test.
        ShadowDialog.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent through the package manager also checks the manifest
        // entry; an empty result would throw on get(0).
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        // setup() runs the lifecycle through resume, so the splash's start work is already under
        // way when this returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheSplashAndRegistersTheDevice() throws Exception {
        SplashActivity splash = launch();
        assertEquals("layout/activity_splash_0", splash.binding.getRoot().getTag());

        assertEquals(START_ERROR, dialogMessage());
        assertTrue(StandIns.backend.devicesById.containsKey(DEVICE));
        // The enrollment saved on the device contains the userId the backend recorded for it, so
        // both sides name the same user.
        assertTrue(store.getEnrollment().contains(StandIns.backend.devicesById.get(DEVICE).userId));
        assertFalse(store.getSecretKey().isEmpty());
    }

    @Test
    public void anEnrolledDeviceExchangesItsKey() throws Exception {
        launch();
        dialogMessage();
        String firstKey = store.getSecretKey();
        byte[] firstDeviceKey = StandIns.backend.devicesById.get(DEVICE).key;

        // A second launch finds the saved enrollment and exchanges keys, so both the stored secret
        // key and the backend's key for the device are expected to change.
        launch();
        assertEquals(START_ERROR, dialogMessage());
        assertNotEquals(firstKey, store.getSecretKey());
        assertNotEquals(firstDeviceKey, StandIns.backend.devicesById.get(DEVICE).key);
    }

    @Test
    public void withoutAMessagingTokenTheStartCanNotComplete() throws Exception {
        // With an empty token the start stops before registration, and the backend never records
        // the device.
        store.putString(SubscriptionManager.SESSION_KEY, "");
        launch();
        assertEquals(START_ERROR, dialogMessage());
        assertFalse(StandIns.backend.devicesById.containsKey(DEVICE));
    }

    @Test
    public void continueRoutesByTheChosenLanguage() throws Exception {
        SplashActivity splash = launch();
        dialogMessage();
        // button2 is the error dialog's negative button, the continue action here; with nothing
        // set yet, it is expected to route to language selection.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowMainLooper().idle();
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once the user is registered and English is set, the same continue is expected to route
        // to MainActivity.
        store.setUserRegistered(true);
        ((DaggerAppComponent) CSEApplication.component).languageManagerProvider.get().setLanguage(app, "en");
        splash = launch();
        dialogMessage();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowMainLooper().idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A logged-in user's notifications are synced.
        assertFalse(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().isEmpty());
    }

    @Test
    public void updateRoutes() {
        SplashActivity splash = launch();
        // Setting the flag directly and calling routeToUpdate tests only the routing, without a
        // version check answer.
        splash.updateMandatory = true;
        splash.routeToUpdate();
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("IS_MANDATORY", false));
        // A mandatory update finishes the splash, while the recommended one below leaves it open.
        assertTrue(splash.isFinishing());

        splash = launch();
        splash.updateRecommended = true;
        splash.routeToUpdate();
        update = shadowOf(splash).getNextStartedActivity();
        assertTrue(update.getBooleanExtra("IS_RECOMMENDED", false));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        dialogMessage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the positive button, the exit action here: it finishes the splash and closes
        // the dialog.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowMainLooper().idle();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backendRefusals() throws Exception {
        // With a different app key the backend refuses the request, and the splash shows the
        // unauthorized message and finishes.
        StandIns.backend.appKey = "another-app";
        SplashActivity splash = launch();
        assertEquals(DialogMessage.UNAUTHORIZED_REQUEST.toMessageObject().getMessage(), dialogMessage());
        assertTrue(splash.isFinishing());

        // An enrolled device the backend doesn't know any more is told to stop (499).
        StandIns.backend.appKey = "cse-android";
        // An enrollment naming a user the backend doesn't know triggers the stop.
        store.saveEnrollment("{\"UserID\":\"unknown-user\"}");
        splash = launch();
        // The stop arrives asynchronously, so isFinishing is polled for up to five seconds instead
        // of being checked once.
        assertTrue(StandIns.waitFor(splash::isFinishing, 5000));
    }

    @Test
    public void offlineTheSplashSaysSoAndCloses() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash reports no connection and finishes before any
        // registration reaches the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals(DialogMessage.NO_INTERNET_CONNECTION.toMessageObject().getMessage(), dialogMessage());
        assertTrue(splash.isFinishing());
        assertFalse(StandIns.backend.devicesById.containsKey(DEVICE));
    }
}
