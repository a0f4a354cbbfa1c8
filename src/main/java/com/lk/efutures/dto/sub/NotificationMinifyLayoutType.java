/*
 * Maps three layouts to integers for getValue. WITH_BANNER is 3, not 2, so getValue differs from
 * the enum's ordinal.
 */
package com.lk.efutures.dto.sub;

public enum NotificationMinifyLayoutType {
    TEXT_ONLY(0),
    WITH_LOGO(1),
    WITH_BANNER(3);

    private final int value;

    NotificationMinifyLayoutType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
