/*
 * Lists four fixed ad size values that have no fields or behaviour of their own.
 */
package com.example.asp_win_7.makemeold.AdsManage.model;

public enum AdSize {
    BIG,
    MEDIUM,
    SMALL,
    FULL
}
