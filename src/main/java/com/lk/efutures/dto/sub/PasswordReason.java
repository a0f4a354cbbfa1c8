/*
 * Has the same three outcomes and values as OTPReason, 0 to 2, but is a separate type, so the two
 * are not interchangeable.
 */
package com.lk.efutures.dto.sub;

public enum PasswordReason {
    SUCCESS(0),
    INVALID(1),
    EXPIRED(2);

    private final int value;

    PasswordReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
