/*
 * Carries a username, a list of alert ids and a type string for deleting notifications, filled by
 * setters or by the three-argument constructor.
 */
package com.lk.efutures.dto.request;

import java.util.List;

public class NotificationDeleteRequest {
    private String Username;
    /**
     * The list reference is stored and returned as given, so later changes to the caller's list
     * show through getAlertIDs.
     */
    private List<String> AlertIDs;
    /**
     * Kept as a String; no fixed set of values is enforced here.
     */
    private String Type;

    public NotificationDeleteRequest() {
    }

    public List<String> getAlertIDs() {
        return AlertIDs;
    }

    public String getType() {
        return Type;
    }

    public String getUsername() {
        return Username;
    }

    public void setAlertIDs(List<String> alertIDs) {
        AlertIDs = alertIDs;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public NotificationDeleteRequest(String username, List<String> alertIDs, String type) {
        Username = username;
        AlertIDs = alertIDs;
        Type = type;
    }
}
