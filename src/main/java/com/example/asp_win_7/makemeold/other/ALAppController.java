/*
 * Holds app-wide static flags for interstitials, image capture and gallery launch, and a skin-tone
 * choice. It also gives access to the app's private SharedPreferences file, which is named after
 * the package.
 */
package com.example.asp_win_7.makemeold.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.asp_win_7.makemeold.MyApplication;

public class ALAppController {
    public static boolean shouldShowInterstitial = true;
    public static  boolean isImageCaptured =true;
    public static enum SkinTone {LIGHT, MEDIUM, DARK};
    public static SkinTone skinTone = SkinTone.LIGHT;
    public static boolean shouldLaunchPhotoGallery = false;
    /**
     * Reads MyApplication.myApplication on every call, so that static must already be set or the
     * call throws.
     */
    public static SharedPreferences getSharedPreference() {
        return MyApplication.myApplication.getSharedPreferences(MyApplication.myApplication.getPackageName(),
                Context.MODE_PRIVATE);
    }
    public static boolean shouldLaunchDeviceCamera() {
        return true;
    }

}
