package com.lk.efutures.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.lk.efutures.app.CSEApplication;

import unnamed.DaggerAppComponent;
import unnamed.AppComponent;
import unnamed.CollectionUtils;
import unnamed.DataRepository;
import unnamed.JobServiceBase;
import unnamed.NotificationObserver;
import unnamed.NotificationViewModel;
import unnamed.SubscriptionManager;

public class NotificationSyncService extends JobServiceBase {
    public static final int JOB_ID = 0;

    public SubscriptionManager store;
    public NotificationViewModel viewModel;

    public NotificationSyncService() {
        // The Handler is discarded, but constructing one needs a Looper on the calling thread.
        new Handler();
    }

    public static void startSync(Context context, Intent work) {
        ComponentName componentName = new ComponentName(context, NotificationSyncService.class);
        // Holding LOCK keeps the enqueuer lookup, the job ID check and the enqueue together across
        // callers. Job ID 1022 is used here, not JOB_ID.
        synchronized (LOCK) {
            WorkEnqueuer workEnqueuer = getWorkEnqueuer(context, componentName, true, 1022);
            workEnqueuer.ensureJobId(1022);
            workEnqueuer.enqueue(work);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        DataRepository dataRepository = CollectionUtils.createRepository(this);
        store = ((DaggerAppComponent) CSEApplication.component).subscriptionManagerProvider.get();

        // A private store per service instance, so this view model is not shared with any
        // activity.
        ViewModelStore viewModelStore = new ViewModelStore();
        viewModel = new ViewModelProvider(viewModelStore, dataRepository).get(NotificationViewModel.class);
        // observeForever has no lifecycle owner. The observer stays registered until it is removed
        // explicitly.
        viewModel.notifications.observeForever(new NotificationObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
