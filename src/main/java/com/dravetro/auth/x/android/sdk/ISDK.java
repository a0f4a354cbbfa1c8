/*
 * Contract for the SDK implementation behind the AuthXSDK facade, covering lifecycle hooks, setup,
 * enrollment, authentication, session tokens, stored state such as the context and pairing key,
 * and incoming push messages. AuthXSDK calls onCreation before init, reInit, setAuthenticator and
 * reset, so on those paths an implementation has seen the context first. Most operations declare
 * KeyStoreException2, while the setup and reset paths declare AuthException.
 */
package com.dravetro.auth.x.android.sdk;

import android.content.Context;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.UserData;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import unnamed.AuthException;
import unnamed.DeviceSecurityException;
import unnamed.KeyStoreException2;
import unnamed.AuthenticatorMode;
import unnamed.KeystoreMode;

public interface ISDK {

    void onCreate(Context context) throws KeyStoreException2;

    /**
     * Distinct from onCreate; this is the hook the facade invokes ahead of each context-taking
     * operation, and a KeyStoreException2 thrown here aborts that operation.
     */
    void onCreation(Context context) throws KeyStoreException2;

    void onResume(Context context) throws KeyStoreException2;

    void onStart(Context context) throws KeyStoreException2;

    void onTerminate() throws KeyStoreException2;

    /**
     * Declares only AuthException; the facade's matching method also declares KeyStoreException2
     * because it calls onCreation first.
     */
    void init(Context context, ClientData clientData) throws AuthException;

    void enroll(UserData userData, int pin) throws KeyStoreException2;

    void enroll(QRData qrData, UserData userData, int pin) throws KeyStoreException2;

    void authenticate(UserData userData, int pin) throws KeyStoreException2;

    void authenticate(QRData qrData, UserData userData, int pin) throws KeyStoreException2;

    void twoFactorAuthenticate(String userID, String qrCode, int pin) throws KeyStoreException2;

    void reInit(Context context) throws AuthException, DeviceSecurityException;

    void reset(Context context) throws AuthException;

    void scan(int pin) throws KeyStoreException2;

    boolean isUserRegistered();

    boolean hasSessionToken();

    boolean isAuthenticatorSet();

    boolean isSessionTokenEnabled();

    String getSessionToken();

    String getRefreshToken();

    void setValidationRes(KeyValidationResponse validationRes);

    KeyValidationResponse getValidationRes();

    Context getContext();

    void setContext(Context context);

    String getPairingKey();

    void setPairingKey(String pairingKey);

    void setNotification(String notification);

    String getNotification();

    int getAuthenticationType();

    int getAuthenticationMode();

    int getAuthenticationRule();

    /**
     * This setup additionally takes keystore and authenticator modes plus a pin, and it is the
     * only init that can throw DeviceSecurityException.
     */
    void init(Context context, ClientData clientData, KeystoreMode keystoreMode,
              AuthenticatorMode securityListener, int pin)
            throws AuthException, DeviceSecurityException;

    void setAuthenticator(boolean isSet, String message) throws AuthException;

    void requestSessionToken(ArrayList<String> scope, int pin) throws KeyStoreException2;

    void verifySessionToken(ArrayList<String> scope, int pin) throws KeyStoreException2;

    void onNotification(RemoteMessage notification);
}
