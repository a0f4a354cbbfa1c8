/*
 * Maps three OTP check outcomes to integers 0 to 2. OTPSuccessBase stores one of them as its
 * reason.
 */
package com.lk.efutures.dto.sub;

public enum OTPReason {
    SUCCESS(0),
    INVALID(1),
    EXPIRED(2);

    private final int value;

    OTPReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
