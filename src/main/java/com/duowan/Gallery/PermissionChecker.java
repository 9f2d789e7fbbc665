/*
 * Maps the runtime permissions held to a state string, choosing which permissions to check by API
 * level.
 */
package com.duowan.Gallery;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * How much of the device's images the app may read: "ALLOW_ALL", "USER_SELECTED" (Android 14
 * partial access to chosen photos) or "DENIED". Never null.
 */
public class PermissionChecker {

    public static String getCurrentMediaPermissionState(Context context) {
        // From API 33 the media-images permission decides. Full access is checked before the
        // partial user-selected one, so a device holding both reports ALLOW_ALL.
        if (Build.VERSION.SDK_INT >= 33) {
            if (isGranted(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                return "ALLOW_ALL";
            }
            if (Build.VERSION.SDK_INT >= 34 && isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                return "USER_SELECTED";
            }
            return "DENIED";
        }
        // Below API 33 only the storage read permission counts, and the partial state never
        // occurs.
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) ? "ALLOW_ALL" : "DENIED";
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
