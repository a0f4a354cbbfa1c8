/*
 * Three languages, each with a fixed int code in value: 0, 1 and 2.
 */
package com.lk.efutures.dto;

public enum  EnumLanguage {
    Sinhala (0),
    English (1),
    Tamil (2) ;

    public final int value;

    private EnumLanguage(int value) {
        this.value = value;
    }
}
