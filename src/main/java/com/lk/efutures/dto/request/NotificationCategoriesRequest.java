/*
 * Pairs a username with an int language code. Only the two-argument constructor is declared, so
 * every instance is created with both values supplied.
 */
package com.lk.efutures.dto.request;

public class NotificationCategoriesRequest {
    private String Username;
    /**
     * A primitive int; no range is enforced here.
     */
    private int Language;


    public NotificationCategoriesRequest(String username, int language) {
        Username = username;
        Language = language;
    }

    public int getLanguage() {
        return Language;
    }

    public String getUsername() {
        return Username;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
