/*
 * Mutable holder for a QR authorization reply: a certificate string, a session-token flag, a user
 * ID and a user password, each with a plain getter and setter. Nothing is validated, so null
 * values pass straight through, and the flag reads false until it is set.
 */
package com.dravetro.auth.x.android.dto.response;

/**
 * {@code QRAuthorizationResponse} class that has the getters and setters for QRAuthorizationResponse class
 */
public class QRAuthorizationResponse {

    private String Cert;
    private boolean SessionTokenEnabled;
    private String UserID;
    private String UserPass;

    public QRAuthorizationResponse() {
        super();
    }

    public String getCert() {
        return Cert;
    }

    public boolean getSessionTokenEnabled() {
        return SessionTokenEnabled;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserPass() {
        return UserPass;
    }

    public void setCert(String cert) {
        Cert = cert;
    }

    public void setSessionTokenEnabled(boolean sessionTokenEnabled) {
        SessionTokenEnabled = sessionTokenEnabled;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserPass(String userPass) {
        UserPass = userPass;
    }
}
