/*
 * A thin wrapper over a private SharedPreferences file named PrefrenceADS, holding int values
 * under string keys.
 */
package com.example.asp_win_7.makemeold.model;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores which rewarded effects are unlocked (1) or not (0). */
public class PrefrenceADS {
    private final SharedPreferences sharedPreferences;

    public PrefrenceADS(Context context) {
        sharedPreferences = context.getSharedPreferences("PrefrenceADS", Context.MODE_PRIVATE);
    }

    public void save_INT(String key, int value) {
        // apply writes to disk in the background, but the new value is readable from this object
        // at once.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Returns defValue for any key that was never saved.
     */
    public int get_INT(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }
}
