/*
 * Runs an on-device authentication screen that picks a flow from pending push data or intent
 * extras, confirms the user with a biometric or device-credential prompt, and then hands the work
 * to the AuthManager view model. Enrollment (1000), QR or push authentication (2000), session
 * token (3000) and token verification (4000) are told apart by enrollmentType, together with the
 * view model's deviceCode, qrData and primaryAuth fields. setupViews and onNewIntent write that
 * shared state, and handleAuthType and onActivityResult read it. onCreate binds the layout and
 * registers observers before setupViews creates the BiometricPrompt that both prompt methods need.
 * Caught exceptions end in showError code 21 and refused operations in code 25.
 */
package com.dravetro.auth.x.android.ui.biometric;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.SDKMessage;
import com.dravetro.auth.x.android.dto.Token;
import com.dravetro.auth.x.android.dto.push.ExtraTags;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.dravetro.auth.x.android.ui.biometric.fp.FingerprintActivity;
import com.lk.efutures.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.EnrollmentObserver;
import unnamed.CryptoUtils;
import unnamed.KeyPairObserver;
import unnamed.EncodedStringProvider;
import unnamed.ResultObserver;
import unnamed.StatusObserver;
import unnamed.FcmExtrasReader;
import unnamed.ActivityBiometricBinding;
import unnamed.BiometricAuthCallback;
import unnamed.SignatureHelper;
import unnamed.AuthManager;
import unnamed.MessageType;
import unnamed.Constants;
import unnamed.BaseActivity;
import unnamed.MainThreadExecutor;
import unnamed.KeyStoreManager;
import androidx.core.content.ContextCompat;
import com.google.gson.reflect.TypeToken;
import unnamed.BiometricState;
import unnamed.DeviceSecurityException;
import unnamed.BiometricStartRunnable;
import unnamed.AuthException2;
import unnamed.KeyStoreException2;
import unnamed.BiometricResultObserver;
import unnamed.SessionObserver;
import unnamed.TokenVerifyObserver;
import unnamed.PromptObserver;
import unnamed.TokenObserver;
import unnamed.TokenResultObserver;
import unnamed.DismissRunnable;

public class BiometricActivity extends BaseActivity<AuthManager> {
    public BiometricPrompt biometricPrompt;
    public CountDownTimer countdownTimer;
    /**
     * Flow selector read by handleAuthType and onActivityResult. setupViews sets it from the push
     * type, which forces 2000, or from ENROLLMENT_TYPE_DATA. It stays 0 when that extra is absent,
     * and 0 leads to INVALID_OPERATION.
     */
    public int enrollmentType = 0;
    /**
     * Only STARTED lets hideCountdown cancel the timer. hideCountdown sets it back to STOPPED, so
     * a second call does nothing.
     */
    public BiometricState state = BiometricState.STOPPED;
    /**
     * Countdown length in milliseconds. updateTimeoutProgress shows it in whole seconds, and
     * hideCountdown resets it to 10000.
     */
    public long timeoutMillis = 60000;
    /**
     * Set to true whenever launchPromptDialog shows the device-credential prompt.
     */
    public boolean promptShown = false;
    /**
     * Main-thread executor on which BiometricPrompt delivers its callbacks. setupViews picks it by
     * API level.
     */
    public Executor executor;
    public static final int INITIAL_CODE = 0;
    public ActivityBiometricBinding binding;

