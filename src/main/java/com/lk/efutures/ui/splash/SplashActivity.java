/*
 * Runs the app's start-up. onCreate arms a one-minute SplashTimeoutTask, initialises the
 * authentication SDK, attaches a listener to each DeviceViewModel result and, after the
 * notification permission check on Android 13 and above, calls startSession. startSession resets
 * the stored session flags and, with network, either enrolls the device using the stored session
 * key or first fetches a Firebase messaging token through callback classes. routeToUpdate and
 * routeToMain clear AppState.splashShowing and open the update, language selection or main screen.
 * The Timer is cancelled in onDestroy.
 */
package com.lk.efutures.ui.splash;

import androidx.databinding.DataBindingUtil;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.R;
import com.lk.efutures.dto.CSEDevice;
import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.service.NotificationSyncService;
import com.lk.efutures.ui.lang.LanguageSelectionActivity;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.update.UpdateActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Timer;

import unnamed.SplashFilterFailedListener;
import unnamed.SplashActivityObserver;
import unnamed.SplashCallback;
import unnamed.DeviceHelper;
import unnamed.SplashTimeoutTask;
import unnamed.AppState;
import unnamed.DeviceViewModel;
import unnamed.DialogMessage;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.ValueListener;
import androidx.core.content.ContextCompat;
import unnamed.TokenFailureListener;
import unnamed.SplashObserver;
import unnamed.ActivityHelper;
import unnamed.ActivitySplashBinding;
import unnamed.SubscriptionManager;
import unnamed.SplashResultObserver;
import unnamed.SplashTokenCallback;
import unnamed.SplashStateObserver;
import unnamed.VersionCheckCancelListener;
import unnamed.QrSerialObserver;
import unnamed.NotificationPermissionCallback;
import unnamed.SplashAppLinkErrorListener;
import unnamed.AppBaseActivity;
import unnamed.ExitDialogListener;

/**
 * Activity to show the splash screen.
 */
public class SplashActivity extends AppBaseActivity<DeviceViewModel> {

