/*
 * Names one alert for one user by holding a username and an alert id, filled by setters or the
 * two-argument constructor.
 */
package com.lk.efutures.dto.request;

public class NotificationDetailRequest {
    private String username;
    private String alertID;

    public NotificationDetailRequest() {

    }

    public String getAlertID() {
        return alertID;
    }

    public String getUsername() {
        return username;
    }

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Both parameters are String; the order is username first, then alertID.
     */
    public NotificationDetailRequest(String username, String alertID) {
        this.username = username;
        this.alertID = alertID;
    }
}
