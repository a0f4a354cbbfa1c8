/*
 * Carries a single user type string; null until setUserType is called.
 */
package com.dravetro.auth.x.android.dto.request;

public class AccessTokenRequest {
    private String UserType;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
