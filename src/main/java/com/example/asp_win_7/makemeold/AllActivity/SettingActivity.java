/*
 * Settings screen that shows a big native ad and links to language, call hint, privacy, terms,
 * about, sharing and rating, plus an on/off toggle for a call-end feature stored in preferences
 * under ISCALLENDONOFF. The toggle shows the stored flag only while both READ_PHONE_STATE and the
 * draw-over-apps permission are held, and otherwise shows off. Tapping it without those
 * permissions starts a chain: a runtime phone-state request, then the system overlay settings
 * screen, then a 500 ms poll that relaunches this activity once overlay access is granted. Before
 * sending the user to system settings or the Play Store, the code sets
 * GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings when the ad model's app_open_on_settings
 * is 0, and onResume clears it again.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.backclick.BackButtonGeneralClass;
import com.example.asp_win_7.makemeold.AdsManage.callend.CallHintActivity;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.permission.AndroidPermissionManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SettingActivity extends BaseActivity {

    /**
     * Request code for the overlay settings screen, matched in onActivityResult to tell that
     * return apart from other results.
     */
    public static final int permission_settings_overlay = 285;
    /**
     * Bound to the main looper so the polling runnable runs on the UI thread, where it can start
     * an activity; onDestroy removes it from this same handler.
     */
    private Handler overlayCheckHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the current polling runnable so a restarted watcher can cancel the previous one and
     * onDestroy can stop it.
     */
    private Runnable overlayCheckRunnable;
    /**
     * Handed to AndroidPermissionManage before each check, so the helper's missing-permission list
     * covers only phone state.
     */
    public String[] storgePermissionsPhonestatus = {
            Manifest.permission.READ_PHONE_STATE
    };
    public String[] storgePermissionsPhonestatus33 = {
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult.
     */
    public int REQUEST_CODE_PHONE_STATUS = 501;
    private LinearLayout llPrivacyPolicy, llTermService, llAboutUs, llLanguage, llCallEnd, llShareApp, llRateUs;
    private ImageView ivSwitchOn, ivHint, iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // A null ad model falls through to the normal native ad branch, as does any preload value
        // other than 1.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 1){
            MasterCommanAdClass.showPreloadNativeSequnceAd(this, AdSize.BIG.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        }else {
            MasterCommanAdClass.showNativeNormalSequnceAd(this, AdSize.BIG.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, false);
        }
        initView();
        setupClick();
        // The call-end row appears only when the model exists and its flag is exactly 1, so a null
        // model hides it.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIs_show_call_option() == 1) {
            llCallEnd.setVisibility(View.VISIBLE);
        } else {
            llCallEnd.setVisibility(View.GONE);
        }
        // The stored flag defaults to true, so with both permissions and nothing saved yet the
        // toggle shows on; missing either permission shows off whatever is stored.
        if (hasPhoneStatePermission(SettingActivity.this) && hasOverlayPermission(SettingActivity.this)) {
            if (PrefrenceManage.readBooleanFromPrefrences(this, PrefrenceManage.ISCALLENDONOFF, true)) {
                ivSwitchOn.setImageResource(R.drawable.ic_toggle_on);

            } else {
                ivSwitchOn.setImageResource(R.drawable.ic_toggle_off);
            }
        } else {
            ivSwitchOn.setImageResource(R.drawable.ic_toggle_off);
        }

    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        llLanguage = findViewById(R.id.llLanguage);
        llCallEnd = findViewById(R.id.llCallEnd);
        llShareApp = findViewById(R.id.llShareApp);
        llRateUs = findViewById(R.id.llRateUs);
        llPrivacyPolicy = findViewById(R.id.llPrivacyPolicy);
        llTermService = findViewById(R.id.llTermService);
        llAboutUs = findViewById(R.id.llAboutUs);
        ivSwitchOn = findViewById(R.id.ivSwitchOn);
        ivHint = findViewById(R.id.ivHint);
    }

    /**
     * Must run after initView, since every listener here uses the fields it fills in.
     */
    private void setupClick() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, LanguageActivity.class);
                // Navigation goes through the ad helper with the prepared intent instead of
                // calling startActivity directly.
                MasterCommanAdClass.loadInterstitialSequnceAd(SettingActivity.this, intent);
            }
        });
        llCallEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        llShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row stays disabled for 1000 ms, so a quick double tap cannot open two share
                // choosers.
                llShareApp.setEnabled(false);
                shareApp(SettingActivity.this);
                llShareApp.postDelayed(() -> {
                    llShareApp.setEnabled(true);
                }, 1000);
            }
        });
        llRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Suppresses the app-open ad for the return from the store page when the config
                // value is 0; onResume clears the flag.
                if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
                    GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = true;
                }
                //Rate App
                rateApp(SettingActivity.this, getPackageName());

            }
        });
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        llTermService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, TermOfSerivceActivity.class);
                startActivity(intent);
            }
        });
        llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        ivSwitchOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both permissions held, a tap flips the stored flag and the icon together,
                // so they stay in step.
                if (hasPhoneStatePermission(SettingActivity.this) && hasOverlayPermission(SettingActivity.this)) {
                    if (PrefrenceManage.readBooleanFromPrefrences(SettingActivity.this, PrefrenceManage.ISCALLENDONOFF, true)) {
                        ivSwitchOn.setImageResource(R.drawable.ic_toggle_off);
                        PrefrenceManage.writeBooleanInPrefrences(SettingActivity.this, PrefrenceManage.ISCALLENDONOFF, false);
                    } else {
                        ivSwitchOn.setImageResource(R.drawable.ic_toggle_on);
                        PrefrenceManage.writeBooleanInPrefrences(SettingActivity.this, PrefrenceManage.ISCALLENDONOFF, true);
                    }
                } else {
                    // Without the permissions, the helper is loaded with the phone-state list and
                    // the code reads its returned missing list; an empty array means the runtime
                    // permission is held and only overlay access is left.
                    AndroidPermissionManage.setStoragePermissions(storgePermissionsPhonestatus);
                    AndroidPermissionManage.setStoragePermissionsFor33(storgePermissionsPhonestatus33);
                    if (AndroidPermissionManage.isPermissionsGranted(getApplicationContext()).length == 0) {
                        openNextAction();
                    } else {
                        // When the system reports a rationale for the first missing permission,
                        // meaning it was denied before, a dialog is shown instead of a new
                        // request.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(SettingActivity.this,
                                AndroidPermissionManage.isPermissionsGranted(getApplicationContext())[0])) {
                            AndroidPermissionManage.showDeniedPermissionDialog(SettingActivity.this);
                        } else {
                            giveMultiplePermission(REQUEST_CODE_PHONE_STATUS);
                        }
                    }
                }
            }
        });
        ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, CallHintActivity.class);
                MasterCommanAdClass.loadInterstitialSequnceAd(SettingActivity.this, intent);
            }
        });
    }

    /**
     * Requests only the permissions the helper still reports as missing, under the given request
     * code.
     */
    public void giveMultiplePermission(int requestCode) {
        ActivityCompat.requestPermissions(this,
                AndroidPermissionManage.isPermissionsGranted(getApplicationContext()),
                requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only an empty missing list moves on; a denial does nothing, so the toggle stays off.
        if (requestCode == REQUEST_CODE_PHONE_STATUS) {
            if (AndroidPermissionManage.isPermissionsGranted(getApplicationContext()).length == 0) {
                openNextActionDelay();
            }
        }
    }

    /**
     * Same choice as openNextAction, run 300 ms after the permission result rather than inside the
     * callback.
     */
    private void openNextActionDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Without overlay access, opens this package's overlay settings page and starts
            // polling; with it, turns the feature on and saves true.
            if (!hasOverlayPermission(this)) {
                if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
                    GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = true;
                }
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, permission_settings_overlay);
                startOverlayPermissionWatcher();
            } else {
                ivSwitchOn.setImageResource(R.drawable.ic_toggle_on);
                PrefrenceManage.writeBooleanInPrefrences(this, PrefrenceManage.ISCALLENDONOFF, true);
            }
        }, 300);
    }

    /**
     * Synchronous form, used when a tap finds the runtime permission already held and when
     * returning from the overlay screen.
     */
    private void openNextAction() {
        if (!hasOverlayPermission(this)) {
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
                GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = true;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, permission_settings_overlay);
            startOverlayPermissionWatcher();
        } else {
            ivSwitchOn.setImageResource(R.drawable.ic_toggle_on);
            PrefrenceManage.writeBooleanInPrefrences(this, PrefrenceManage.ISCALLENDONOFF, true);
        }
    }

    /**
     * Polls every 500 ms, with the first check 500 ms after start. For example, if access is
     * granted 1.2 s in, checks at 0.5 s and 1.0 s repost and the 1.5 s check redirects. Cancelling
     * any earlier runnable first keeps only one polling loop alive.
     */
    private void startOverlayPermissionWatcher() {
        if (overlayCheckRunnable != null) {
            overlayCheckHandler.removeCallbacks(overlayCheckRunnable);
        }
        overlayCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (hasOverlayPermission(SettingActivity.this)) {
                    // Removes this runnable before redirecting, so it is not left queued to fire
                    // again.
                    overlayCheckHandler.removeCallbacks(this);
                    redirectToMain();
                } else {
                    overlayCheckHandler.postDelayed(this, 500);
                }
            }
        };
        overlayCheckHandler.postDelayed(overlayCheckRunnable, 500);
    }

    /**
     * Starts SettingActivity with a plain intent that has no flags, so a new screen opens on top
     * of the current one.
     */
    private void redirectToMain() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Static and taking any Activity, so the permission checks also work without an instance of
     * this screen.
     */
    public static boolean hasPhoneStatePermission(Activity context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Settings.canDrawOverlays exists from API 23, and this screen's toggle logic relies on it.
     */
    public static boolean hasOverlayPermission(Activity context) {
        return Settings.canDrawOverlays(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with overlay access makes openNextAction take its else branch, which turns the
        // feature on; a return without it changes nothing.
        if (requestCode == permission_settings_overlay) {
            if (hasOverlayPermission(this)) {
                openNextAction();
            }
        }
    }

    /**
     * Builds a text/plain send intent with the app name as subject and share_text followed by the
     * store URL for this package and two newlines; any exception while building or launching is
     * caught, so a failure opens no chooser.
     */
    public static void shareApp(Activity activity) {
        if (activity != null) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                String shareMessage = activity.getResources().getString(R.string.share_text);
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    public static void rateApp(Activity activity, String packageName) {
        if (activity != null) {
            Intent goMarketPage = new Intent(Intent.ACTION_VIEW);
            Uri linkUri = Uri.parse("https://play.google.com/store/apps/details").buildUpon().appendQueryParameter("id", packageName).build();
            goMarketPage.setData(linkUri);
            goMarketPage.setPackage("com.android.vending");
            activity.startActivity(goMarketPage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs the toggle again on every resume, because permissions may have changed in system
        // settings while the screen was hidden.
        if (hasPhoneStatePermission(SettingActivity.this) && hasOverlayPermission(SettingActivity.this)) {
            if (PrefrenceManage.readBooleanFromPrefrences(this, PrefrenceManage.ISCALLENDONOFF, true)) {
                ivSwitchOn.setImageResource(R.drawable.ic_toggle_on);
            } else {
                ivSwitchOn.setImageResource(R.drawable.ic_toggle_off);
            }
        } else {
            ivSwitchOn.setImageResource(R.drawable.ic_toggle_off);
        }
        // The 200 ms delay keeps the suppression flag set briefly after resume instead of clearing
        // it at once.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getApp_open_on_settings() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoogleAppOpenAdManager.doNotShowAdOnRedirectToSettings = false;
                }
            }, 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so it no longer runs against this destroyed activity.
        if (overlayCheckHandler != null && overlayCheckRunnable != null) {
            overlayCheckHandler.removeCallbacks(overlayCheckRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling goes entirely to the ad helper and super is not called here, so whether
        // the screen closes depends on that helper.
        BackButtonGeneralClass.showBackButtonFullscreenAd(this);
    }
}
