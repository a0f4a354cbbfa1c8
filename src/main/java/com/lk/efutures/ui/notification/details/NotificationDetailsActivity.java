/*
 * Shows one alert in detail. onCreate binds a NotificationDetailViewModel, and only when
 * initAuthSdk() succeeds does it continue. It then registers the observers and decides from the
 * launching intent whether the alert arrived as a full parcel or only as an id, rendering a
 * parcelled alert directly. Finally it asks the view model to load the notification using a
 * keystore certificate, an encoded payload and the Android id. The fromNotification flag settled
 * during that step is shared with navigateBack and onNewIntent, and it decides whether leaving
 * returns to the caller or restarts the main screen.
 */
package com.lk.efutures.ui.notification.details;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.ui.main.MainActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.DialogMessage;
import unnamed.ActivityNotificationDetailsBinding;
import unnamed.MessageType;
import unnamed.AppComponent;
import unnamed.DetailsActivityObserver;
import unnamed.NotificationBackListener;
import unnamed.DaggerAppComponent;
import unnamed.NotificationDetailsCallback;
import unnamed.ValueListener;
import unnamed.NotificationStatusObserver;
import unnamed.NotificationLoadingObserver;
import unnamed.NotificationDetailObserver;
import unnamed.NotificationSyncObserver;
import unnamed.SubscriptionManager;
import unnamed.NotificationResultListener;
import unnamed.AppBaseActivity;
import unnamed.NotificationDetailViewModel;

public class NotificationDetailsActivity extends AppBaseActivity<NotificationDetailViewModel> {
    public static final int INITIAL_VALUE = 0;

    public ActivityNotificationDetailsBinding notificationBinding;

    public SubscriptionManager sessionManager;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerAppComponent activityComponent = (DaggerAppComponent) appComponent;
        languageManager = activityComponent.languageManagerProvider.get();
        keyStoreManager = activityComponent.helperProvider.get();
        sessionManager = activityComponent.subscriptionManagerProvider.get();
    }

    // Opened from a notification: go to the main screen instead of the previous one
    public void navigateBack() {
        if (viewModel.fromNotification) {
            // finishAffinity also closes the activities beneath this one in the task that share
            // its affinity, leaving the newly started main screen in place of the old stack.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            finishAffinity();
        } else {
            // Otherwise the caller's onActivityResult receives RESULT_OK before this screen
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through navigateBack instead of the default finish, so the
        // fromNotification rule applies here too.
        navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_details);

        viewModel = ViewModelProviders.of(this, sessionStore).get(NotificationDetailViewModel.class);

        notificationBinding.setViewModel(viewModel);

        if (initAuthSdk()){
            notificationBinding.toolbar.findViewById(R.id.backArrow)
                    .setOnClickListener(new NotificationBackListener(this));

            NotificationDetailViewModel vm = viewModel;

            // Drops any observer this activity already has on responseEvent, so only one
            // NotificationDetailsCallback is attached for this owner.
            vm.responseEvent.removeObservers(this);
            vm.responseEvent.observe(
                    this, new ValueListener<>(new NotificationDetailsCallback(this)));

            vm.loadingEvent.observe(
                    this, new ValueListener<>(new NotificationLoadingObserver(this)));

            vm.errorEvent.observe(
                    this, new ValueListener<>(new NotificationResultListener(this)));

            vm.detail.observe(this, new NotificationDetailObserver(this));
            vm.status.observe(this, new NotificationStatusObserver(this));
            vm.syncStatus.observe(this, new NotificationSyncObserver(this));
            vm.detailState.observe(this, new DetailsActivityObserver(this));

            vm = viewModel;
            vm.fromNotification = getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false);
            // There are three launch shapes. When "IS_FROM_NOTIFICATION" is true, the id comes in
            // "NOTIFICATION_ALERT_ID". Otherwise a "Layout" extra supplies it in "AlertID".
            // Failing both, the alert itself comes in "NOTIFICATION_DATA".
            if (!vm.fromNotification) {
                // A "Layout" extra means only the alert id is known; the alert is loaded by it
                if (getIntent().hasExtra("Layout")) {
                    // Setting the flag here makes the later load and navigateBack treat this
                    // launch like one that came from a notification.
                    viewModel.fromNotification = true;
                    viewModel.alertId = getIntent().getStringExtra("AlertID");
                } else {
                    viewModel.alert = getIntent().getParcelableExtra("NOTIFICATION_DATA");
                    Alert alert = viewModel.alert;
                    if (alert != null) {
                        notificationBinding.titleText.setText(alert.getTitle());
                        notificationBinding.dateText.setText(viewModel.alert.getFormatedDate());
                        notificationBinding.summaryText.setText(viewModel.alert.getSummary());

                        String message = viewModel.alert.getMessage();
                        // Messages containing "<html>" are parsed as HTML, with the compact mode
                        // flag on API 24 and above where that overload exists. Plain text instead
                        // gets its web links and phone numbers linkified.
                        if (message.contains("<html>")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                notificationBinding.messageText.setText(
                                        Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                notificationBinding.messageText.setText(Html.fromHtml(message));
                            }
                        } else {
                            notificationBinding.messageText.setText(message);
                            Linkify.addLinks(notificationBinding.messageText, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                        }
                        // LinkMovementMethod is needed for links from either path to respond to
                        // taps.
                        notificationBinding.messageText.setClickable(true);
                        notificationBinding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // With no parcelled alert, the screen shows a not-found message and calls
                        // navigateBack, but execution still continues to the load call below.
                        showMessage(DialogMessage.NOTIFICATION_DETAILS_NOT_FOUND.toMessageObject().getMessage());
                        navigateBack();
                    }
                }
            } else {
                vm.alertId = getIntent().getStringExtra("NOTIFICATION_ALERT_ID");
            }

            vm = viewModel;
            // Read only after all three launch paths have settled the flag, so the load receives
            // its final value.
            boolean fromNotification = vm.fromNotification;
            try {
                vm.loadNotification(keyStoreManager.getCertificate(this, "portal.broker.example"),
                        getEncodedPayload(), getAndroidId(), fromNotification);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException |
                    IOException | InvalidAlgorithmParameterException | NoSuchProviderException |
                    IllegalStateException e) {
                // Any keystore, certificate, algorithm, provider, I/O or state failure while
                // building the load arguments ends in the default error message, and nothing here
                // closes the screen.
                e.printStackTrace();
                showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without "IS_FROM_NOTIFICATION" changes nothing, and one with it false only
        // updates the flag. When it is true, the alert parcel is stored, the intent is started
        // again, and this activity and those beneath it sharing its affinity are finished.
        if (intent.hasExtra("IS_FROM_NOTIFICATION")) {
            viewModel.fromNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
            if (viewModel.fromNotification) {
                viewModel.alert = intent.getParcelableExtra("NOTIFICATION_DATA");
                Intent refreshIntent = new Intent(this,
                        NotificationDetailsActivity.class);
                refreshIntent.putExtra("IS_FROM_NOTIFICATION", viewModel.fromNotification);
                refreshIntent.putExtra("NOTIFICATION_DATA", viewModel.alert);
                startActivity(intent);
                finish();
                finishAffinity();
            }
        }
    }
}
