/*
 * Runs notification syncing as queued background work through JobIntentService. startSync enqueues
 * an intent for this service. onCreate takes the view-model factory and SubscriptionManager from
 * the Dagger component, builds a NotificationSyncViewModel in its own ViewModelStore and attaches
 * a NotificationObserver to the view model's notifications. onHandleWork then asks that view model
 * to sync, using a certificate from CertificateHelper and the stored device ID. The viewModel and
 * store fields are shared by these callbacks, so onCreate must run before onHandleWork, which the
 * service lifecycle provides.
 */
package com.lk.efutures.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lk.efutures.app.CSEApplication;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.DaggerAppComponent;
import unnamed.AppComponent;
import unnamed.CertificateHelper;
import unnamed.NotificationObserver;
import unnamed.NotificationSyncViewModel;
import unnamed.SubscriptionManager;

public class NotificationSyncService extends JobIntentService {
    public static final int JOB_ID = 0;

    public SubscriptionManager store;
    public NotificationSyncViewModel viewModel;

    public NotificationSyncService() {
        new Handler();
    }

    public static void startSync(Context context, Intent work) {
        ComponentName componentName = new ComponentName(context, NotificationSyncService.class);
        // Job ID 1022 is used here, not JOB_ID.
        enqueueWork(context, componentName, 1022, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both casts require CSEApplication.component to be a DaggerAppComponent; otherwise
        // onCreate throws ClassCastException before any field is set.
        ViewModelProvider.Factory dataRepository = ((DaggerAppComponent) CSEApplication.component).viewModelFactoryProvider.get();
        store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();

        ViewModelStore viewModelStore = new ViewModelStore();
        viewModel = new ViewModelProvider(viewModelStore, dataRepository).get(NotificationSyncViewModel.class);
        // observeForever is used because a service is not a LifecycleOwner, so the observer stays
        // attached regardless of lifecycle state.
        viewModel.notifications.observeForever(new NotificationObserver(this));
    }

    /**
     * Runs on the service's worker thread; the requests' answers reach NotificationObserver.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        try {
            viewModel.syncNotifications(new CertificateHelper().getCertificate(this, "self.cse.com"), store.getDeviceId());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException
                 | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
            // Without the device's certificate no request can be made; the badge stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
