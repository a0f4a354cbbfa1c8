/*
 * Holds a username, a category id and an enroll flag as a mutable request object with no
 * validation. It is filled either through the no-argument constructor plus setters, or all at once
 * through the three-argument constructor.
 */
package com.lk.efutures.dto.request;

public class CategoryEnrollRequest {
    private String username;
    private String categoryId;
    /**
     * Exposed through isEnroll() and setEnroll(), so JavaBeans introspection names this property
     * enroll rather than isEnroll.
     */
    private boolean isEnroll;

    public CategoryEnrollRequest() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEnroll() {
        return isEnroll;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEnroll(boolean enroll) {
        isEnroll = enroll;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public CategoryEnrollRequest(String username, String categoryId, boolean isEnroll) {
        this.username = username;
        this.categoryId = categoryId;
        this.isEnroll = isEnroll;
    }
}
