/*
 * Chooses a storage permission list by SDK level and reports which entries are still denied. When
 * the system would not show a rationale for the first denied one, it shows a dialog leading to the
 * app's settings page. Both lists start empty and are filled through the setters; with an empty
 * list, nothing is ever reported as denied. Separate helpers check phone-state and overlay
 * permissions.
 */
package com.example.asp_win_7.makemeold.other;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {



    public PermissionUtils() {
    }

    /**
     * Used on API 33 and above.
     */
    public static String[] storge_permissions_33 = new String[0];
    /**
     * Used below API 33.
     */
    public static String[] storge_permissions = new String[0];



    public static void setStorge_permissions_33(String[] storge_permissions_33) {
        PermissionUtils.storge_permissions_33 = storge_permissions_33;
    }

    public static void setStorge_permissions(String[] storge_permissions) {
        PermissionUtils.storge_permissions = storge_permissions;
    }

    public static String[] permissions(){
        // Returns the stored array itself, so callers share it with the setters.
        if (Build.VERSION.SDK_INT >= 33) {
            return storge_permissions_33;
        }
        return storge_permissions;
    }

    //---------------return the denied permission---------------------//
    public static String[] checkPermissionsGranted(Context context) {

        List<String >  permissionRequired = new ArrayList<>();

        // Keeps, in list order, every permission whose check is not GRANTED. Duplicate entries in
        // the list stay duplicated.
        for (String permission:permissions()) {
            if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)){
                permissionRequired.add(permission);
            }
        }
        // Sized to the denied count, so this is empty when all are granted or the list is empty.
        String[] denied_permissions = new String[permissionRequired.size()];
        for (int i = 0; i < permissionRequired.size(); i++) {
            denied_permissions[i] = permissionRequired.get(i);
        }
        return denied_permissions;
    }

    //------------check denied permission show dialog or open settings----------//

    public static void showPermissionRationaleDialog(Activity activity) {
        // Checks the denied list up to twice and falls back to an empty string when nothing is
        // denied. A false answer opens the settings dialog; a true answer returns without action.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, checkPermissionsGranted(activity).length > 0 ? checkPermissionsGranted(activity)[0] : "");
        // Determine whether to show a permission warning dialog
        if (!showRationale) {
            showDeniedPermissionDialog(activity);
            return;
        }
    }

    // open settings instructions
    public static void showDeniedPermissionDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.yourStyle);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.permission_dialog);
        // Not cancelable, so only the two controls below can close it.
        dialog.setCancelable(false);
        TextView openSettings = dialog.findViewById(R.id.btnOpenSettings);
        ImageView close = dialog.findViewById(R.id.btnCloseDialog);
        openSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.openSettings(activity);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens this app's details page in Settings through a package URI. The flags start it in its
     * own task and keep it out of history and the recents list.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);

    }





    /**
     * Both checks always run. The result is true only when both are granted.
     */
    public static boolean permissionPhoneStateAndOverlayAllow(Activity activity) {
        boolean phonePermission = hasPhoneStatePermission(activity);
        boolean overlayPermission = hasOverlayPermission(activity);
        return phonePermission && overlayPermission;
    }

    public static boolean hasPhoneStatePermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasOverlayPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }




}
