package com.dravetro.auth.x.android;

import android.app.Activity;
import android.content.Intent;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.dravetro.auth.x.android.sdk.ISDK;
import com.lk.efutures.StandIns;
import com.lk.efutures.stubs.AndroidKeyStoreStandIn;
import com.lk.efutures.stubs.AuthServerStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

import unnamed.AuthRequestClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK as the app joins it (the application sets AppContainer.component), on the key store
 * stand-in, against the server stand-in.
 */
public abstract class SdkTestBase {
    public static AuthServerStandIn server;
    public Activity activity;
    public AuthXSDK sdk;
    /** The implementation behind AuthXSDK, as the app's component provides it. */
    public ISDK impl;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIns.start();
        server = StandIns.authServer;
    }

    @Before
    public void setUpSdk() throws Exception {
        AndroidKeyStoreStandIn.install();
        // A release build: the device checks look for test keys.
        ShadowBuild.setTags("release-keys");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test is a new process: the SDK's singleton is built from this application's component.
        Field instance = AuthXSDK.class.getDeclaredField("authXSDK");
        instance.setAccessible(true);
        instance.set(null, null);
        sdk = AuthXSDK.getInstance();
        impl = sdk.iAuthXSDK;
        impl.init(activity, new ClientData("cse-client", "push-token-1", "en"));
    }

    public Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
