/*
 * Lists the states a notification or promo popup can be in. PromoPopup.Status uses this type.
 */
package com.lk.efutures.dto.response;

public enum NotificationStatus {
    /**
     * ordinal() runs from 0 for Sent to 4 for Delete, so reordering these constants changes those
     * numbers.
     */
    Sent,
    Pending,
    Fail,
    Read,
    Delete
}