    public ActivitySplashBinding binding;
    /**
     * Holds the start-up timeout; it is cancelled in onDestroy.
     */
    public Timer timer;
    /**
     * Read by routeToUpdate to choose between UpdateActivity and routeToMain.
     */
    public boolean updateMandatory, updateRecommended;
    public SubscriptionManager prefs;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Registered as a field initialiser so the launcher exists before the activity is started, as
     * registerForActivityResult requires; the permission answer goes to
     * NotificationPermissionCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new NotificationPermissionCallback(this));

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        languageManager = component.languageManagerProvider.get();
        helper = component.helperProvider.get();
        prefs = component.subscriptionManagerProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // splashShowing stays true until routeToUpdate or routeToMain runs.
        AppState.splashShowing = true;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeviceViewModel.class);
        binding.setViewModel(viewModel);

        timer = new Timer();
        // The timeout is scheduled before the SDK check, so it is armed even when initAuthSdk
        // fails and onCreate returns early; 60000 ms is one minute.
        timer.schedule(new SplashTimeoutTask(this), 60000L);

        // On failure no observer is attached and startSession is not called.
        if (!super.initAuthSdk()) {
            return;
        }

        // Removing this activity's earlier observers first leaves errorResult with a single
        // listener from this owner.
        viewModel.errorResult.removeObservers(this);
        viewModel.errorResult.observe(this, new ValueListener<>(new SplashAppLinkErrorListener(this)));
        viewModel.resultMessage.observe(this, new ValueListener<>(new SplashFilterFailedListener(this)));
        viewModel.completion.observe(this, new ValueListener<>(new SplashCallback(this)));
        viewModel.enrollmentResult.observe(this, new SplashActivityObserver(this));
        viewModel.keyResult.observe(this, new SplashObserver(this));
        viewModel.versionCheckResult.observe(this, new QrSerialObserver(this));
        viewModel.authUpdateResult.observe(this, new SplashResultObserver(this));
        viewModel.enrollmentFailed.observe(this, new SplashStateObserver(this));

        if (Build.VERSION.SDK_INT >= 33) { // Android 13 or higher required notifications request
            String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
            // startSession is called directly only when permission is granted or a rationale
            // applies. In the request branch the result goes to NotificationPermissionCallback.
            if (ContextCompat.checkSelfPermission(SplashActivity.this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                startSession();
            } else if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                // Rationale case: continue without requesting again
                startSession();
            } else {
                // Request the permission
                permissionLauncher.launch(POST_NOTIFICATIONS, null);
            }
        } else {
            // No additional permission is required for older Android versions
            startSession();
        }
    }

    /**
     * Called by startSession when no network is available; finish always runs because any
     * exception from the call before it is swallowed.
     */
    public void exitApp() {
        try {
            ((ActivityHelper.Delegate) null).finishActivity(this);
        } catch (Exception ignore) {
        }
        finish();
    }

    /**
     * Shows the version check error dialog.
     */
    public final void showVersionCheckError() {
        MessageObject messageObject = DialogMessage.VERSION_CHECK_ERROR.toMessageObject();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(messageObject.getTitle());
        builder.setMessage(messageObject.getMessage());
        // The positive button goes to ExitDialogListener and the negative to
        // VersionCheckCancelListener, both holding this activity.
        builder.setPositiveButton(messageObject.getButtonP(), new ExitDialogListener(this));
        builder.setNegativeButton(messageObject.getButtonN(), new VersionCheckCancelListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    /**
     * Redirects to the Update screen, passing the {@link #updateMandatory} and
     * {@link #updateRecommended} flags, or to the main flow when no update is needed
     */
    public final void routeToUpdate() {
        AppState.splashShowing = false;
        // With updateMandatory false and updateRecommended true, UpdateActivity starts and the
        // splash stays in the back stack; with updateMandatory true the whole task is finished, so
        // there is nothing to go back to.
        if (updateMandatory || updateRecommended) {
            Intent i = new Intent(this, UpdateActivity.class);
            i.putExtra("IS_MANDATORY", updateMandatory);
            i.putExtra("IS_RECOMMENDED", updateRecommended);
            startActivity(i);
            if (updateMandatory) {
                finish();
                finishAffinity();
            }
        } else {
            routeToMain();
        }
    }

    public final void routeToMain() {
        AppState.splashShowing = false;
        // Language code "de" sends the user to LanguageSelectionActivity, and the notification
        // sync is skipped on that path.
        if (languageManager.getLanguageCode().equals("de")) {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
            finish();
            finishAffinity();
        } else {
            /* Start a notification sync session to check if there are any new notifications */
            if (prefs.isLoggedIn() && prefs.isNotificationSyncEnabled()) {
                Intent intent = new Intent(this, NotificationSyncService.class);
                // The sync is started only for a logged-in user with sync enabled, with both
                // extras set to true.
                intent.putExtra("extra_new_user", true);
                intent.putExtra("extra_on_login", true);
                NotificationSyncService.startSync(this, intent);
            }
            // finish and finishAffinity remove the splash and every activity below it in the task,
            // so back from MainActivity leaves the app.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            finishAffinity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling discards the pending SplashTimeoutTask so it cannot run after the
            // activity is destroyed.
            timer.cancel();
        }
    }

    public final void startSession() {
        // Both flags are reset before any check, so every start, including the offline path,
        // begins unverified.
        prefs.setSessionStarted(false);
        prefs.setSessionVerified(false);

        if (DeviceHelper.getInstance().isNetworkAvailable(this)) {
            // A stored session key lets the device be enrolled now; an empty one means a messaging
            // token is fetched first.
            if (!prefs.getSessionKey().isEmpty()) {
                String androidId = DeviceHelper.getInstance().getAndroidId(this);
                String sessionKey = prefs.getSessionKey();
                CSEDevice device = DeviceHelper.getInstance().buildDevice(androidId, sessionKey);
                // deviceInfo joins four device fields with hyphens; for example MAC A, OS B,
                // version C and model D give "A-B-C-D".
                String deviceInfo = device.getMAC() + "-" + device.getOS() + "-" + device.getVersion() + "-" + device.getModel();
                viewModel.repository.setDeviceInfo(deviceInfo);
                try {
                    // The Android id is passed twice, once from DeviceHelper and once from the
                    // inherited getAndroidId; the certificate and request token are built before
                    // the call, so their key store and certificate errors are caught below.
                    viewModel.enrollDevice(DeviceHelper.getInstance().getAndroidId(this),
                            getResources().getString(R.string.cse_app_key),
                            helper.getCertificate(this, "self.broker.example"),
                            getRequestToken(),
                            getAndroidId()
                    );
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException
                        | IOException | InvalidAlgorithmParameterException | NoSuchProviderException
                        | NullPointerException | IllegalStateException e) {
                    e.printStackTrace();
                    // Every listed failure shows the same default error message, and this method
                    // starts nothing further.
                    showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                }
            } else {
                // No session key stored yet: fetch the messaging token
                Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
                // The token request runs asynchronously, so startSession returns at once and
                // SplashTokenCallback or TokenFailureListener handles the outcome.
                tokenTask.addOnSuccessListener(new SplashTokenCallback(this))
                        .addOnFailureListener(new TokenFailureListener(this));
            }
        } else {
            // Without network the message is shown and exitApp finishes the splash straight after.
            showMessage(DialogMessage.NO_INTERNET_CONNECTION.toMessageObject().getMessage());
            exitApp();
        }
    }

}
