/*
 * Starts a fingerprint scan through FingerprintManager and forwards each of the four sensor
 * callbacks to the FingerprintInterface set on it, without their codes or strings. The interface
 * must be set before startAuthentication, because every callback calls it. cancelAuthentication
 * stops the scan started last.
 */
package com.dravetro.auth.x.android.sdk.fpauth;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Runs one fingerprint scan and passes its outcome to the screen.
 */
public class FingerPrintHelper extends FingerprintManager.AuthenticationCallback {
    public FingerprintInterface fingerprintInterface;
    public CancellationSignal cancellationSignal;

    public void setFingerprintInterface(FingerprintInterface fingerprintInterface) {
        this.fingerprintInterface = fingerprintInterface;
    }

    /**
     * Each start makes a new CancellationSignal, so a later cancelAuthentication reaches only the
     * latest scan. Flags 0 and a null handler are passed to authenticate.
     */
    public void startAuthentication(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        fingerprintInterface.onAuthenticationError();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        fingerprintInterface.onAuthenticationHelp();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        fingerprintInterface.onAuthenticationSucceeded();
    }

    @Override
    public void onAuthenticationFailed() {
        fingerprintInterface.onAuthenticationFailed();
    }
}