    /**
     * Shows the fingerprint screen or the biometric prompt for the given message, depending on the rule mode
     * of the view model (modes 0 to 4 correspond to RuleMode.RULES_MODE_0 to RULES_MODE_4).
     */
    public final void launchAuthentication(final SDKMessage fingerprintMessage, String message) {
        // runOnUiThread runs the runnable at once when already on the main thread; otherwise it is
        // queued. The prompt choice below does not wait for it.
        runOnUiThread(new BiometricStartRunnable(this));
        // Example: count 3 on API 28 takes the credential dialog two branches down. On API 29 it
        // reaches the builder and falls back to setDeviceCredentialAllowed, and on API 30 it gets
        // BIOMETRIC_WEAK or DEVICE_CREDENTIAL.
        if (viewModel.getCount() == 0) {
            Intent fingerprintIntent = new Intent(BiometricActivity.this, FingerprintActivity.class);
            // FingerprintActivity gets the message, the extra text and the flow type. Its result
            // comes back in onActivityResult under request code 14, where resultCode 20 counts as
            // success.
            fingerprintIntent.putExtra("FINGERPRINT_MESSAGE", fingerprintMessage);
            fingerprintIntent.putExtra("AUTHENTICATION_MESSAGE", message);
            fingerprintIntent.putExtra("ENROLLMENT_TYPE_DATA", enrollmentType);
            startActivityForResult(fingerprintIntent, 14);
        } else if (viewModel.getCount() == 2) {
            launchPromptDialog(fingerprintMessage, message);
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && (viewModel.getCount() == 3)) {
            launchPromptDialog(fingerprintMessage, message);
        } else if (viewModel.getCount() == 1 || viewModel.getCount() == 3 || viewModel.getCount() == 4) {
            final BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fingerprintMessage.getTitle())
                    .setSubtitle(fingerprintMessage.getMessage())
                    .setDescription(fingerprintMessage.getButtonP() + message)
                    .setConfirmationRequired(true);
            if (viewModel.getCount() == 1) {
                // Count 1 allows biometrics only. A negative button is therefore needed, because
                // the androidx builder rejects a prompt that has neither negative text nor device
                // credential allowed.
                builder.setNegativeButtonText(fingerprintMessage.getButtonN());
            } else if (viewModel.getCount() == 4 || viewModel.getCount() == 3) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                } else {
                    builder.setDeviceCredentialAllowed(true);
                }
            }
            BiometricPrompt.PromptInfo promptInfo = builder.build();
            // If setupViews has not created the prompt yet, nothing is shown and no result
            // arrives.
            if (biometricPrompt != null) {
                biometricPrompt.authenticate(promptInfo);
            }
        } else {
            launchPromptDialog(fingerprintMessage, message);
        }
    }


    /**
     * Re-processes the pending key request with the current access token, or fetches the signature
     * when no rejection is pending.
     */
    public final void retryKeyFlow() {
        // isActive is set in onNewIntent from TWO_FART_REJECTED_STATUS for a 2FART push. When it
        // is set, an access token is requested; otherwise the signature path runs instead.
        if (viewModel.isActive) {
            try {
                viewModel.obtainAccessToken(CryptoUtils.getInstance().getDeviceKey(this), viewModel.getMessage2());
            } catch (AuthException2 | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
                e.printStackTrace();
                showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
            }
        } else {
            fetchSignature();
        }
    }

    /**
     * Verifies the device with the scanned QR data.
     */
    public final void retryQrAuthentication() {
        // primaryAuth is cleared before validation. This path runs for QR results in flow 2000,
        // while flow 1000 sets it to true in onActivityResult.
        viewModel.primaryAuth = false;
        try {
            // The token response, key entry and session key pair must already be stored on the
            // view model by earlier steps of the flow; only qrData is refreshed from the scan
            // result.
            viewModel.validateKeys(CryptoUtils.getInstance().getDeviceKey(BiometricActivity.this), viewModel.getMessage2(), viewModel.qrData, viewModel.tokenResponse, viewModel.keyEntry, viewModel.sessionKeyPair);
        } catch (AuthException2 e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * Shows the given title and requests the key pair, using the QR data of the intent when present.
     */
    public final void startEnrollment(String title) {
        binding.titleText.setText(title);
        try {
            // Below API 23 the certificate for the fixed alias is loaded into the shared static
            // Constants.certificate before any request is made; newer devices skip this step.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Constants.certificate = KeyStoreManager.getInstance().getCertificate(this, "self.user.com").getData();
            }
            // The intent's QR data replaces viewModel.qrData only when present, so a value stored
            // earlier survives an intent without QR_DATA.
            if (getIntent().getParcelableExtra("QR_DATA") != null) {
                viewModel.qrData = (QRData) getIntent().getParcelableExtra("QR_DATA");
            }
            viewModel.fetchKeyPair(CryptoUtils.getInstance().getDeviceKey(this), viewModel.getMessage2());
        } catch (AuthException2 e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        } catch (CertificateException | KeyStoreException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | UnrecoverableEntryException e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * Sends the scanned QR data for validation.
     */
    public final void submitQrData() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Constants.certificate = KeyStoreManager.getInstance().getCertificate(this, "self.user.com").getData();
            }
            // Called after a successful scan in flow 1000, with primaryAuth already set to true by
            // onActivityResult.
            viewModel.verifyDevice(CryptoUtils.getInstance().getDeviceKey(this), viewModel.getMessage2(), viewModel.qrData);
        } catch (AuthException2 | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | UnrecoverableEntryException e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * Reads the app's signing certificates and sends the fixed signature hash to the view model.
     */
    public final void fetchSignature() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Constants.certificate = KeyStoreManager.getInstance().getCertificate(this, "self.user.com").getData();
            }
            // The signing certificates are collected first. If the package lookup fails, the
            // NameNotFoundException skips the view model call and leads to error 21.
            SignatureHelper.getInstance().collectSigningCertificates(this);
            // The argument is a fixed hexadecimal string passed as-is; no runtime value goes into
            // it.
            viewModel.toggleTwoFactor("17c2d51500e388b79cb8b54832dedb7ecce22e81eeb232f0724c28401c3bad8a");
        } catch (AuthException2 | PackageManager.NameNotFoundException | NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | UnrecoverableEntryException e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * This method handles the authentication flow after the biometric prompt authentication result.
     */
    public final void handleAuthType() {
        // The countdown is stopped on the UI thread before the flow continues, because the
        // confirmation may finish while the countdown is still visible.
        runOnUiThread(this::hideCountdown);
        if (enrollmentType == 1000) {
            binding.titleText.setText(R.string.authx_qr_enrolling);
            // The user name comes from USER_OBJECT_DATA, while keyAlias came from USERNAME_DATA in
            // setupViews; both are read from the same intent.
            viewModel.userName = getIntent().getStringExtra("USER_OBJECT_DATA");
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Below API 23 a certificate request is built with keyAlias as both arguments,
                    // and the view model's cryptoHandler is cast to KeyStoreManager for that call.
                    Constants.certificateRequest = ((KeyStoreManager) viewModel.cryptoHandler).createCertificateRequest(this, viewModel.keyAlias, viewModel.keyAlias).getData();
                }
                AuthXSDK sdk = AuthXSDK.getInstance();
                viewModel.registerUser(CryptoUtils.getInstance().getDeviceKey(BiometricActivity.this), viewModel.getMessage2(), sdk.getValidationRes());
            } catch (AuthException2 | NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | IOException | KeyStoreException | CertificateException | UnrecoverableEntryException e) {
                e.printStackTrace();
                showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
            }
        } else if (enrollmentType == 2000) {
            binding.titleText.setText(R.string.authx_qr_authenticating);
            // deviceCode "Auth" is set by the intent path of setupViews or by a push. Only this
            // branch marks the request as primary authentication.
            if (viewModel.deviceCode != null && viewModel.deviceCode.equals("Auth")) {
                try {
                    viewModel.primaryAuth = true;
                    ArrayList<String> audiences = new ArrayList<>();
                    // Push and QR authentication always ask for the single audience "AuthXEngine";
                    // the session-token flow instead uses the scopes taken from the intent.
                    audiences.add("AuthXEngine");
                    viewModel.authenticate(audiences);
                } catch (AuthException2 e) {
                    e.printStackTrace();
                    showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                }
            } else if (enrollmentType == 3000) {
                try {
                    viewModel.primaryAuth = false;
                    ArrayList<String> audiences = new ArrayList<>();
                    audiences.add("AuthXEngine");
                    viewModel.authenticate(audiences);
                } catch (AuthException2 e) {
                    e.printStackTrace();
                    showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                }
            } else if (viewModel.deviceCode != null && (viewModel.deviceCode.equals("2FA") || viewModel.deviceCode.equals("2FART"))) {
                // A push two-factor request only goes ahead when the repository reports an active
                // enrollment; otherwise the user gets USER_NOT_ENROLLED_ON_DEVICE.
                if (viewModel.repository.isActive()) {
                    // The QR data is built from the push key kept in clientSecret rather than
                    // scanned, with 2000 and 15 as its remaining arguments.
                    viewModel.qrData = new QRData(2000, viewModel.clientSecret, 15);
                    try {
                        viewModel.primaryAuth = false;
                        ArrayList<String> audiences = new ArrayList<>();
                        audiences.add("AuthXEngine");
                        viewModel.authenticate(audiences);
                    } catch (AuthException2 e) {
                        e.printStackTrace();
                        showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                    }
                } else {
                    showError(25, MessageType.USER_NOT_ENROLLED_ON_DEVICE.toSdkMessage().getMessage());
                }
            } else {
                showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
            }
        } else if (enrollmentType == 3000) {
            try {
                binding.titleText.setText(R.string.authx_session_token);
                viewModel.primaryAuth = false;
                // scopes is only replaced in setupViews when the intent carries
                // AUTHX_AUDIENCE_LIST; otherwise the view model's existing value is sent.
                viewModel.authenticate(viewModel.scopes);
            } catch (AuthException2 e) {
                e.printStackTrace();
                showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
            }
        } else {
            showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
        }
    }

    /**
     * This method updates the progress of the timeout message.
     */
    public final void updateTimeoutProgress() {
        // The cast applies before the division, and the result is whole seconds. Example: 60000 ms
        // gives 60, and after hideCountdown 10000 ms gives 10. Max and progress are equal, so the
        // bar starts full.
        binding.countdownBar.setMax((int) timeoutMillis / 1000);
        binding.countdownBar.setProgress((int) timeoutMillis / 1000);
    }

    /**
     * Shows the biometric prompt with device credentials allowed.
     */
    public final void launchPromptDialog(SDKMessage message, String apiVersion) {
        promptShown = true;
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(message.getTitle())
                .setSubtitle(message.getMessage())
                .setDescription(message.getButtonP() + apiVersion)
                .setConfirmationRequired(true);
        // Up to API 29 the deprecated flag allows device credentials. From API 30 the allowed
        // authenticators are limited to DEVICE_CREDENTIAL, so no biometric is offered in this
        // dialog.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            builder.setDeviceCredentialAllowed(true);
        } else {
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        }
        BiometricPrompt.PromptInfo promptInfo = builder.build();
        if (biometricPrompt != null) {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Stops a running countdown and shows the progress spinner and title instead.
     */
    public final void hideCountdown() {
        if (state == BiometricState.STARTED) {
            state = BiometricState.STOPPED;
            // Cancelling here stops the countdown from running on while the request is already
            // being processed.
            countdownTimer.cancel();
            binding.countdownBar.setVisibility(View.INVISIBLE);
            binding.messageText.setVisibility(View.INVISIBLE);
            binding.spinner.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            // The next countdown will start from 10 seconds instead of the initial 60.
            timeoutMillis = 10000;
            updateTimeoutProgress();
        }
    }

    /**
     * Applies the theme colours, creates the biometric prompt and starts the flow from the push data
     * or from the enrollment type of the intent.
     */
    public final void setupViews() throws AuthException2 {
        try {
            applyDefaults();
            // Any failure in the theming block, such as Color.parseColor rejecting an unknown
            // colour string, is caught and logged below, and the flow goes on with the layout's
            // own colours.
            binding.rootLayout.setBackgroundColor(Color.parseColor(themeColor));
            binding.messageText.setTextColor(Color.parseColor(textColor));
            binding.titleText.setTextColor(Color.parseColor(textColor));
            // The theme colour's darkness picks the dark or light spinner, countdown and logo
            // drawables.
            if (isDarkColor(Color.parseColor(themeColor))) {
                binding.spinner.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progress_circle_dark));
                binding.countdownBar.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_circle_dark));
                binding.logoView.setBackground(ContextCompat.getDrawable(this, R.drawable.dravetro_dark));
            } else {
                binding.spinner.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progress_circle_light));
                binding.countdownBar.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_circle_light));
                binding.logoView.setBackground(ContextCompat.getDrawable(this, R.drawable.dravetro_light));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.keyAlias = getIntent().getStringExtra("USERNAME_DATA");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            executor = ContextCompat.getMainExecutor(this);
        } else {
            // Before API 28 there is no main executor on the context, so one is built from a
            // Handler bound to the main looper.
            executor = new MainThreadExecutor(new Handler(getMainLooper()));
        }
        // The prompt is created before any flow can start, so launchAuthentication and
        // launchPromptDialog called below or later find it set. Its results go to
        // BiometricAuthCallback.
        biometricPrompt = new BiometricPrompt(BiometricActivity.this, executor, new BiometricAuthCallback(this));
        if (getIntent().getSerializableExtra("AUTHX_AUDIENCE_LIST") != null) {
            viewModel.scopes = (ArrayList<String>) getIntent().getSerializableExtra("AUTHX_AUDIENCE_LIST");
        }
        runOnUiThread(new DismissRunnable(this));
        ExtraTags extraTags = null;
        // A pending notification stored as JSON takes priority over the intent extras. Its system
        // notification (id 1024) is cancelled, and the stored copy is cleared after parsing so it
        // is handled only once.
        if (!viewModel.repository.getNotification().isEmpty()) {
            FcmExtrasReader.getInstance();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1024);
            extraTags = new Gson().fromJson(viewModel.repository.getNotification(), new TypeToken<ExtraTags>(){}.getType());
            viewModel.repository.setNotification("");
        } else {
            FcmExtrasReader.getInstance();
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // An intent with no extras at all is treated as a broken push bundle. The
                // exception propagates to onCreate, which shows error 21.
                throw new AuthException2(MessageType.INVALID_FCM_BUNDLE.toSdkMessage().getMessage());
            }
            extraTags = new ExtraTags();
            if (extras.containsKey("Type")) {
                extraTags.setType(extras.getString("Type"));
            }
            if (extras.containsKey("Nonce")) {
                extraTags.setNonce(extras.getString("Nonce"));
            }
            if (extras.containsKey("NotifyUser")) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // string or null becomes false.
                extraTags.setNotifyUser(Boolean.parseBoolean(extras.getString("NotifyUser")));
            }
            if (extras.containsKey("NotifyAlert")) {
                extraTags.setNotifyAlert(extras.getString("NotifyAlert"));
            }
            if (extras.containsKey("Username")) {
                extraTags.setUsername(extras.getString("Username"));
            }
            if (extras.containsKey("Key")) {
                extraTags.setKey(extras.getString("Key"));
            }
            if (extras.containsKey("ExpireDateTime")) {
                extraTags.setExpiredDateTime(extras.getString("ExpireDateTime"));
            }
        }
        if (extraTags != null && extraTags.getType() != null && !extraTags.getType().isEmpty()) {
            // Only the two-factor push types are accepted here. Any other non-empty type is
            // rejected with INVALID_OPERATION.
            if (extraTags.getType().equals("2FA") || extraTags.getType().equals("2FART")) {
                viewModel.deviceCode = extraTags.getType();
                enrollmentType = 2000;
                try {
                    EncodedStringProvider.getInstance();
                    extraTags.getExpiredDateTime();
                    AuthXSDK sdk = AuthXSDK.getInstance();
                    sdk.reInit(this);
                    // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                    // used there and FLAG_UPDATE_CURRENT below.
                    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                    Intent appLaunch = new Intent(sdk.getContext(), (BiometricActivity.class));
                    appLaunch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appLaunch.putExtra("FCM_EXTRAS_DATA", extraTags);
                    // A random request code keeps each PendingIntent distinct, so a matching
                    // earlier one is not reused. onNewIntent reads the same FCM_EXTRAS_DATA key
                    // that is attached here.
                    PendingIntent.getActivity(sdk.getContext(), new SecureRandom().nextInt(), appLaunch, flags).send();
                } catch (PendingIntent.CanceledException | KeyStoreException2 | DeviceSecurityException e) {
                    e.printStackTrace();
                    showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                }
            } else {
                showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
            }
        } else {
            // Without a push type, the flow comes from the caller's extra; a missing extra yields
            // 0 and ends in INVALID_OPERATION.
            enrollmentType = getIntent().getIntExtra("ENROLLMENT_TYPE_DATA", 0);
            if (enrollmentType == 1000) {
                startEnrollment(getString(R.string.authx_qr_enrolling));
            } else if (enrollmentType == 2000) {
                if (viewModel.repository.isActive()) {
                    viewModel.qrData = (QRData) getIntent().getParcelableExtra("QR_DATA");
                    viewModel.apiVersion = "";
                    // Setting deviceCode to "Auth" steers handleAuthType into the
                    // primary-authentication branch once the prompt succeeds.
                    viewModel.deviceCode = "Auth";
                    launchAuthentication(MessageType.AUTHENTICATION_REQUIRED.toSdkMessage(), viewModel.apiVersion);
                } else {
                    showError(25, MessageType.USER_NOT_ENROLLED_ON_DEVICE.toSdkMessage().getMessage());
                }
            } else if (enrollmentType == 3000) {
                binding.titleText.setText(R.string.authx_session_token);
                viewModel.apiVersion = "";
                viewModel.deviceCode = "";
                launchAuthentication(MessageType.AUTHENTICATION_SESSION_REQUIRED.toSdkMessage(), "");
            } else if (enrollmentType == 4000) {
                binding.titleText.setText(R.string.authx_verify_session_token);
                try {
                    // A certificate failure in this flow is only logged; unlike the other flows it
                    // does not stop verifyToken from running.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Constants.certificate = KeyStoreManager.getInstance().getCertificate(this, "self.user.com").getData();
                    }
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | UnrecoverableEntryException e) {
                    e.printStackTrace();
                }
                viewModel.verifyToken();
            } else {
                showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
            }
        }
    }

    /**
     * Handles the results of the QR scanner, the credential screen and the fingerprint screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13 carries scanned QR data. Success is the custom result code 20, not RESULT_OK,
        // and any other code shows the AUTHX_RESULT text returned by that screen.
        if (requestCode == 13) {
            if (data != null) {
                if (resultCode == 20) {
                    viewModel.qrData = (QRData) data.getParcelableExtra("QR_DATA");
                    if (enrollmentType == 1000) {
                        // Flow 1000 submits the scan as primary authentication; flow 2000
                        // revalidates keys with primaryAuth cleared.
                        viewModel.primaryAuth = true;
                        submitQrData();
                    } else if (enrollmentType == 2000) {
                        retryQrAuthentication();
                    } else {
                        showError(25, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
                    }
                } else {
                    showError(25, data.getStringExtra("AUTHX_RESULT"));
                }
            } else {
                showError(25, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
            }
        } else if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                handleAuthType();
            } else {
                runOnUiThread(new DismissRunnable(this));
                if (data != null) {
                    showError(25, data.getStringExtra("AUTHX_RESULT"));
                } else {
                    showError(25, MessageType.PIN_PATTERN_AUTH_FAILED.toSdkMessage().getMessage());
                }
            }
        } else if (requestCode == 14) {
            if (resultCode == 20) {
                handleAuthType();
            } else {
                if (data != null) {
                    showError(25, data.getStringExtra("AUTHX_RESULT"));
                } else {
                    showError(25, MessageType.PIN_PATTERN_AUTH_FAILED.toSdkMessage().getMessage());
                }
            }
        }
    }

    /**
     * Binds the layout, observes the view model results and sets up the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biometric);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthManager.class);
        binding.setViewModel(viewModel);
        // Every result stream gets its own observer bound to this activity's lifecycle. LiveData
        // therefore delivers values only while the activity is at least started and drops the
        // observers when it is destroyed.
        viewModel.keyPairResult.observe(BiometricActivity.this, new KeyPairObserver(BiometricActivity.this));
        viewModel.twoFactorResult.observe(BiometricActivity.this, new StatusObserver(BiometricActivity.this));
        viewModel.verifyDeviceResult.observe(BiometricActivity.this, new TokenObserver(BiometricActivity.this));
        viewModel.qrAuthResult.observe(BiometricActivity.this, new EnrollmentObserver(BiometricActivity.this));
        viewModel.tokenResult.observe(BiometricActivity.this, new TokenResultObserver(BiometricActivity.this));
        viewModel.sessionTokenResult.observe(BiometricActivity.this, new SessionObserver(BiometricActivity.this));
        viewModel.keyValidationResult.observe(BiometricActivity.this, new BiometricResultObserver(BiometricActivity.this));
        viewModel.accessTokenResult.observe(BiometricActivity.this, new PromptObserver(BiometricActivity.this));
        viewModel.tokenRefreshResult.observe(BiometricActivity.this, new ResultObserver(BiometricActivity.this));
        viewModel.tokenVerifyResult.observe(BiometricActivity.this, new TokenVerifyObserver(BiometricActivity.this));
        try {
            // setupViews runs after the view model and observers exist, because it reads viewModel
            // fields and may start requests at once. Its AuthException2 ends in error 21.
            setupViews();
        } catch (AuthException2 e) {
            e.printStackTrace();
            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * Cancels a running biometric authentication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (biometricPrompt != null) {
            // Cancelling keeps a pending prompt from calling back into an activity that is being
            // destroyed.
            biometricPrompt.cancelAuthentication();
        }
    }

    /**
     * Handles a new access token or new push data delivered to the running activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("FCM_ACCESS_TOKEN")) {
            viewModel.token = (Token) intent.getParcelableExtra("FCM_ACCESS_TOKEN");
            // A token that arrives before a key pair exists is only stored; the retry happens only
            // once viewModel.keyPair is set.
            if (viewModel.keyPair != null) {
                retryKeyFlow();
            }
        } else if (intent.hasExtra("FCM_EXTRAS_DATA")) {
            viewModel.extraTags = (ExtraTags) intent.getParcelableExtra("FCM_EXTRAS_DATA");
            if (viewModel.extraTags.getType() != null) {
                viewModel.deviceCode = viewModel.extraTags.getType();
                // Both a type and a key are required, and the key is kept as clientSecret, which
                // handleAuthType later uses to build QR data for two-factor pushes.
                if (viewModel.extraTags.getKey() != null) {
                    viewModel.clientSecret = viewModel.extraTags.getKey();
                    if (viewModel.deviceCode != null && viewModel.deviceCode.equals("Reg")) {
                        launchAuthentication(MessageType.ENROLLMENT_AUTHENTICATION_REQUIRED.toSdkMessage(), "");
                    } else if (viewModel.deviceCode != null && viewModel.deviceCode.equals("Auth")) {
                        try {
                            // decryptSessionData is called twice, once for the emptiness check and
                            // once for the stored value. The JSON is then parsed into a
                            // KeyValidationResponse and sent with the device key.
                            if (!viewModel.decryptSessionData().isEmpty()) {
                                viewModel.encryptedData = viewModel.decryptSessionData();
                                viewModel.validationResponse = (KeyValidationResponse) new Gson().fromJson(viewModel.encryptedData, new TypeToken<KeyValidationResponse>(){}.getType());
                                viewModel.requestAccessToken(CryptoUtils.getInstance().getDeviceKey(BiometricActivity.this), viewModel.getMessage2(), viewModel.validationResponse);
                            } else {
                                showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
                            }
                        } catch (AuthException2 e) {
                            e.printStackTrace();
                            showError(21, MessageType.EXCEPTION_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                        }
                    } else if (viewModel.deviceCode != null && viewModel.deviceCode.equals("2FA")) {
                        // The push message becomes apiVersion, which launchAuthentication appends
                        // to the prompt description.
                        viewModel.apiVersion = viewModel.extraTags.getMessage();
                        launchAuthentication(MessageType.AUTHENTICATION_REQUIRED_EMPTY_MESSAGE.toSdkMessage(), viewModel.apiVersion);
                    } else if (viewModel.deviceCode != null && viewModel.deviceCode.equals("2FART")) {
                        viewModel.apiVersion = viewModel.extraTags.getMessage();
                        viewModel.isActive = getIntent().getBooleanExtra("TWO_FART_REJECTED_STATUS", false);
                        // When the rejection flag is set, the key flow starts directly with the
                        // rejecting title and no prompt; otherwise the user is prompted with an
                        // alert message first.
                        if (viewModel.isActive) {
                            startEnrollment(getString(R.string.authx_2fart_rejecting));
                        } else {
                            launchAuthentication(MessageType.AUTHENTICATION_REQUIRED_ALERT.toSdkMessage(), viewModel.apiVersion);
                        }
                    } else {
                        showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
                    }
                } else {
                    showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
                }
            } else {
                showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
            }
        } else {
            showError(25, MessageType.INVALID_OPERATION.toSdkMessage().getMessage());
        }
    }
}
