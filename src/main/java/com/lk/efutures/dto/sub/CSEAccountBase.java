/*
 * Pairs a username with a flag saying whether that account is registered. Accounts and CSEEConnect
 * both use it as their entry type. With the no-argument constructor the username is null and the
 * flag false.
 */
package com.lk.efutures.dto.sub;

public class CSEAccountBase {
    private String Username;
    private boolean IsRegistered;

    public CSEAccountBase() {}

    public String getUsername() {
        return Username;
    }

    public boolean isRegistered() {
        return IsRegistered;
    }

    public void setRegistered(boolean registered) {
        IsRegistered = registered;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public CSEAccountBase(String Username, boolean IsRegistered) {
        this.Username = Username;
        this.IsRegistered = IsRegistered;
    }
}
