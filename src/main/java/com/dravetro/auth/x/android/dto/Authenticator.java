/*
 * Holds the description of one authenticator: an attestation id, integer mode, rule and type
 * codes, an authenticator type string and a secure-store flag. The one-argument and three-argument
 * constructors fill only some fields. Every other field keeps its Java default (null, 0 or false)
 * until a setter runs.
 */
package com.dravetro.auth.x.android.dto;

public class Authenticator {
    private String AttestationID;

    public String getAttestationID() {
        return AttestationID;
    }

    /**
     * The mode, rule and type codes are plain ints with no range check. Each reads 0 if it is
     * never set.
     */
    private int AuthenticationMode;

    public int getAuthenticationMode() {
        return AuthenticationMode;
    }

    private int AuthenticationRule;

    public int getAuthenticationRule() {
        return AuthenticationRule;
    }

    private int AuthenticationType;

    public int getAuthenticationType() {
        return AuthenticationType;
    }

    private String authenticatorType;

    public String getAuthenticatorType() { return authenticatorType; }

    private boolean secureStore;

    public boolean getSecureStore() {
        return secureStore;
    }

    public void setAttestationID(String attestationID) {
        AttestationID = attestationID;
    }

    public void setAuthenticationMode(int authenticationMode) {
        AuthenticationMode = authenticationMode;
    }

    public void setAuthenticationRule(int authenticationRule) {
        AuthenticationRule = authenticationRule;
    }

    public void setAuthenticationType(int authenticationType) {
        AuthenticationType = authenticationType;
    }

    public void setAuthenticatorType(String authenticatorType) { this.authenticatorType = authenticatorType; }

    public void setSecureStore(boolean secureStore) { this.secureStore = secureStore; }

    public Authenticator() {}

    /**
     * Only the attestation id is set. secureStore stays false, authenticatorType stays null and
     * the three int codes stay 0.
     */
    public Authenticator(String AttestationID){
        this.AttestationID = AttestationID;
    }

    /**
     * Mode, rule and type are not taken here, so they stay 0 until their setters are called.
     */
    public Authenticator(String AttestationID, boolean SecureStore, String AuthenticatorType){
        this.AttestationID = AttestationID;
        this.secureStore = SecureStore;
        this.authenticatorType = AuthenticatorType;
    }
}
