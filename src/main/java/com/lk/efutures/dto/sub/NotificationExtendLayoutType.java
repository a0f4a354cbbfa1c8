/*
 * Names three layouts, each mapped to a fixed integer that getValue returns: 0, 1 and 2 in
 * declaration order.
 */
package com.lk.efutures.dto.sub;

public enum NotificationExtendLayoutType {
    TEXT_ONLY(0),
    WITH_BANNER(1),
    WEB_CONTENT(2);

    private final int value;

    NotificationExtendLayoutType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
