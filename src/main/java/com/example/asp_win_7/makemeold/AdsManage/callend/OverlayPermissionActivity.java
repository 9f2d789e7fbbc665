/*
 * Walks the user through two permissions in a fixed order: phone state by a runtime request, then
 * overlay through the system settings screen. Every branch ends in openMainActivity whatever the
 * answer, so a refusal never leaves the user stuck here. The two request codes tie the answers in
 * onRequestPermissionsResult and onActivityResult back to the step that asked.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.BaseActivity;
import com.example.asp_win_7.makemeold.AllActivity.MainActivity;
import com.example.asp_win_7.makemeold.databinding.ActivityOverlayPermissionBinding;
import com.example.asp_win_7.makemeold.other.PermissionUtils;

/**
 * Asks for what the call-end screen needs, the phone state permission and then the overlay
 * permission. Closing it, or finishing the requests, goes on to the main screen.
 */
public class OverlayPermissionActivity extends BaseActivity {
    public static final int REQUEST_CODE_PHONE_STATE = 601;
    public static final int REQUEST_CODE_OVERLAY = 602;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverlayPermissionBinding binding = ActivityOverlayPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llEnablePermission.setOnClickListener(v -> {
            // If phone state is already held, the button skips straight to the overlay step.
            if (PermissionUtils.hasPhoneStatePermission(this)) {
                askOverlay();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE);
            }
        });
        binding.ivClose.setOnClickListener(v -> openMainActivity());
    }

    private void askOverlay() {
        // Overlay already granted leaves nothing to open, so the flow goes on directly.
        if (PermissionUtils.hasOverlayPermission(this)) {
            openMainActivity();
        } else {
            // The package URI opens this app's own page in the overlay settings. The result code
            // is ignored: whatever the user chose, onActivityResult goes on to the main screen.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUEST_CODE_OVERLAY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PHONE_STATE) {
            // Permission is checked again rather than read from grantResults. A refusal goes on
            // without asking for overlay.
            if (PermissionUtils.hasPhoneStatePermission(this)) {
                askOverlay();
            } else {
                openMainActivity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OVERLAY) {
            openMainActivity();
        }
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // The main screen gets the finish flag, and the intent is handed to the interstitial
        // sequence rather than started here.
        intent.putExtra(MasterCommanAdClass.FINISH_MY_ACTIVITY, true);
        MasterCommanAdClass.loadInterstitialSequnceAd(this, intent);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same exit as the close button.
        openMainActivity();
    }
}
