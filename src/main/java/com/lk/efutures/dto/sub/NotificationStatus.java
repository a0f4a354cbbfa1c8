/*
 * Maps seven statuses to 0 through 6 in declaration order. The value field is public as well as
 * returned by getValue.
 */
package com.lk.efutures.dto.sub;

public enum NotificationStatus {
    Sent(0),
    Pending(1),
    Fail(2),
    Read(3),
    Delete(4),
    ReadAll(5),
    DeleteAll(6);

    public final int value;

    NotificationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
