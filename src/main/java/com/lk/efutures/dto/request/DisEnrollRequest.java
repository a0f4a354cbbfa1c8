/*
 * Carries a client id, username, reason and notify flag for a disenrolment. The object is built
 * empty and filled by setters, or filled at once by the four-argument constructor; no field is
 * checked.
 */
package com.lk.efutures.dto.request;

/**
 * This request is for user disenroll request
 */
public class DisEnrollRequest {
    private String clientId;
    private String username;
    private String reason;
    /**
     * A primitive, so it stays false when the no-argument constructor is used and setNotifyUser is
     * never called.
     */
    private boolean notifyUser;

    public DisEnrollRequest() {

    }

    public String getClientId() {
        return clientId;
    }

    public String getReason() {
        return reason;
    }

    public String getUsername() {
        return username;
    }

    public boolean isNotifyUser() {
        return notifyUser;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The two leading arguments are both String, so passing username and clientId in swapped order
     * compiles without complaint.
     */
    public DisEnrollRequest(String clientId, String username, String reason, boolean notifyUser) {
        this.clientId = clientId;
        this.username = username;
        this.reason = reason;
        this.notifyUser = notifyUser;
    }
}
