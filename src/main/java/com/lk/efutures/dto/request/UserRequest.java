/*
 * Identifies a user by username and client id, set via setters or the two-argument constructor.
 */
package com.lk.efutures.dto.request;

public class UserRequest {
    private String Username;
    private String ClientID;

    public UserRequest() {

    }

    public String getClientID() {
        return ClientID;
    }

    public String getUsername() {
        return Username;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setUsername(String username) {
        Username = username;
    }

    /**
     * Username comes first, then clientID; both are String, so the compiler does not catch a swap.
     */
    public UserRequest(String username, String clientID) {
        Username = username;
        ClientID = clientID;
    }
}
