/*
 * Runs a fingerprint check tied to an AES key in the Android keystore. On API 23 and up, onCreate
 * generates the key under the alias from AppConfig, initializes an encryption cipher with it,
 * wraps the cipher in a CryptoObject and hands it to FingerPrintHelper, which reports back through
 * the FingerprintInterface callbacks below. Success finishes with result code 20, a key or cipher
 * setup failure with 21 and a back press with 25. The failed, help and error callbacks only count
 * an attempt and tint the image red. keyStore, cipher and keyGenerator are static, so every
 * instance shares and overwrites them.
 */
package com.dravetro.auth.x.android.ui.biometric.fp;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.sdk.fpauth.FingerPrintHelper;
import com.dravetro.auth.x.android.sdk.fpauth.FingerprintInterface;
import com.lk.efutures.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import unnamed.AppConfig;
import unnamed.AuthStartTask;
import unnamed.BaseActivity;
import unnamed.BiometricState;
import androidx.core.content.ContextCompat;
import unnamed.FingerprintResultObserver;
import unnamed.FingerprintViewModel;
import unnamed.MessageType;
import unnamed.PromoBinding;

public class FingerprintActivity extends BaseActivity<FingerprintViewModel> implements FingerprintInterface {

    public PromoBinding binding;
    public FingerPrintHelper fingerPrintHelper;

    /**
     * Holds the ENROLLMENT_TYPE_DATA extra, which is 1000 when the extra is absent; any other
     * value hides binding.button in onCreate.
     */
    public int enrollmentType;

    /**
     * Static and reassigned in each onCreate; the same instance serves both key generation and the
     * later getKey lookup.
     */
    public static KeyStore keyStore;

    public static Cipher cipher;

    public static KeyGenerator keyGenerator;

    /**
     * Empty until onCreate reads it from AppConfig. Key generation and the getKey lookup both use
     * it, so it must be set before either runs.
     */
    public String keyAlias = "";

    /**
     * stopCountdown acts only while this is STARTED, so any call after the first does nothing.
     */
    public BiometricState state = BiometricState.STOPPED;
    /**
     * Sixty seconds, 60 * 1000 = 60000 ms; stopCountdown lowers it to 10000 ms when it cancels the
     * timer.
     */
    public long timeoutMillis = 60 * 1000L;

    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FingerprintViewModel.class);

        binding.setViewModel(viewModel);

        viewModel.result.observe(this, new FingerprintResultObserver(this));

        keyAlias = AppConfig.getInstance().getKeyAlias(this);

        fingerPrintHelper = new FingerPrintHelper();
        fingerPrintHelper.setFingerprintInterface(this);

        // With no extra the value is 1000 and the button stays. An extra of 1001, for example,
        // makes it INVISIBLE, which still keeps its layout space.
        enrollmentType = getIntent().getIntExtra("ENROLLMENT_TYPE_DATA", 1000);
        if (enrollmentType != 1000) {
            binding.button.setVisibility(View.INVISIBLE);
        }

                    // FingerprintManager and KeyGenParameterSpec need API 23. On older versions
                    // onCreate stops after the layout setup, and no authentication starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                        try {
                            keyStore = KeyStore.getInstance("AndroidKeyStore");
                            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                            keyStore.load(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The AES key is usable for encryption and decryption with CBC and
                                // PKCS7 padding. Because user authentication is required, the
                                // cipher only works once a fingerprint check unlocks it, which is
                                // why it goes to the sensor as a CryptoObject.
                                keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT |
                                        KeyProperties.PURPOSE_DECRYPT)
                                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                        .setUserAuthenticationRequired(true)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                        .build());
                            }
                            // Runs on every onCreate, so a key is generated under keyAlias each
                            // time the activity is created.
                            keyGenerator.generateKey();
                        } catch (KeyStoreException
                                | NoSuchAlgorithmException
                                | NoSuchProviderException
                                | CertificateException
                                | IOException
                                | InvalidAlgorithmParameterException exc) {
                            exc.printStackTrace();
                            // Finishes with result 21 and the default error message. The return
                            // stops the cipher and sensor steps from running without a key.
                            finishWithResult(21, MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                            return;
                        }

                        // Stays true only if the cipher is both created and initialized. If it
                        // ends false, the activity finishes with 21 instead of starting
                        // authentication.
                        boolean result = true;
                        try {
                            // The transformation string comes from AppConfig.decode of the
                            // constant. An unknown algorithm or padding clears result rather than
                            // throwing out of onCreate.
                            cipher = Cipher.getInstance(AppConfig.getInstance().decode("4e4445304e54557a4d6d59304d7a51794e444d795a6a55774e4749304d7a557a4d7a63314d4459784e6a51324e4459354e6d55324e773d3d"));
                        } catch (NoSuchAlgorithmException | NoSuchPaddingException exc) {
                            result = false;
                        }
                        if (result) {
                            try {
                                keyStore.load(null);
                                // The key is fetched with a null password, since Android keystore
                                // entries are not password protected.
                                Key key = keyStore.getKey(keyAlias, null);
                                cipher.init(Cipher.ENCRYPT_MODE, key);
                            } catch (KeyStoreException
                                    | CertificateException
                                    | UnrecoverableKeyException
                                    | IOException
                                    | NoSuchAlgorithmException
                                    | InvalidKeyException exc) {
                                exc.printStackTrace();
                                result = false;
                            }
                        }
                        if (result) {
                            FingerprintManager.CryptoObject cryptScan = new FingerprintManager.CryptoObject(cipher);
                            // A null manager skips startAuthentication, but AuthStartTask is still
                            // posted on the next line.
                            if (fingerprintManager != null) {
                                fingerPrintHelper.startAuthentication(fingerprintManager, cryptScan);
                            }
                            runOnUiThread(new AuthStartTask(this));
                        } else {
                            finishWithResult(21, MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                        }
                    }

                }
                @Override
                public void onDestroy() {
                    super.onDestroy();
                    // Stops the helper's authentication so its callbacks no longer reach a
                    // destroyed activity.
                    fingerPrintHelper.cancelAuthentication();
                }

                @Override
                public void onAuthenticationFailed() {
                    showFailedAttempt();
                }

                @Override
                public void onAuthenticationHelp() {
                    // Help messages count as failed attempts, the same as onAuthenticationFailed
                    // and onAuthenticationError.
                    showFailedAttempt();
                }

                @Override
                public void onAuthenticationSucceeded() {
                    // The countdown is stopped on the UI thread before the green tint and the
                    // success result are applied.
                    runOnUiThread(this::stopCountdown);
                    binding.image.setColorFilter(ContextCompat.getColor(this, R.color.colorGreen));
                    finishWithResult(20, MessageType.FINGERPRINT_AUTH_SUCCESS.toSdkMessage().getMessage());
                }

                @Override
                public void onAuthenticationError() {
                    showFailedAttempt();
                }

                @Override
                public void onBackPressed() {
                    // Result 25 with no data intent, so the caller receives no message text.
                    setResult(25);
                    finish();
                }

                public final void showFailedAttempt() {
                    // The counter lives on the view model, so it survives configuration changes
                    // that recreate this activity.
                    viewModel.failedAttempts++;
                    binding.image.setColorFilter(ContextCompat.getColor(this, R.color.colorRed));
                }

                public final void stopCountdown() {
                    if (state == BiometricState.STARTED) {
                        state = BiometricState.STOPPED;
                        countDownTimer.cancel();
                        timeoutMillis = 10000;
                    }
                }
            }
