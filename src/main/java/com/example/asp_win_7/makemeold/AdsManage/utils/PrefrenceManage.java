/*
 * Static SharedPreferences helpers that read and write typed values by key and keep the
 * first-visit flags used by the startup flow. The typed helpers all use one private file through
 * getPreferences and save with commit(), which finishes writing before returning. The language and
 * tutorial flags live in the separate file named by PREF_NAME and are saved with apply(), which
 * returns before the disk write completes. Both flags read false until saved, which is how a
 * screen set to show once is detected.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceManage {
    public static final String IS_SELECT_LANGUAGE = "IS_SELECT_LANGUAGE";
    public static final String IS_SELECT_LANGUAGE_POSITION = "IS_SELECT_LANGUAGE_POSITION";
    public static final String IS_SELECT_LANGUAGE_NAME = "IS_SELECT_LANGUAGE_NAME";
    public static final String KEY_FIRST_TIME_TUTORIAL = "key_first_time_tutorial";
    public static final String KEY_FIRST_TIME_LANGUAGE = "key_first_time_language";
    public static final String PREF_NAME = "PEOPLE_PREFERENCES";
    /**
     * Process-wide mutable flag that starts true on each launch and is never persisted here.
     */
    public static boolean isSelectLanguageChange = true;
    /**
     * Unlike the keys above it is not final, so it can be reassigned at run time.
     */
    public static String ISCALLENDONOFF = "ISCALLENDONOFF";

    // Method to write an integer value in Preferences
    public static void writeIntegerInPrefrences(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        // commit() writes synchronously on the calling thread, and the other typed writers do the
        // same.
        editor.putInt(key, value).commit();
    }

    // Method to read an integer value from Preferences
    public static int readIntegerFromPrefrences(Context context, String key, int defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getInt(key, defaultValue);
    }

    // Method to write a long value in Preferences
    public static void writeLongInPrefrences(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value).commit();
    }

    // Method to read a long value from Preferences
    public static long readLongFromPrefrences(Context context, String key, long defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getLong(key, defaultValue);
    }

    // Method to write a string value in Preferences
    public static void writeStringInPrefrences(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value).commit();
    }

    // Method to read a string value from Preferences
    public static String readStringFromPrefrences(Context context, String key, String defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(key, defaultValue);
    }

    // Method to write a boolean value in Preferences
    public static void writeBooleanInPrefrences(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value).commit();
    }

    // Method to read a boolean value from Preferences
    public static boolean readBooleanFromPrefrences(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean(key, defaultValue);
    }

    // Utility method to get SharedPreferences instance
    public static SharedPreferences getPreferences(Context context) {
        // Every typed helper goes through this file rather than PREF_NAME. Values written here are
        // invisible to the first-time flag methods, and the reverse holds too.
        return context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
    }

    // Utility method to get SharedPreferences.Editor instance
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void saveFirstTimeLanguage(Context context, Boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_TIME_LANGUAGE, isFirst);
        // apply() updates the in-memory copy at once, so a following getFirstTimeLanguage in the
        // same process already sees the new value.
        editor.apply();
    }

    public static Boolean getFirstTimeLanguage(Context context) {
        // Reads false until saveFirstTimeLanguage has stored a value.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_TIME_LANGUAGE, false);
    }

    public static void saveFirstTimeTutorial(Context context, Boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_TIME_TUTORIAL, isFirst);
        editor.apply();
    }

    public static Boolean getFirstTimeTutorial(Context context) {
        // Reads false until saveFirstTimeTutorial has stored a value, which is what makes a
        // show-once tutorial appear on the first run.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_TIME_TUTORIAL, false);
    }


}
