/*
 * Holds a username and a password string, set by the two-argument constructor or by setters.
 */
package com.lk.efutures.dto.request;

public class PasswordValidateRequest {
    private String username;
    private String userPass;

    public PasswordValidateRequest() {

    }

    public String getUsername() {
        return username;
    }

    /**
     * Despite its name, this method takes no argument and returns userPass; the value is changed
     * through setUserPass(String).
     */
    public String setUserPass() {
        return userPass;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public PasswordValidateRequest(String username, String userPass) {
        this.username = username;
        this.userPass = userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }
}
