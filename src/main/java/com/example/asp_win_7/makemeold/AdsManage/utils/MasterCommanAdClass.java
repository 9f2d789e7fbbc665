/*
 * Static hub for the app's ads: it holds one shared MainAdModel and uses it, together with
 * AdIDManage priority checks, to decide whether each interstitial, native, banner or app open
 * request goes on to the preload or normal loader classes or is skipped. Interstitial and
 * start-screen flows end by launching the caller's Intent, through moveToNextActivityMain or
 * through the delayed moveToNextActivity, which acts only when the activity is a SplashActivity.
 * Shared static state includes the model, the app open manager, a single progress dialog and a
 * countdown timer, which onActivityStopped clears. The model must be set through setMainAdModel
 * before most checks can pass; while it is null they fall back to skipping the ad. A saved
 * last-click time stored in preferences, together with the model's interstitial interval, limits
 * how often interstitials run.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.asp_win_7.makemeold.AdsManage.appopen.GoogleAppOpenAdManager;
import com.example.asp_win_7.makemeold.AdsManage.banner.BannerNormalAd;
import com.example.asp_win_7.makemeold.AdsManage.banner.PreloadBannerAd;
import com.example.asp_win_7.makemeold.AdsManage.callend.SimpleBannerAd;
import com.example.asp_win_7.makemeold.AdsManage.callend.SimpleNativeAd;
import com.example.asp_win_7.makemeold.AdsManage.fullscreen.PreloadFullScreenAd;
import com.example.asp_win_7.makemeold.AdsManage.interstitial.InterstitialLoadDialogAd;
import com.example.asp_win_7.makemeold.AdsManage.interstitial.InterstitialPreloadAdMethod;
import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.nativead.NativeNormalAdMethod;
import com.example.asp_win_7.makemeold.AdsManage.nativead.PreloadNativeAd;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MasterCommanAdClass {
    private static final String TAG = "MasterCommanAdClass";

    /**
     * Intent extra keys read by moveToNextActivityMain: whether to start for a result, which
     * request code to use, and whether to finish the caller after starting.
     */
    public static String START_ACTIVITY_RESULT = "START_ACTIVITY_RESULT";
    public static String ACTIVITY_RESULT_CODE = "ACTIVITY_RESULT_CODE";
    public static String FINISH_MY_ACTIVITY = "FINISH_MY_ACTIVITY";
    /**
     * Preferences key under which setLoadClickAdInTimeBase saves the last interstitial time as a
     * "yyyy-MM-dd HH:mm:ss" string.
     */
    public static final String MyTimeClick = "MyTimeClick";
    public static String APPOPEN_COUNT_VALUE = "APPOPEN_COUNT_VALUE";

    public static String FRAGMENT_TAG = "FRAGMENT_TAG";
    public static String CurrentCallSeqAd = "0";
    public static String IS_REPLACE_FRAGMENT = "IS_REPLACE_FRAGMENT";
    public static String API_RESPONSE = "API_RESPONSE";

    /**
     * Replaced with a new instance each time loadGoogleAppOpenAd runs, including after every
     * start-screen app open attempt.
     */
    public static GoogleAppOpenAdManager googleAppOpenAdManager;
    /**
     * Cancelled and set back to null by cancelAdCloseCountDownTimer, so a later null check can
     * tell that no timer is active.
     */
    public static CountDownTimer adCloseCountDownTimer;
    /**
     * Only one progress dialog exists at a time; showIncomingAdDialog will not build a second
     * while this one is showing.
     */
    public static Dialog showAdProgressDialog;
    /**
     * Shared ad configuration that every check in this class reads; it stays null until
     * setMainAdModel is called, and while it is null the checks skip ads or move straight on.
     */
    public static MainAdModel mainAdModel;
    public static boolean rewardVideoAdComplate;
    public static boolean isFullNativeAdFailCall;
    public static boolean isFullNativeAdFail;
    public static boolean isNativeAdFail;
    public static boolean disconnectedAd;
    public static boolean isBannerAdFail;
    /**
     * Starts true and is set to false by showFlagMissingDialog once the dialog has been shown.
     */
    public static boolean IS_MISSING_DIALOG_SHOWN = true;
    public static final String RATE_MY_APP = "RATE_MY_APP";


    public static MainAdModel getMainAdModel() {
        return mainAdModel;
    }

    /**
     * Replaces the shared model for every later check; the context is used only to read the
     * adCodeVersion string for the log line.
     */
    public static void setMainAdModel(MainAdModel mainAdModel, Context context) {
        Log.e(TAG, "adCodeVersion: " + context.getResources().getString(R.string.adCodeVersion));
        MasterCommanAdClass.mainAdModel = mainAdModel;
    }

    /**
     * True while the whole process is at least STARTED, meaning at least one activity is visible,
     * so callers can avoid showing ads while the app is in the background.
     */
    public static boolean checkLifecycle() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * True only when the model is present, showNative is neither null nor "0", and the native id
     * chosen by that string is non-empty; checks run in the order g, gs, f, fs, so "gs" already
     * matches the g test and "fs" the f test, with the same outcome either way. Example:
     * showNative "fs" with an empty Facebook native id returns false, and a value matching none of
     * the four names also returns false.
     */
    public static boolean nativeAdExist() {
        if (getMainAdModel() != null) {
            if (getMainAdModel().getShowNative() != null && !getMainAdModel().getShowNative().equals("0")) {
                if (getMainAdModel().getShowNative().contains(AdType.g.name())) {
                    return getMainAdModel().getGoogleNative() != null && !getMainAdModel().getGoogleNative().isEmpty();
                } else if (getMainAdModel().getShowNative().contains(AdType.gs.name())) {
                    return getMainAdModel().getGoogleNative() != null && !getMainAdModel().getGoogleNative().isEmpty();
                } else if (getMainAdModel().getShowNative().contains(AdType.f.name())) {
                    return getMainAdModel().getFacebookNative() != null && !getMainAdModel().getFacebookNative().isEmpty();
                } else if (getMainAdModel().getShowNative().contains(AdType.fs.name())) {
                    return getMainAdModel().getFacebookNative() != null && !getMainAdModel().getFacebookNative().isEmpty();
                }
            }
        }
        return false;
    }

    /**
     * Same check as nativeAdExist, but driven by showBanner; the f and fs names map to the
     * Facebook native banner id instead of a plain banner id.
     */
    public static boolean bannerAdExist() {
        if (getMainAdModel() != null) {
            if (getMainAdModel().getShowBanner() != null && !getMainAdModel().getShowBanner().equals("0")) {
                if (getMainAdModel().getShowBanner().contains(AdType.g.name())) {
                    return getMainAdModel().getGoogleBanner() != null && !getMainAdModel().getGoogleBanner().isEmpty();
                } else if (getMainAdModel().getShowBanner().contains(AdType.gs.name())) {
                    return getMainAdModel().getGoogleBanner() != null && !getMainAdModel().getGoogleBanner().isEmpty();
                } else if (getMainAdModel().getShowBanner().contains(AdType.f.name())) {
                    return getMainAdModel().getFacebookNativeBanner() != null && !getMainAdModel().getFacebookNativeBanner().isEmpty();
                } else if (getMainAdModel().getShowBanner().contains(AdType.fs.name())) {
                    return getMainAdModel().getFacebookNativeBanner() != null && !getMainAdModel().getFacebookNativeBanner().isEmpty();
                }
            }
        }
        return false;
    }

    /**
     * Gates run in order: the time interval since the last interstitial, then the AdIDManage
     * priority, then a non-blank ad sequence. If any gate fails, the intent is launched at once
     * with no ad.
     */
    public static void loadInterstitialSequnceAd(Activity activity, Intent intent) {
        boolean isLoadInterstitialAd = isLoadClickAdInTimeBase(activity);
        if (!isLoadInterstitialAd || !AdIDManage.getPriorityForInterstitialAd(activity)) {
            moveToNextActivityMain(activity, intent);
            return;
        }

        if (getMainAdModel() == null || getMainAdModel().getAdSequence() == null || getMainAdModel().getAdSequence().trim().isEmpty()) {
            moveToNextActivityMain(activity, intent);
            return;
        }

        // isPreloadAds "1" or "2" routes to the preloaded interstitial; any other value loads the
        // ad on demand behind a dialog, and in both cases the intent is handed over with it.
        if (getMainAdModel().getIsPreloadAds().equals("1") || getMainAdModel().getIsPreloadAds().equals("2")) {
            InterstitialPreloadAdMethod.showPreloadInterstitialAd(activity, intent);
        } else {
            InterstitialLoadDialogAd.loadInterstitialSequnceAdWithDialog(activity, intent, false);
        }
    }

    /**
     * Popup variant: checks only the popup native priority and sends no failure broadcast when
     * that priority is off.
     */
    public static void showPreloadNativeSequncePopupAd(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        if (AdIDManage.getPriorityForPopupNativeAd(activity)) {
            PreloadNativeAd.showNativePreloadWithAdLayout(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
        }
    }

    /**
     * When the native priority is off, an optional broadcast with false tells listeners the ad
     * failed, so a screen waiting on it is not left hanging.
     */
    public static void showPreloadNativeSequnceAd(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        if (AdIDManage.getPriorityForNativeAd(activity)) {
            PreloadNativeAd.showNativePreloadWithAdLayout(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
        } else {
            if (isFailSendBroadcast)
                PreloadNativeAd.sendBroadcastOnADLoadORFail(activity, false);
        }
    }

    /**
     * Splash variant: reads the native priority straight from the model rather than from
     * AdIDManage, and shows only when the trimmed value parses to a number above 0. "0", a null
     * priority or a null model all lead to the optional failure broadcast, and a non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static void showPreloadNativeSequnceAdFromSplash(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getNativePriority() != null) {
                if (Integer.parseInt(MasterCommanAdClass.getMainAdModel().getNativePriority().trim()) > 0) {
                    PreloadNativeAd.showNativePreloadWithAdLayout(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
                } else {
                    if (isFailSendBroadcast)
                        PreloadNativeAd.sendBroadcastOnADLoadORFail(activity, false);
                }
            } else {
                if (isFailSendBroadcast)
                    PreloadNativeAd.sendBroadcastOnADLoadORFail(activity, false);
            }
        } else {
            if (isFailSendBroadcast)
                PreloadNativeAd.sendBroadcastOnADLoadORFail(activity, false);
        }
    }


    /**
     * No priority check here; every call goes directly to the full-screen native preload.
     */
    public static void showPreloadFullScreenNativeAd(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        PreloadFullScreenAd.showFullNativePreloadWithAdLayout(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
    }

    /**
     * Adapter variant: always passes false for the failure broadcast, so nothing is broadcast even
     * when the shown ad fails.
     */
    public static void showPreloadNativeSequnceAdAdapter(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isCallender) {
        if (AdIDManage.getPriorityForNativeAd(activity)) {
            PreloadNativeAd.showNativePreloadWithAdLayout(activity, adId, nativeLay, shimmerFrameLayout, false, isCallender);
        }
    }

    public static void showNativeNormalSequncePopupAd(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        if (AdIDManage.getPriorityForPopupNativeAd(activity)) {
            NativeNormalAdMethod.showNativeAdWithSequnce(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
        }
    }

    /**
     * isCallender picks which priority gates the ad, the callend native priority or the normal
     * one; despite its name the local only holds that result.
     */
    public static void showNativeNormalSequnceAd(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        boolean isLoadInterstitialAd;
        if (isCallender) {
            isLoadInterstitialAd = AdIDManage.getPriorityForCallendNativeAd(activity);
        } else {
            isLoadInterstitialAd = AdIDManage.getPriorityForNativeAd(activity);
        }
        if (isLoadInterstitialAd) {
            NativeNormalAdMethod.showNativeAdWithSequnce(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
        }
    }

    /**
     * Works with a plain Context instead of an Activity; the loaded and failed callbacks only
     * write log lines.
     */
    public static void loadNativeAdRequest(Context context, SimpleNativeAd simpleNativeAd) {
        if (AdIDManage.getPriorityForCallendNativeAd(context)) {
            simpleNativeAd.showNormalCallendNativeAd(context,
                    () -> Log.e("TAG", "SimpleNativeAd: Loaded in Receiver"),
                    s -> Log.e("TAG", "SimpleNativeAd: Failed in Receiver: " + s));
        }
    }

    public static void showNativeNormalSequnceAdAdapter(Activity activity, String adId, LinearLayout nativeLay, ShimmerFrameLayout shimmerFrameLayout, boolean isFailSendBroadcast, boolean isCallender) {
        if (AdIDManage.getPriorityForNativeAd(activity)) {
            NativeNormalAdMethod.showNativeAdWithSequnce(activity, adId, nativeLay, shimmerFrameLayout, isFailSendBroadcast, isCallender);
        }
    }

    /**
     * The fourth argument is passed as false and the collapsible flag goes in fifth position; the
     * adapter variants below swap these two.
     */
    public static void showBannerPreloadSequnceAd(Activity activity, boolean isCollapsible_banner_ad, LinearLayout adContainerView, ShimmerFrameLayout shimmerLayout, int collapsibleBannerAdShowCount,
                                                  boolean isFailSendBroadcast, boolean isCallend) {
        if (AdIDManage.getPriorityForBannerAd(activity)) {
            PreloadBannerAd.showBannerPreloadAdSequnceWithLayout(activity, adContainerView, shimmerLayout, false, isCollapsible_banner_ad, collapsibleBannerAdShowCount, isFailSendBroadcast, isCallend);
        }
    }

    /**
     * Splash banner variant: shows only when the model's banner priority parses to a value above
     * 0, and unlike the splash native variant it sends no broadcast when it skips.
     */
    public static void showPreloadBannerSequnceAdFromSplash(Activity activity, boolean isCollapsible_banner_ad, LinearLayout adContainerView, ShimmerFrameLayout shimmerLayout, int collapsibleBannerAdShowCount,
                                                            boolean isFailSendBroadcast, boolean isCallend) {
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (MasterCommanAdClass.getMainAdModel().getBannerPriority() != null) {
                if (Integer.parseInt(MasterCommanAdClass.getMainAdModel().getBannerPriority().trim()) > 0) {
                    PreloadBannerAd.showBannerPreloadAdSequnceWithLayout(activity, adContainerView, shimmerLayout, false, isCollapsible_banner_ad, collapsibleBannerAdShowCount, isFailSendBroadcast, isCallend);
                }
            }
        }
    }

    /**
     * Here the collapsible flag is passed fourth and false fifth, the reverse of
     * showBannerPreloadSequnceAd.
     */
    public static void showBannerPreloadSequnceAdAdapter(Activity activity, LinearLayout adContainerView, ShimmerFrameLayout shimmerLayout, boolean isCollapsible_banner_ad, int collapsibleBannerAdShowCount,
                                                         boolean isFailSendBroadcast, boolean isCallend) {
        if (AdIDManage.getPriorityForBannerAd(activity)) {
            PreloadBannerAd.showBannerPreloadAdSequnceWithLayout(activity, adContainerView, shimmerLayout, isCollapsible_banner_ad, false, collapsibleBannerAdShowCount, isFailSendBroadcast, isCallend);
        }
    }

    /**
     * isCallend picks either the callend banner priority or the normal banner priority before the
     * non-preloaded banner is shown.
     */
    public static void showBannerNormalSequnceAd(Activity activity, boolean isCollapsible_banner_ad, LinearLayout adContainerView, ShimmerFrameLayout shimmerLayout, int collapsibleBannerAdShowCount,
                                                 boolean isFailSendBroadcast, boolean isCallend) {
        boolean isLoadInterstitialAd;
        if (isCallend) {
            isLoadInterstitialAd = AdIDManage.getPriorityForCallendBannerAd(activity);
        } else {
            isLoadInterstitialAd = AdIDManage.getPriorityForBannerAd(activity);
        }
        if (isLoadInterstitialAd) {
            BannerNormalAd.showBannerNormalAdWithLayout(activity, adContainerView, shimmerLayout, false, isCollapsible_banner_ad, collapsibleBannerAdShowCount, isFailSendBroadcast, isCallend);
        }
    }

    /**
     * Argument order matches the preload adapter, and the show count handed on is fixed at 100 no
     * matter what the caller passes.
     */
    public static void showBannerSequnceAdAdapter(Activity activity, LinearLayout adContainerView, ShimmerFrameLayout shimmerLayout, boolean isCollapsible_banner_ad, int collapsibleBannerAdShowCount,
                                                  boolean isFailSendBroadcast, boolean isCallend) {
        if (AdIDManage.getPriorityForBannerAd(activity)) {
            BannerNormalAd.showBannerNormalAdWithLayout(activity, adContainerView, shimmerLayout, isCollapsible_banner_ad, false, 100, isFailSendBroadcast, isCallend);
        }
    }

    /**
     * Shows the callend banner through the given SimpleBannerAd only when the callend banner
     * priority allows; both callbacks only log.
     */
    public static void loadBannerAdRequest(Context context, SimpleBannerAd simpleBannerAd, int collapsibleCallendBannerAdShowCount) {
        if (AdIDManage.getPriorityForCallendBannerAd(context)) {
            simpleBannerAd
                    .showNormalCallendBannerAd(context, collapsibleCallendBannerAdShowCount,
                            () -> Log.e("TAG", "SimpleBannerAd: Loaded in Receiver"),
                            s -> Log.e("TAG", "SimpleBannerAd: Failed in Receiver: " + s));
        }
    }

    /**
     * Builds a new manager on the application object so it is not tied to any single activity, and
     * stores it in the shared field.
     */
    public static void loadGoogleAppOpenAd() {
        googleAppOpenAdManager = new GoogleAppOpenAdManager(MyApplication.getMyApplication());
    }

    /**
     * Checking isShowing first means calling this with no dialog, or with one already closed, does
     * nothing.
     */
    public static void dismissAdProgressDialog() {
        if (showAdProgressDialog != null && showAdProgressDialog.isShowing()) {
            showAdProgressDialog.dismiss();
        }
    }

    /**
     * Returns early while a dialog is already showing, so repeated calls never stack dialogs. The
     * dialog is full screen, transparent, cannot be cancelled and shows a spinning image; it stays
     * open until dismissAdProgressDialog or onActivityStopped closes it.
     */
    public static void showIncomingAdDialog(Activity activity) {
        if (showAdProgressDialog != null && showAdProgressDialog.isShowing()) {
            return;
        }
        showAdProgressDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        showAdProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        showAdProgressDialog.setContentView(R.layout.ad_may_occur_dialog);
        showAdProgressDialog.setCancelable(false);
        WindowManager.LayoutParams params = showAdProgressDialog.getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        showAdProgressDialog.getWindow().setAttributes(params);
        ImageView imageView = showAdProgressDialog.findViewById(R.id.progressImage);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.spin);
        imageView.startAnimation(animation);
        // The navigation bar is hidden only when the model asks for it with hide_navigation_menu
        // above 0.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getHide_navigation_menu() > 0)
            showAdProgressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        showAdProgressDialog.show();
    }

    /**
     * Closes the progress dialog and cancels the close timer together, so neither one outlives the
     * stopped screen.
     */
    public static void onActivityStopped() {
        dismissAdProgressDialog();
        cancelAdCloseCountDownTimer();
    }

    /**
     * Each call builds a new full-screen dialog that can only be closed with its close button,
     * sets the given title text and clears IS_MISSING_DIALOG_SHOWN.
     */
    public static void showFlagMissingDialog(Activity mContext, String flagTitle) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dailogBgOverlayColor);
        dialog.setContentView(R.layout.dialog_missing_flag);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getHide_navigation_menu() > 0) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        View closeBtn = dialog.findViewById(R.id.btnClose);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView txFlagMissing = dialog.findViewById(R.id.txFlagMissing);
        txFlagMissing.setText(flagTitle);
        IS_MISSING_DIALOG_SHOWN = false;
        dialog.show();
    }

    public static void cancelAdCloseCountDownTimer() {
        if (adCloseCountDownTimer != null) {
            adCloseCountDownTimer.cancel();
            adCloseCountDownTimer = null;
        }
    }

    /**
     * With a blank ad id this goes straight to the fallback and refreshes the shared manager.
     * Otherwise it loads an app open ad, and on a successful load shows it only on a
     * SplashActivity whose isBackClickNotActive is true. Closing the ad or failing to show it
     * moves on to the intent; a load failure goes to the fallback instead.
     */
    public static void showAppOpenAdonStartActivity(Activity activity, Intent intent, String adID, String adType) {

        if (adID == null || adID.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdonStartActivity: 3103");
            showAppOpenAdOnFailInStartScreen(activity, intent, adType);
            loadGoogleAppOpenAd();
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdonStartActivity: Loaded ad app_open_onstart");
                // The loading text view exists only on the splash layout, so it is hidden only
                // when the activity is a SplashActivity.
                if (activity != null && activity instanceof SplashActivity) {
                    activity.findViewById(R.id.txtAdloadText).setVisibility(View.GONE);
                }
                // Set before the show decision; the dismissed and failed-to-show callbacks set it
                // back to false.
                GoogleAppOpenAdManager.isAppOpenAdShowingAd = true;
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // A fresh manager is created once the ad closes; the
                                // failed-to-show path below does not do this.
                                loadGoogleAppOpenAd();
                                GoogleAppOpenAdManager.isAppOpenAdShowingAd = false;
                                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdonStartActivity: close ad app_open_onstart");
                                moveToNextActivity(activity, intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdonStartActivity: Fail 1 app_open_onstart" + adError.getMessage());
                                GoogleAppOpenAdManager.isAppOpenAdShowingAd = false;
                                moveToNextActivity(activity, intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        };

                // If the user has pressed back, isBackClickNotActive is false, so the loaded ad is
                // dropped and only a log line is written.
                if (activity != null && activity instanceof SplashActivity) {
                    boolean isBackClickNotActive2 = ((SplashActivity) activity).isBackClickNotActive;
                    if (isBackClickNotActive2) {
                        ad.setFullScreenContentCallback(fullScreenContentCallback);
                        ad.show(activity);
                    } else Log.e(TAG, "moveToNextActivity: back click active");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadGoogleAppOpenAd();
                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdonStartActivity: Fail 2 app_open_onstart");
                showAppOpenAdOnFailInStartScreen(activity, intent, adType);
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The application context is used for loading, while the activity is used only to show the
        // ad and for navigation.
        AppOpenAd.load(activity.getApplicationContext(), adID, request, loadCallback);
    }

    /**
     * The model's appOpenOnFailed flag limits the fallback to one retry. On the first call it is
     * set to true, and a fallback id is tried only if isAppOpenFail is set to something other than
     * blank or "0" and AdIDManage returns a key for adType. If that retry fails as well, the flag
     * is already true, so the code moves straight on to the intent.
     */
    public static void showAppOpenAdOnFailInStartScreen(Activity activity, Intent intent, String adType) {
        if (mainAdModel.isAppOpenOnFailed()) {
            AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdOnFailInStartScreen: 3110");

            moveToNextActivity(activity, intent);
        } else {

            mainAdModel.setAppOpenOnFailed(true);
            if (getMainAdModel() == null || getMainAdModel().getIsAppOpenFail().trim().isEmpty() || getMainAdModel().getIsAppOpenFail().equals("0")) {
                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdOnFailInStartScreen: 3104");
                moveToNextActivity(activity, intent);
            } else {
                AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdOnFailInStartScreen: 3105");

                String adIDKeyForOnFail = AdIDManage.getKeyOnAppOpenFail(adType);
                if (adIDKeyForOnFail == null || adIDKeyForOnFail.trim().isEmpty()) {
                    AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdOnFailInStartScreen: 3106");
                    moveToNextActivity(activity, intent);
                } else {
                    AppManageUtils.showHintLogMessage(TAG, "showAppOpenAdOnFailInStartScreen: 3107");
                    String adIDKey = AdIDManage.getAdIDKeyForGoogleAppOpen(activity, adIDKeyForOnFail);
                    // The fallback key is passed as the new adType, so any later lookup starts
                    // from this key and not from the original type.
                    showAppOpenAdonStartActivity(activity, intent, adIDKey, adIDKeyForOnFail);
                }
            }
        }
    }

    /**
     * Acts only on a SplashActivity whose back press has not been used; it starts the intent and
     * finishes the splash screen after 500 ms on the main looper. For any other activity nothing
     * happens.
     */
    public static void moveToNextActivity(Activity activity, Intent intent) {
        if (activity != null && activity instanceof SplashActivity) {
            if (((SplashActivity) activity).isBackClickNotActive) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }, 500);
            } else {
                Log.e(TAG, "moveToNextActivity: back click active");
            }
        }
    }

    /**
     * A null intent does nothing. When START_ACTIVITY_RESULT is true, the intent starts for a
     * result using ACTIVITY_RESULT_CODE (default 0) and the method returns without finishing, even
     * if FINISH_MY_ACTIVITY is set. Otherwise it starts normally and finishes the caller only when
     * FINISH_MY_ACTIVITY is true.
     */
    public static void moveToNextActivityMain(Activity activity, Intent intent) {
        if (intent != null) {
            boolean startResult = intent.getBooleanExtra(START_ACTIVITY_RESULT, false);
            if (startResult) {
                int requestCode = intent.getIntExtra(ACTIVITY_RESULT_CODE, 0);
                activity.startActivityForResult(intent, requestCode);
                return;
            }
            activity.startActivity(intent);
            if (intent.getBooleanExtra(FINISH_MY_ACTIVITY, false))
                activity.finish();
        }
    }

    /**
     * Stops the animation and hides the first child, which is taken to be the placeholder view; a
     * null layout is ignored.
     */
    public static void hideShimmerForNativeAd(ShimmerFrameLayout shimmer_layout) {
        if (shimmer_layout != null) {
            shimmer_layout.stopShimmer();
            shimmer_layout.hideShimmer();
            if (shimmer_layout.getChildCount() > 0)
                shimmer_layout.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Shimmer runs only when the model's isPreloadNativeAds is 2 or the caller forces it. Example:
     * a value of 1 with isForceShow false stops the shimmer and hides the placeholder instead.
     */
    public static void showShimmerForNativeAd(ShimmerFrameLayout shimmer_layout, boolean isForceShow) {
        if ((getMainAdModel() != null && getMainAdModel().getIsPreloadNativeAds() == 2) || isForceShow) {
            if (shimmer_layout != null) {
                if (shimmer_layout.getChildCount() > 0)
                    shimmer_layout.getChildAt(0).setVisibility(View.VISIBLE);
                shimmer_layout.startShimmer();
            }
        } else {
            if (shimmer_layout != null) {
                shimmer_layout.stopShimmer();
                shimmer_layout.hideShimmer();
                if (shimmer_layout.getChildCount() > 0)
                    shimmer_layout.getChildAt(0).setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(TAG, "showShimmerForNativeAd: No Shimmer effect active ");
        }
    }

    public static void hideShimmerForBanner(ShimmerFrameLayout shimmer_layout) {
        if (shimmer_layout != null) {
            shimmer_layout.stopShimmer();
            shimmer_layout.hideShimmer();
            if (shimmer_layout.getChildCount() > 0)
                shimmer_layout.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the native shimmer, but keyed on isPreloadBannerAds equal to 2.
     */
    public static void showShimmerForBanner(ShimmerFrameLayout shimmer_layout, boolean isForceShow) {
        if ((getMainAdModel() != null && getMainAdModel().getIsPreloadBannerAds() == 2) || isForceShow) {
            if (shimmer_layout != null) {
                if (shimmer_layout.getChildCount() > 0)
                    shimmer_layout.getChildAt(0).setVisibility(View.VISIBLE);
                shimmer_layout.startShimmer();
            }
        } else {
            if (shimmer_layout != null) {
                shimmer_layout.stopShimmer();
                shimmer_layout.hideShimmer();
                if (shimmer_layout.getChildCount() > 0)
                    shimmer_layout.getChildAt(0).setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(TAG, "showShimmerForBanner: No Shimmer effect active ");
        }
    }

    /**
     * Saves the current time to second precision as the start of the next interstitial interval; a
     * null activity leaves the saved value as it was.
     */
    public static void setLoadClickAdInTimeBase(Activity activity) {
        if (activity == null) return;
        String currentTime = getCurrentTime();
        Log.e(TAG, "setLoadClickAdInTimeBase: " + currentTime);
        PrefrenceManage.writeStringInPrefrences(activity, MyTimeClick, currentTime);
    }

    /**
     * True means an interstitial may run. That is the case when there is no model, when the
     * interval is 0 or less, when no time has been saved yet, or when the saved string cannot be
     * parsed. Both times are parsed at whole-second precision, and only a strict excess passes:
     * with a 30-second interval, 31 seconds since the last click gives true, while exactly 30
     * gives false.
     */
    public static boolean isLoadClickAdInTimeBase(Context context) {
        if (getMainAdModel() == null || getMainAdModel().getInterstitial_ad_time() <= 0)
            return true;

        String clickTime = PrefrenceManage.readStringFromPrefrences(context, MyTimeClick, "");

        if (clickTime != null && clickTime.isEmpty()) {
            return true;
        }
        try {
            // The same pattern and default locale as getCurrentTime, so a string saved by this
            // device parses back the same way.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            Date date1 = sdf.parse(clickTime);
            Date date2 = sdf.parse(getCurrentTime());

            long diffInMilliseconds = date2.getTime() - date1.getTime();
            long diffInSeconds = diffInMilliseconds / 1000;

            return diffInSeconds > getMainAdModel().getInterstitial_ad_time();
        } catch (ParseException e) {
            Log.e(TAG, "isLoadAdInTimeBase: ");
            return true;
        }
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default locale, dropping
     * milliseconds; the interval check depends on this exact format.
     */
    public static String getCurrentTime() {
        Date currentDate = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = sdf.format(currentDate);

        Log.e(TAG, "getCurrentTime: " + formattedDate);
        return formattedDate;
    }

    /**
     * Every listed permission must be granted. On Android 13 (TIRAMISU) and later that includes
     * POST_NOTIFICATIONS; on every version it includes READ_PHONE_STATE and permission to draw
     * over other apps.
     */
    public static boolean checkPhoneCallPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ActivityCompat.checkSelfPermission(context, (Manifest.permission.POST_NOTIFICATIONS)) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(context));
        } else {
            return (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(context));
        }
    }

}
