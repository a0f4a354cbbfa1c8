/*
 * Pairs a username with a user object held as a single String, filled only through setters after
 * the no-argument constructor.
 */
package com.lk.efutures.dto.request;

public class UserObjectUpdateRequest {
    private String Username;
    /**
     * Kept as plain text; nothing here parses or checks its content.
     */
    private String UserObject;

    public UserObjectUpdateRequest() {

    }

    public String getUserObject() {
        return UserObject;
    }

    public String getUsername() {
        return Username;
    }

    public void setUserObject(String userObject) {
        UserObject = userObject;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
