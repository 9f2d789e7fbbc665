/*
 * Counts enhancements in private SharedPreferences, and a missing value reads as 0.
 * increaseEnhanceCount reads the stored value and writes back that value plus one, while the reset
 * writes 0.
 */
package com.duowan.Othe_Option.Other;

import android.content.Context;
import android.content.SharedPreferences;

public class FreeCountManager {
    private static final String KEY_ENHANCE_COUNT = "enhance_count";
    private static final String PREF_NAME = "enhance_pref";

    public static int getEnhanceCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getInt(KEY_ENHANCE_COUNT, 0);
    }

    public static void increaseEnhanceCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int count = pref.getInt(KEY_ENHANCE_COUNT, 0);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        pref.edit().putInt(KEY_ENHANCE_COUNT, count + 1).apply();
    }

    public static void resetEnhanceCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pref.edit().putInt(KEY_ENHANCE_COUNT, 0).apply();
    }
}
