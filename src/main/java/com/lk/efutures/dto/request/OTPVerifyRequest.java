/*
 * Holds an int mode plus an Email and an SMS object for verifying an OTP. Both objects are stored
 * as given and either may be null; nothing here picks between them by mode.
 */
package com.lk.efutures.dto.request;

import com.lk.efutures.dto.sub.Email;
import com.lk.efutures.dto.sub.SMS;

public class OTPVerifyRequest {
    private int mode;
    private Email email;
    private SMS sms;

    public OTPVerifyRequest() {

    }

    public Email getEmail() {
        return email;
    }

    public int getMode() {
        return mode;
    }

    public SMS getSms() {
        return sms;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSms(SMS sms) {
        this.sms = sms;
    }

    /**
     * Arguments go mode, email, sms, and each is stored without a check.
     */
    public OTPVerifyRequest(int mode, Email email, SMS sms) {
        this.mode = mode;
        this.email = email;
        this.sms = sms;
    }
}
