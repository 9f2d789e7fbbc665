/*
 * Mutable static values that screens set and read to share state without passing it in intents,
 * plus fixed preference key strings for rewarded effects.
 */
package com.example.asp_win_7.makemeold.model;

import android.net.Uri;

/**
 * State shared between screens: where the current photo came from, the cropped photo, and the
 * preference keys of the video effects unlocked by a rewarded ad.
 */
public class Constant {
    public static boolean iscameraclick = false;
    public static boolean isgallerycilck = true;
    public static boolean isfromimage = true;
    public static boolean isfromvideo = false;
    /**
     * This is null until a crop sets it; the aging screen reads its input photo from here.
     */
    public static Uri cropuri;

    public static final String is705 = "is705";
    public static final String is706 = "is706";
    public static final String is707 = "is707";
    public static final String is708 = "is708";
    public static final String is709 = "is709";
    public static final String is741 = "is741";
}
