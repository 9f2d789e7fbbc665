/*
 * Runs the launch screen. It wipes cached ad state, fetches the remote ad configuration from a
 * base URL supplied by a native library, and when the response arrives decides which ads to
 * preload before leaving. Navigation is driven by broadcasts whose action is the package name plus
 * a load-or-fail suffix, and each receiver unregisters itself after one delivery. In the
 * dual-preload path two flags must both turn true before checkAndProceed calls setData; the other
 * path calls setData from a single receiver or straight away. setData then shows a forced update
 * dialog or moves on, unless back was pressed.
 */
package com.example.asp_win_7.makemeold.AllActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.AdsManage.apicall.ApiManage;
import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.banner.PreloadBannerAd;
import com.example.asp_win_7.makemeold.AdsManage.fullscreen.PreloadFullScreenAd;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.nativead.PreloadNativeAd;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;

public class SplashActivity extends BaseActivity {

    /**
     * Cleared by onBackPressed, so a setData call that a pending receiver makes later neither
     * navigates nor shows the update dialog.
     */
    public boolean isBackClickNotActive = true;

    // Track whether the native and fullscreen preload attempts have finished (loaded or failed)
    private boolean isNativePreloadFinished = false;
    private boolean isFullscreenPreloadFinished = false;
    static {
        // Loaded in the static initializer so the native baseURL method is bound before onCreate
        // first calls it.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Clear any previously loaded ad state before requesting fresh ad data

        MasterCommanAdClass.mainAdModel = null;
        PreloadFullScreenAd.nativeFullAdobject = null;
        PreloadNativeAd.nativeAdobject = null;
        PreloadBannerAd.bannerAdObject = null;
        GoogleAppOpenAdManager.googleAppOpenAd = null;
        PrefrenceManage.writeStringInPrefrences(getApplicationContext(), "MyTimeClick", "");
        // onCreate already runs on the UI thread, so this runnable executes immediately instead of
        // being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApiManage apiManage = new ApiManage();
                // Test device IDs and the API URL are set on this instance before getData, at the
                // end of the runnable, starts the request.
                apiManage.setTestDeviceIDs(getApplicationContext());
                apiManage.setApiURL(getApplicationContext(), baseURL());
                apiManage.setApiResponseListener(new ApiManage.ApiResponseListener() {
                    @Override
                    public void onResponseDone(Activity activity) {
                        hideNavigationMenu();
                        manageNativePreloadAd(activity);
                    }

                    @Override
                    public void onNoInternetConnection(Activity activity) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                BaseActivity.showNoInternetDialog(activity,false);
                            }
                        });
                    }

                    @Override
                    public void onshowAdLoadText(Activity activity) {
                        // findViewById returns null if the supplied activity's layout has no
                        // txtAdloadText, and setVisibility would then throw.
                        TextView txtAdloadText = activity.findViewById(R.id.txtAdloadText);
                        txtAdloadText.setVisibility(View.VISIBLE);
                    }

                });
                apiManage.getData(SplashActivity.this);
            }
        });

    }

    /**
     * With native preload enabled, navigation waits for both the native and the fullscreen
     * load-or-fail broadcasts. Otherwise it listens for the fullscreen broadcast, then either
     * shows the fullscreen native ad or calls setData at once.
     */
    public void manageNativePreloadAd(Activity activity) {
        MainAdModel mainAdModel = MasterCommanAdClass.getMainAdModel();
        // Only a value of exactly 1 takes the wait-for-both path; a null model or any other value
        // falls through to the single-receiver path below.
        if (mainAdModel != null && mainAdModel.getIsPreloadNativeAds() == 1) {
            IntentFilter filter = new IntentFilter(getPackageName() + PreloadNativeAd.AD_LOAD_OR_FAIL_BROADCAST);
            // The three-argument registerReceiver that takes a flags value exists from API 26, so
            // older devices use the two-argument form; both branches register identical receivers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(new BroadcastReceiver() {
                    public void onReceive(Context context, Intent intent) {
                        // Unregistering first makes each receiver act on one broadcast only, so a
                        // repeated broadcast cannot set the flag or call checkAndProceed twice
                        // from here.
                        unregisterReceiver(this);
                        isNativePreloadFinished = true;
                        checkAndProceed();
                    }
                }, filter, RECEIVER_EXPORTED);

            } else {
                registerReceiver(new BroadcastReceiver() {
                    public void onReceive(Context context, Intent intent) {
                        unregisterReceiver(this);
                        isNativePreloadFinished = true;
                        checkAndProceed();
                    }
                }, filter);
            }

            // Order matters here: the native ad request starts first, then manageFullscreenNative
            // registers the fullscreen receiver before it starts that load, and the return keeps
            // the single-receiver path from also running.
            AdIDManage.isCallNewAdRequest(activity);
            MasterCommanAdClass.showPreloadNativeSequnceAdFromSplash(activity, AdSize.BIG.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), true,false);
            manageFullscreenNative();
            return;
        }

        // Registered on both branches, before the load starts, so a fast result is not missed.
        // Its receiver calls setData directly on the fullscreen broadcast and ignores the two flags.
        manageFullscreenNativeOther();
        // Example: showNative "1", showStartTutorial 1 and showFullscreenNative 1 show the
        // fullscreen native ad and wait for its broadcast; showStartTutorial 0 or
        // showFullscreenNative 0 calls setData immediately.
        if (mainAdModel != null && !mainAdModel.getShowNative().equals("0") && (mainAdModel.getShowStartTutorial() != 0 || (mainAdModel.getShowStartTutorial() == 2 && !PrefrenceManage.readBooleanFromPrefrences(activity, "isTipsShowOnce", false))) && mainAdModel.getShowFullscreenNative() == 1) {
            MasterCommanAdClass.showPreloadFullScreenNativeAd(activity, AdSize.FULL.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), true,false);
        } else {
            setData();
        }
    }

    /**
     * Registers the receiver that sets isFullscreenPreloadFinished, then starts the fullscreen
     * native ad under the same condition that the single-receiver path uses.
     */
    public void manageFullscreenNative() {
        MainAdModel mainAdModel = MasterCommanAdClass.getMainAdModel();
        IntentFilter filter = new IntentFilter(getPackageName() + PreloadFullScreenAd.FULL_AD_LOAD_OR_FAIL_BROADCAST);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    unregisterReceiver(this);
                    isFullscreenPreloadFinished = true;
                    checkAndProceed();
                }
            }, filter, RECEIVER_EXPORTED);

        } else {
            registerReceiver(new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    unregisterReceiver(this);
                    isFullscreenPreloadFinished = true;
                    checkAndProceed();
                }
            }, filter);
        }

        // Example: showNative "0" skips the ad even when showFullscreenNative is 1, and both flags
        // are then set in the else branch.
        if (mainAdModel != null && !mainAdModel.getShowNative().equals("0") && (mainAdModel.getShowStartTutorial() != 0 || (mainAdModel.getShowStartTutorial() == 2 && !PrefrenceManage.readBooleanFromPrefrences(this, "isTipsShowOnce", false))) && mainAdModel.getShowFullscreenNative() == 1) {
            MasterCommanAdClass.showPreloadFullScreenNativeAd(this, AdSize.FULL.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), true,false);
        } else {
            // If no fullscreen ad, set as finished
            isNativePreloadFinished = true;
            // Both flags are set without calling checkAndProceed, so setData runs when the native
            // ad's receiver next fires and finds both flags true.
            isFullscreenPreloadFinished = true;
        }
    }
    private void checkAndProceed() {
        // Example: the native broadcast arrives first, so only isNativePreloadFinished is true and
        // nothing happens; the fullscreen broadcast then sets the second flag, and this call runs
        // setData.
        if (isNativePreloadFinished && isFullscreenPreloadFinished) {
            setData();
        }
    }
    public void manageFullscreenNativeOther() {
        IntentFilter filter = new IntentFilter(getPackageName() + PreloadFullScreenAd.FULL_AD_LOAD_OR_FAIL_BROADCAST);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    unregisterReceiver(this);
                    setData();
                }
            }, filter, RECEIVER_EXPORTED);

        } else {
            registerReceiver(new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    unregisterReceiver(this);
                    setData();
                }
            }, filter);
        }
    }

    public void setData() {
        if (isBackClickNotActive) {
            // Example: with isUpdate 1, a remote version code of 12 and an installed code of 10,
            // the update dialog is shown; if the two codes are equal, or isUpdate is 0, the next
            // screen opens.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsUpdate() > 0) {
                if (MasterCommanAdClass.getMainAdModel().getAppVersionCode() > AppManageUtils.getMyAppVersionCode(getApplicationContext())) {
                    AppManageUtils.showForcefullyAppUpdateDialog(this);
                } else {
                    AppManageUtils.moveToNextActivityScreen(this);
                }
            } else {
                AppManageUtils.moveToNextActivityScreen(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the version check on every resume, so the dialog comes back while the installed
        // version stays below the remote one; this path never navigates onward.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsUpdate() > 0) {
            if (MasterCommanAdClass.getMainAdModel().getAppVersionCode() > AppManageUtils.getMyAppVersionCode(getApplicationContext())) {
                AppManageUtils.showForcefullyAppUpdateDialog(this);
            }
        }
    }

    public void onBackPressed() {
        isBackClickNotActive = false;
        Log.e("TAG", "onBackPressed: "+isBackClickNotActive );
        finish();
    }

    /**
     * Implemented in native-lib; its string is passed to ApiManage.setApiURL as the configuration
     * endpoint.
     */
    public native String baseURL();


}
