/*
 * Enumerates four constant values that have no fields or behaviour of their own.
 */
package com.example.asp_win_7.makemeold.AdsManage.model;

public enum AdType {
    g,
    gs,
    f,
    fs
}
