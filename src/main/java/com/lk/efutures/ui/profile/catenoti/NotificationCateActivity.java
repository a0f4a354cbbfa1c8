/*
 * Lists notification categories and lets the user save their choices. A CategoryAdapter that
 * starts empty is bound to the layout, and fetchCategories asks the view model for an encryption
 * key using a certificate, the encoded payload and the Android id; view model results come back
 * through the LiveData observers set up in onCreate. Between onStart and onStop a receiver listens
 * for this app's category-subscription broadcast. It shows the progress bar while work is running,
 * and when the work ends it hides the bar and fetches the categories again.
 */
package com.lk.efutures.ui.profile.catenoti;

import androidx.databinding.DataBindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import unnamed.ActivityNotificationCateBinding;
import unnamed.AppBaseActivity;
import unnamed.CategoryResultCallback;
import unnamed.CategoryActionListener;
import unnamed.CategoryAdapter;
import unnamed.CategoryObserver;
import unnamed.MessageType;
import unnamed.NotificationCateObserver;
import unnamed.NotificationCateCompletionObserver;
import unnamed.NotificationErrorObserver;
import unnamed.NotificationCateViewModel;
import unnamed.SaveClickListener;
import unnamed.SubscriptionManager;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.ValueListener;

public class NotificationCateActivity extends AppBaseActivity<NotificationCateViewModel> implements CategoryActionListener {

    public static final int DEFAULT_CODE = 0;
    public ActivityNotificationCateBinding binding;
    public SubscriptionManager userStorage;
    public CategoryAdapter adapter;
    /**
     * Created anew in each onStart and unregistered in onStop.
     */
    public CateSubscriptionReceiver receiver;

    @Override
    public void injectComponent(AppComponent component) {
        // The cast exposes the concrete provider fields; any other AppComponent implementation
        // throws a ClassCastException.
        DaggerAppComponent component1 = (DaggerAppComponent) component;
        this.languageManager = component1.languageManagerProvider.get();
        this.keyProvider = component1.helperProvider.get();
        userStorage = component1.subscriptionManagerProvider.get();
    }

    /**
     * skipRemote is passed straight to fetchEncryptionKey. If getting the certificate for the
     * alias "self.cse.com" throws any of the listed exceptions, the stack trace is printed and the
     * default error message is shown; no retry follows.
     */
    public final void fetchCategories(boolean skipRemote) {
        try {
            this.viewModel.fetchEncryptionKey(this.keyProvider.getCertificate(this, "self.cse.com"), this.getEncodedPayload(), this.getAndroidId(), skipRemote);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException ex) {
            ex.printStackTrace();
            this.showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, com.lk.efutures.R.layout.activity_notification_cate);
        this.viewModel = ViewModelProviders.of(this, this.sessionStore).get(NotificationCateViewModel.class);
        this.binding.setViewModel(this.viewModel);
        this.viewModel.categoriesResult.observe(this, new ValueListener<>(new CategoryResultCallback(this)));
        this.viewModel.enrollResult.observe(this, new CategoryObserver(this));
        this.viewModel.resultMessage.observe(this, new ValueListener<>(new NotificationCateObserver(this)));
        this.viewModel.completion.observe(this, new ValueListener<>(new NotificationCateCompletionObserver(this)));
        this.viewModel.errorResult.observe(this, new ValueListener<>(new NotificationErrorObserver(this)));
        // This activity is passed both as the context and as the CategoryActionListener for row
        // actions.
        this.adapter = new CategoryAdapter(this, new ArrayList<>(), this);
        this.binding.setAdapter(this.adapter);
        // The first fetch runs with skipRemote set to true.
        this.fetchCategories(true);
        this.binding.saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh instance each time, so the reference that onStop unregisters is the one
        // registered here.
        this.receiver = new CateSubscriptionReceiver();
        // The action is the package name plus ":catesubscription". For example, "a.b" gives
        // "a.b:catesubscription".
        // From Android 13 a runtime receiver takes an export flag; the broadcast comes from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(this.receiver, new IntentFilter(this.getPackageName() + ":catesubscription"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.receiver, new IntentFilter(this.getPackageName() + ":catesubscription"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // receiver is null only if onStart never ran.
            if (this.receiver != null) {
                this.unregisterReceiver(this.receiver);
            }
        } catch (Exception ex) {
            // receiver was not registered
        }
    }

    /**
     * An inner class, so it can reach the activity's binding, viewModel and getEncodedPayload.
     */
    public class CateSubscriptionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without regard to case against the same package-based action
            // used in the filter.
            if (intent.getAction().equalsIgnoreCase(NotificationCateActivity.this.getPackageName() + ":catesubscription")) {
                // A broadcast without extra_progress counts as finished: it hides the progress bar
                // and triggers a new fetch.
                boolean inProgress = intent.getBooleanExtra("extra_progress", false);
                // If the layout has not been bound, the broadcast is ignored.
                if (NotificationCateActivity.this.binding != null) {
                    if (inProgress) {
                        NotificationCateActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        NotificationCateActivity.this.binding.progressBar.setVisibility(View.GONE);
                        // Categories are reloaded with a new encoded payload once the subscription
                        // work ends.
                        NotificationCateActivity.this.viewModel.fetchNotificationCategories(NotificationCateActivity.this.getEncodedPayload());
                    }
                }
            }

        }
    }
}
