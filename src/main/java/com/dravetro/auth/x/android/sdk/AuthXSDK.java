/*
 * Single entry point for the authentication SDK: one lazily created instance forwards every call
 * to an ISDK implementation taken from the application-wide AuthComponent. Most methods pass their
 * arguments straight through, but the operations that take a Context (both init overloads, reInit,
 * setAuthenticator and reset) first call onCreation with that context and only then run the
 * operation. Callers obtain the object through getInstance, which needs AppContainer.component to
 * already hold an AuthComponent.
 */
package com.dravetro.auth.x.android.sdk;

import android.content.Context;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.UserData;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;

import java.util.ArrayList;

import unnamed.AppContainer;
import unnamed.AuthComponent;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.AuthException;
import unnamed.DeviceSecurityException;
import unnamed.KeyStoreException2;
import unnamed.AuthenticatorMode;
import unnamed.KeystoreMode;

public class AuthXSDK {

    /**
     * Shared instance, created on the first getInstance call and kept in a static field, so it
     * lives as long as the class stays loaded.
     */
    private static AuthXSDK authXSDK;

    /**
     * Public so the members injector can assign it from outside; every forwarding method
     * dereferences it, so it must be set before any of them runs.
     */
    public ISDK iAuthXSDK;

    /**
     * Reads AppContainer.component, casts it to AuthComponent and asks its sdkProvider for an
     * ISDK; a component of another type throws ClassCastException, and a null one throws
     * NullPointerException when sdkProvider is read.
     */
    private AuthXSDK() {
        // Takes the SDK implementation from the application-wide component
        AuthXSDK_MembersInjector.injectIAuthXSDK(this, ((AuthComponent) AppContainer.component).sdkProvider.get());
    }

    /**
     * Synchronized on the class so two threads calling at once cannot both see null and build
     * separate instances; later calls still take the lock but only return the stored object.
     */
    public synchronized static AuthXSDK getInstance() {
        if (authXSDK == null)
            authXSDK = new AuthXSDK();

        return authXSDK;
    }

    /**
     * The same ISDK receives onCreation and then init with the same context; if onCreation throws
     * KeyStoreException2, init is never reached.
     */
    public void init(Context context, ClientData clientData)
            throws AuthException, KeyStoreException2 {
        iAuthXSDK.onCreation(context);
        iAuthXSDK.init(context, clientData);
    }

    /**
     * Same order as the two-argument form, with the keystore mode, authenticator mode and pin
     * handed unchanged to the five-argument init; DeviceSecurityException can only come from that
     * init call, since onCreation declares only KeyStoreException2.
     */
    public void init(Context context, ClientData clientData, KeystoreMode keystoreMode,
                     AuthenticatorMode securityListener, int pin)
            throws AuthException, KeyStoreException2, DeviceSecurityException {
        iAuthXSDK.onCreation(context);
        iAuthXSDK.init(context, clientData, keystoreMode, securityListener, pin);
    }

    public void enroll(QRData qrData, UserData userData, int pin) throws KeyStoreException2 {
        iAuthXSDK.enroll(qrData, userData, pin);
    }

    public void enroll(UserData userData, int pin) throws KeyStoreException2 {
        iAuthXSDK.enroll(userData, pin);
    }

    public void authenticate(QRData qrData, UserData userData, int pin) throws KeyStoreException2 {
        iAuthXSDK.authenticate(qrData, userData, pin);
    }

    public void authenticate(UserData userData, int pin) throws KeyStoreException2 {
        iAuthXSDK.authenticate(userData, pin);
    }

    public void twoFactorAuthenticate(String userID, String qrCode, int pin) throws KeyStoreException2 {
        iAuthXSDK.twoFactorAuthenticate(userID, qrCode, pin);
    }

    public void reInit(Context context) throws AuthException, KeyStoreException2, DeviceSecurityException {
        iAuthXSDK.onCreation(context);
        iAuthXSDK.reInit(context);
    }

    /**
     * The context is used only for onCreation; the implementation's setAuthenticator receives just
     * the flag and the message.
     */
    public void setAuthenticator(Context context, boolean isSet, String message)
            throws AuthException, KeyStoreException2 {
        iAuthXSDK.onCreation(context);
        iAuthXSDK.setAuthenticator(isSet, message);
    }

    public void reset(Context context) throws AuthException, KeyStoreException2 {
        iAuthXSDK.onCreation(context);
        iAuthXSDK.reset(context);
    }

    public void scan(int pin) throws KeyStoreException2 {
        iAuthXSDK.scan(pin);
    }

    public boolean hasSessionToken() {
        return iAuthXSDK.hasSessionToken();
    }

    public String getRefreshToken() {
        return iAuthXSDK.getRefreshToken();
    }

    public String getSessionToken() {
        return iAuthXSDK.getSessionToken();
    }

    public Context getContext() {
        return iAuthXSDK.getContext();
    }

    public void setContext(Context context) {
        iAuthXSDK.setContext(context);
    }

    public String getPairingKey() {
        return iAuthXSDK.getPairingKey();
    }

    public void setPairingKey(String pairingKey) {
        iAuthXSDK.setPairingKey(pairingKey);
    }

    public void requestSessionToken(ArrayList<String> scopes, int pin) throws KeyStoreException2 {
        iAuthXSDK.requestSessionToken(scopes, pin);
    }

    public void verifySessionToken(ArrayList<String> scopes, int pin)
            throws KeyStoreException2 {
        iAuthXSDK.verifySessionToken(scopes, pin);
    }

    public void setNotification(String notification) {
        iAuthXSDK.setNotification(notification);
    }

    public void onTerminate(boolean isEnrolled) throws KeyStoreException2 {
        iAuthXSDK.onTerminate();
    }

    public boolean isAuthenticatorSet() {
        return iAuthXSDK.isAuthenticatorSet();
    }

    public boolean isUserRegistered() {
        return iAuthXSDK.isUserRegistered();
    }

    public boolean isSessionTokenEnabled() {
        return iAuthXSDK.isSessionTokenEnabled();
    }

    public void setValidationRes(KeyValidationResponse validationResponse) {
        iAuthXSDK.setValidationRes(validationResponse);
    }

    public KeyValidationResponse getValidationRes() {
        return iAuthXSDK.getValidationRes();
    }

    public int getAuthenticationType() {
        return iAuthXSDK.getAuthenticationType();
    }

    public int getAuthenticationMode() {
        return iAuthXSDK.getAuthenticationMode();
    }

    public int getAuthenticationRule() {
        return iAuthXSDK.getAuthenticationRule();
    }

    public void onNotification(RemoteMessage notification) {
        iAuthXSDK.onNotification(notification);
    }
}
