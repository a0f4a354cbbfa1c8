/*
 * Minimal pair of display name and username. The only constructor requires both, and each can be
 * changed later through its setter.
 */
package com.lk.efutures.dto;

public class User {
    private String DisplayName;
    private String Username;

    public User(String displayName, String username) {
        DisplayName = displayName;
        Username = username;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getUsername() {
        return Username;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setUsername(String username) {
        Username = username;
    }

}
