/*
 * Carries a username, a list of alert ids and an int status for updating those alerts, set via
 * setters or the three-argument constructor.
 */
package com.lk.efutures.dto.request;

import java.util.List;

public class NotifyStatusUpdateRequest {
    /**
     * The list reference is kept as passed in, so the caller and this object share the same list.
     */
    private List<String> AlertIDs;
    private String Username;
    private int Status;

    public NotifyStatusUpdateRequest() {

    }

    public List<String> getAlertIDs() {
        return AlertIDs;
    }

    public int getStatus() {
        return Status;
    }

    public String getUsername() {
        return Username;
    }

    public void setAlertIDs(List<String> alertIDs) {
        AlertIDs = alertIDs;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Parameter order (username, alertIDs, status) differs from field order, which is harmless
     * because each value is assigned by name.
     */
    public NotifyStatusUpdateRequest(String username, List<String> alertIDs, int status) {
        AlertIDs = alertIDs;
        Username = username;
        Status = status;
    }
}
