/*
 * Maps three OTP delivery choices, email only, SMS only or both, to the integers 0, 1 and 2.
 */
package com.lk.efutures.dto.sub;

public enum OTPModes {
    EMAIL_ONLY(0),
    SMS_ONLY(1),
    BOTH(2);

    private final int value;

    OTPModes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
