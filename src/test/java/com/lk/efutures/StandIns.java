package com.lk.efutures;

import android.os.Looper;

import com.lk.efutures.stubs.AndroidKeyStoreStandIn;
import com.lk.efutures.stubs.AuthServerStandIn;
import com.lk.efutures.stubs.BackendStandIn;
import com.lk.efutures.stubs.PageServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.AppModule;
import unnamed.AuthRequestClient;
import unnamed.WebAddress;

/**
 * Starts the stand-ins the app talks to instead of its servers and devices, and points the app at
 * them. Call start() before the app is created (a @BeforeClass does that under Robolectric).
 */
public class StandIns {
    public static BackendStandIn backend;
    public static AuthServerStandIn authServer;
    public static PageServer pages;

    /** The key store stand-in, the app's backend, the authenticator's server and the web pages. */
    public static synchronized void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        if (backend == null) {
            backend = new BackendStandIn();
            System.setProperty(AppModule.SERVER_URL, backend.start());
            authServer = new AuthServerStandIn();
            System.setProperty(AuthRequestClient.SERVER_URL_PROPERTY, authServer.start());
            pages = new PageServer();
            System.setProperty(WebAddress.BASE_PROPERTY, pages.start());
        }
    }

    /** Runs the app's main-thread work until the condition holds, letting network replies in. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        while (true) {
            main.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending work run for a while (the start command's "wait"). */
    public static void settle(long millis) throws InterruptedException {
        waitFor(() -> false, millis);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowLooper.shadowMainLooper().idle();
        }
    }
}
