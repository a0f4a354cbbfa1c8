package com.dravetro.auth.x.android.sdk.fpauth;

/**
 * What the fingerprint sensor reports to the fingerprint screen.
 */
public interface FingerprintInterface {
    void onAuthenticationFailed();

    void onAuthenticationHelp();

    void onAuthenticationSucceeded();

    void onAuthenticationError();
}
