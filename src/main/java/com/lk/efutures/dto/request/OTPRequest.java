/*
 * Gathers an int mode, an email string, a MobileNo and a username for an OTP request, set via
 * setters or the four-argument constructor. The class itself neither reads mode nor chooses
 * between email and mobile.
 */
package com.lk.efutures.dto.request;

import com.lk.efutures.dto.sub.MobileNo;

/**
 * This is the request for OTP request
 */
public class OTPRequest {
    /**
     * A primitive, so it is 0 when never set; what each value means is decided outside this class.
     */
    private int mode;
    private String email;
    private MobileNo mobileNo;
    private String username;

    public OTPRequest() {

    }

    public String getEmail() {
        return email;
    }

    public MobileNo getMobileNo() {
        return mobileNo;
    }

    public int getMode() {
        return mode;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(MobileNo mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Order is mode, email, mobileNo, username; email and username are both String, so swapping
     * them compiles.
     */
    public OTPRequest(int mode, String email, MobileNo mobileNo, String username) {
        this.mode = mode;
        this.email = email;
        this.mobileNo = mobileNo;
        this.username = username;
    }
}
