/*
 * Enumerates three delete modes, each declared with an int code of 0, 1 or 2.
 */
package com.lk.efutures.dto.request;

public enum DeleteType {
    All(0),
    Selected(1),
    DateRange(2);

    DeleteType(int value) {
    }
}
