/*
 * Holds two permission lists, one for API 33 and up and one for older versions, which callers fill
 * through the setters. It reports which permissions in the list for the running version are not
 * yet granted. When the user has denied them, a dialog that cannot be cancelled offers to open
 * this app's system settings page. Before leaving, openSettings may raise a flag in
 * GoogleAppOpenAdManager. Both lists are static and shared across the process.
 */
package com.example.asp_win_7.makemeold.AdsManage.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;

public class AndroidPermissionManage {

    /**
     * Both lists start empty, so until a setter is called getPermission yields nothing and
     * isPermissionsGranted returns an empty array.
     */
    public static String[] storgePermissions = new String[]{};
    public static String[] storgePermissionsFor33 = new String[]{};

    /**
     * Despite its name, this returns the permissions still missing rather than a yes or no. For a
     * list of {A, B} where only B is granted, the result is {A}; an empty result means all of them
     * are granted.
     */
    public static String[] isPermissionsGranted(Context context) {
        ArrayList<String> permissionl = new ArrayList<>();
        for (String permission : getPermission()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionl.add(permission);
            }
        }
        String[] permissionArray = new String[permissionl.size()];
        for (int i = 0; i < permissionl.size(); i++) {
            permissionArray[i] = permissionl.get(i);
        }
        return permissionArray;
    }

    public static String[] getPermission() {
        String[] permission;
        // SDK_INT 33 and above reads the separate list, so both setters must be called to cover
        // every device.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = storgePermissionsFor33;
        } else {
            permission = storgePermissions;
        }
        return permission;
    }

    public static void showDeniedPermissionDialog(final Activity activityObject) {

        final Dialog dialog = new Dialog(activityObject, R.style.permission_dialog_style);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.permission_dialog);
        // The back key and taps outside cannot close the dialog; only the two buttons below do.
        dialog.setCancelable(false);

        Button openSettingsButton = dialog.findViewById(R.id.btnOpenSettings);

        ImageView closeButton = dialog.findViewById(R.id.btnCloseDialog);

        openSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving so it is not still attached to the
                // activity while settings is open.
                dialog.dismiss();
                AndroidPermissionManage.openSettings(activityObject);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * This keeps the caller's array reference itself, so later changes to that array show up here.
     */
    public static void setStoragePermissions(String[] permissions) {
        storgePermissions = permissions;
    }

    public static void setStoragePermissionsFor33(String[] permissionsFor33) {
        storgePermissionsFor33 = permissionsFor33;
    }

    public static void openSettings(final Activity activityObject) {

        // The flag is raised only when a model exists and getApp_open_on_settings returns 0;
        // otherwise it is left as it was.
        if (MasterCommanAdClass.getMainAdModel() != null &&
            MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
            GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = true;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI makes the details screen open for this app.
        intent.setData(Uri.parse("package:" + activityObject.getPackageName()));
        // NEW_TASK starts settings in its own task, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep
        // that screen out of the back stack and the recent-apps list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activityObject.startActivity(intent);

    }

}
