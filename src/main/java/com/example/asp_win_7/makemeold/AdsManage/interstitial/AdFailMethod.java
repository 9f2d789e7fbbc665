/*
 * Replaces an interstitial ad that failed with a fallback ad from another network, either loading
 * it in the background for later or loading and showing it at once. Both entry points ask
 * AdIDManage for the key to try after the failed one and branch on which AdType name that key
 * contains: Google keys go to the Google loaders and Facebook keys to the Facebook loaders. Each
 * loader resets MasterCommanAdClass.disconnectedAd and restarts the shared 30-second
 * adCloseCountDownTimer before it sends a request. Loaded ads are kept in static fields here and
 * in InterstitialPreloadAdMethod, so a second fallback started before the first finishes replaces
 * the shared timer and those fields.
 */
package com.example.asp_win_7.makemeold.AdsManage.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Has only static members, so its state is shared by every caller in the process.
 */
public class AdFailMethod {

    // Fullscreen in loaded mode
    public static InterstitialAd facebookFullscrenAdFail;
    /**
     * Reused by showAdOnFullscreenFail for gs and g keys when it is non-null and checkLifecycle()
     * passes.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleFullscreenAdFail;
    /**
     * Overwritten with the arguments on every showAdOnFullscreenFail call, so this field and the
     * next hold only the most recent request.
     */
    public static Activity activityObjectAdFail;
    public static Intent intentObjectAdFail;
    private final static String TAG = "AdFailMethod";

    /**
     * Preload path: loads a fallback ad without showing it and never navigates itself. It does
     * nothing at all, not even closing the dialog, when there is no main ad model or when its ad
     * sequence is null or blank.
     */
    public static void loadInterstitialPreloadFailAdWithSequnce(Activity activityObj, Intent intentObj, String adKey) {
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getAdSequence() != null
                && !MasterCommanAdClass.getMainAdModel().getAdSequence().trim().isEmpty()) {

            // Only preload modes "1" and "2" fetch a fallback. Any other value, including null,
            // runs the same cleanup as the unmatched-key branch and logs that preload is off.
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadAds() != null
                    && (MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("1")
                    || MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("2"))) {
                String newAdKey = AdIDManage.getKeyOnInterstitialAdFail(adKey);

                Log.e(TAG, "showAdOnFullscreenFail Fail AD: " + adKey + "  Load New Ad: " + newAdKey);

                AppManageUtils.showHintToastMessage(activityObj, "showOnFailAd Fail AD: " + adKey + "  Load New Ad: " + newAdKey);

                // Google Small Ads
                if (newAdKey.contains(AdType.gs.name())) {
                    // The gs test runs before g, and fs before f, because String.contains matches
                    // substrings. A key containing "gs" also contains "g", so testing g first
                    // would never reach the gs branch. Both Google branches call the same loader
                    // with the fallback key.
                    loadGoogleAdOnOldGoogleAdFail(activityObj, intentObj, AdIDManage.getGoogleInterstialADKeyID(activityObj, newAdKey));
                }

                // Google Ads
                else if (newAdKey.contains(AdType.g.name())) {
                    loadGoogleAdOnOldGoogleAdFail(activityObj, intentObj, AdIDManage.getGoogleInterstialADKeyID(activityObj, newAdKey));
                }

                // Facebook Small ADs
                else if (newAdKey.contains(AdType.fs.name())) {
                    // The Facebook branches pass the AdType name ("fs" or "f") to the ID lookup
                    // instead of newAdKey, so the Facebook ad id depends only on the type.
                    loadFacebookAdOnOldAdFail(activityObj, intentObj, AdIDManage.getFacebookInterstitialAdKeyID(activityObj, AdType.fs.name()));
                }

                // Facebook ADs
                else if (newAdKey.contains(AdType.f.name())) {
                    loadFacebookAdOnOldAdFail(activityObj, intentObj, AdIDManage.getFacebookInterstitialAdKeyID(activityObj, AdType.f.name()));
                }

                // Not Match with Any Ad
                else {
                    // The key names no known network, so this resets click timing, closes the
                    // dialog and stops the timer, with no navigation.
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                }
            } else {
                // Preload is off, so the same cleanup runs without any request.
                MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                MasterCommanAdClass.dismissAdProgressDialog();
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                Log.e(TAG, "Normal Preload Ad : Off ");
            }
        }
    }

    /**
     * Show path, called after a shown ad fails. A stored fallback is shown if one is usable;
     * otherwise the dialog loaders fetch one and show it, moving on when it closes, fails or times
     * out. Unlike the preload path, a null or unmatched fallback key moves on to intentObj at
     * once.
     */
    public static void showAdOnFullscreenFail(Activity activityObj, Intent intentObj, String adKey) {
        activityObjectAdFail = activityObj;
        intentObjectAdFail = intentObj;
        String newAdKey = AdIDManage.getKeyOnInterstitialAdFail(adKey);

        Log.e(TAG, "showPreloadInterstitialAd:showAdOnFullscreenFail*-*" + "adKey " + newAdKey);
        Log.e(TAG, "showAdOnFullscreenFail Fail AD: " + adKey + "  Load New Ad: " + newAdKey);

        AppManageUtils.showHintToastMessage(activityObj, "showOnFailAd Fail AD: " + adKey + "  Load New Ad: " + newAdKey);

        if (newAdKey != null) {

            // Google Small Ads
            if (newAdKey.contains(AdType.gs.name())) {

                // Show With Already Loaded Ad
                if (googleFullscreenAdFail == null || !MasterCommanAdClass.checkLifecycle()) {
                    // Reuse needs both a stored ad and checkLifecycle(). If either check fails, a
                    // new ad is loaded and shown instead.
                    loadGoogleDialogAdOnOldGoogleAdFail(activityObj, intentObj, AdIDManage.getGoogleInterstialADKeyID(activityObj, newAdKey));
                } else {
                    // Dismiss handling comes from the content callback that was attached when this
                    // ad was loaded.
                    googleFullscreenAdFail.show(activityObj);
                }

            }

            // Google Ads
            else if (newAdKey.contains(AdType.g.name())) {

                // Show With Already Loaded Ad
                if (googleFullscreenAdFail == null || !MasterCommanAdClass.checkLifecycle()) {
                    loadGoogleDialogAdOnOldGoogleAdFail(activityObj, intentObj, AdIDManage.getGoogleInterstialADKeyID(activityObj, newAdKey));
                } else {
                    googleFullscreenAdFail.show(activityObj);
                }

            }

            // Facebook Small ADs
            else if (newAdKey.contains(AdType.fs.name())) {

                // Show With Already Loaded Ad
                if ((facebookFullscrenAdFail == null || !facebookFullscrenAdFail.isAdLoaded()) || !MasterCommanAdClass.checkLifecycle()) {
                    // For Facebook, the stored ad must also report isAdLoaded() before it is
                    // reused.
                    loadFacebookDialogAdOnOldAdFail(activityObj, intentObj, AdIDManage.getFacebookInterstitialAdKeyID(activityObj, AdType.fs.name()));
                } else {
                    // The listener attached by whichever loader stored this ad clears the field
                    // and navigates when the ad is dismissed.
                    facebookFullscrenAdFail.show();
                }

            }

            // Facebook ADs
            else if (newAdKey.contains(AdType.f.name())) {

                // Show With Already Loaded Ad
                if ((facebookFullscrenAdFail == null || !facebookFullscrenAdFail.isAdLoaded()) || !MasterCommanAdClass.checkLifecycle()) {
                    loadFacebookDialogAdOnOldAdFail(activityObj, intentObj, AdIDManage.getFacebookInterstitialAdKeyID(activityObj, AdType.f.name()));
                } else {
                    facebookFullscrenAdFail.show();
                }

            }

            // Not Match with Any Ad
            else {
                // Unmatched key: same cleanup as the preload path, plus moving on to intentObj.
                MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                MasterCommanAdClass.dismissAdProgressDialog();
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
            }

        } else {
            // No fallback key at all, so it goes straight on to intentObj.
            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
        }

    }

    /**
     * Preload loader for Facebook: starts the timeout, requests the ad and keeps it in both
     * facebookFullscrenAdFail and InterstitialPreloadAdMethod.fullscreenFacebookAd without showing
     * it. It navigates only when a later-shown ad is dismissed or when the key is missing. In both
     * cases it uses InterstitialPreloadAdMethod.intentObject, not intentObj.
     */
    public static void loadFacebookAdOnOldAdFail(final Activity activityObj, final Intent intentObj, String fullScreenAdKey) {
        // A null, empty or whitespace-only key skips the request.
        if (fullScreenAdKey != null && !fullScreenAdKey.trim().isEmpty()) {

            // The flag is reset before the timer starts. Once onFinish sets it back to true, later
            // callbacks know the timeout has already fired.
            MasterCommanAdClass.disconnectedAd = false;
            // Both loaders share adCloseCountDownTimer, so cancelling first stops an earlier
            // load's timer from firing onFinish during this one.
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            // Timeout of 30000 ms with 1000 ms ticks, so about 30 ticks. If nothing cancels it
            // first, onFinish dismisses the dialog.
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the value, so 29400 ms left logs as 29.
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // The flag marks that the timeout has fired; a preload does not navigate.
                    if (!MasterCommanAdClass.disconnectedAd) {
                        MasterCommanAdClass.disconnectedAd = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail:>>>>>> ");
            // The listener captures this local, so onAdLoaded stores the exact instance that
            // loaded.
            InterstitialAd facebookInterstitialAd = new InterstitialAd(activityObj, fullScreenAdKey);
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: " + "Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: " + "Facebook InterstitialAd");
                    // Clearing the field after dismissal stops showAdOnFullscreenFail from reusing
                    // an ad that has already been shown.
                    facebookFullscrenAdFail = null;
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.moveToNextActivityMain(activityObj, InterstitialPreloadAdMethod.intentObject);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onError: " + "Facebook InterstitialAd");
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    // A preload error leaves the user where they are; only cleanup runs.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: " + "Facebook InterstitialAd");
                    // Cancelling here keeps onFinish from running after a successful load.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    facebookFullscrenAdFail = facebookInterstitialAd;
                    InterstitialPreloadAdMethod.fullscreenFacebookAd = facebookInterstitialAd;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: " + "Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: " + "Facebook InterstitialAd");
                }
            };
            // The listener is attached through the load config, and results arrive only through
            // its callbacks.
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail: " + "no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            // A missing key still moves on, with InterstitialPreloadAdMethod.intentObject.
            MasterCommanAdClass.moveToNextActivityMain(activityObj, InterstitialPreloadAdMethod.intentObject);
        }
    }

    /**
     * Google preload loader, with the same key check and timeout as the Facebook one. The loaded
     * ad goes only into InterstitialPreloadAdMethod.fullscreenGoogleAd.
     */
    public static void loadGoogleAdOnOldGoogleAdFail(Activity activityObj, Intent intentObj, String fullScreenAdKey) {
        if (fullScreenAdKey != null && !fullScreenAdKey.trim().isEmpty()) {

            MasterCommanAdClass.disconnectedAd = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This uses the same truncating seconds count as the Facebook timer: 15999 ms
                    // logs as 15.
                    AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    if (!MasterCommanAdClass.disconnectedAd) {
                        MasterCommanAdClass.disconnectedAd = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail:>>>>>> ");
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activityObj,
                    fullScreenAdKey, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: " + "Google InterstitialAd");
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            // The content callback is attached before the ad is stored. Whoever
                            // shows it later therefore gets the cleanup, plus navigation with
                            // InterstitialPreloadAdMethod.intentObject on dismissal or on a show
                            // failure.
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AppManageUtils.showHintLogMessage(TAG, "onAdDismissedFullScreenContent: " + "Google InterstitialAd");
                                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                                            MasterCommanAdClass.dismissAdProgressDialog();
                                            MasterCommanAdClass.moveToNextActivityMain(activityObj, InterstitialPreloadAdMethod.intentObject);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: " + "Google InterstitialAd");
                                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                                            MasterCommanAdClass.dismissAdProgressDialog();
                                            MasterCommanAdClass.moveToNextActivityMain(activityObj, InterstitialPreloadAdMethod.intentObject);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            Log.d(TAG, "onAdShowedFullScreenContent: " + "Google InterstitialAd");
                                        }

                                    });
                            InterstitialPreloadAdMethod.fullscreenGoogleAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: " + "Google InterstitialAd");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            // As on the Facebook side, a failed preload only cleans up and does
                            // not navigate.
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                        }
                    });
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail: " + "no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.moveToNextActivityMain(activityObj, InterstitialPreloadAdMethod.intentObject);
        }
    }

    /**
     * Show-now loader for Facebook: shows the ad as soon as it loads. It moves to intentObj after
     * dismissal, on error, on a missing key, or when the 30-second timer runs out first.
     */
    public static void loadFacebookDialogAdOnOldAdFail(final Activity activityObj, final Intent intentObj, String fullScreenAdKey) {
        if (fullScreenAdKey != null && !fullScreenAdKey.trim().isEmpty()) {

            MasterCommanAdClass.disconnectedAd = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    if (!MasterCommanAdClass.disconnectedAd) {
                        // Moves on once the wait expires, then sets disconnectedAd so that a late
                        // onAdLoaded stores the ad instead of showing it.
                        MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                        MasterCommanAdClass.disconnectedAd = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail:>>>>>> ");
            InterstitialAd facebookInterstitialAd = new InterstitialAd(activityObj, fullScreenAdKey);
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: " + "Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: " + "Facebook InterstitialAd");
                    facebookFullscrenAdFail = null;
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    // Dismissal navigates with the caller's intentObj, unlike the preload
                    // listener.
                    MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onError: " + "Facebook InterstitialAd");
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // Unlike the preload loader, an error here also moves on to intentObj.
                    MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: " + "Facebook InterstitialAd");
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // The ad is shown only if the timeout has not already navigated and
                    // checkLifecycle() passes. For example, a load arriving after 31 s finds
                    // disconnectedAd true, so the ad is stored for showAdOnFullscreenFail to
                    // reuse.
                    if (!MasterCommanAdClass.disconnectedAd && MasterCommanAdClass.checkLifecycle()) {
                        facebookInterstitialAd.show();
                    } else {
                        facebookFullscrenAdFail = facebookInterstitialAd;
                        InterstitialPreloadAdMethod.fullscreenFacebookAd = facebookInterstitialAd;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: " + "Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: " + "Facebook InterstitialAd");
                }
            };
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookAdOnOldAdFail: " + "no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
        }
    }

    /**
     * Google show-now loader, mirroring the Facebook one: a timeout moves on, a content callback
     * moves on to intentObj, and the ad shows at once if it arrives in time.
     */
    public static void loadGoogleDialogAdOnOldGoogleAdFail(final Activity activityObj, final Intent intentObj, String fullScreenAdKey) {
        if (fullScreenAdKey != null && !fullScreenAdKey.trim().isEmpty()) {

            MasterCommanAdClass.disconnectedAd = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    if (!MasterCommanAdClass.disconnectedAd) {
                        // Same timeout handling as the Facebook show-now loader: navigate once,
                        // then mark disconnectedAd for a late onAdLoaded.
                        MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                        MasterCommanAdClass.disconnectedAd = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail:>>>>>> ");
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activityObj,
                    fullScreenAdKey, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: " + "Google InterstitialAd");
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            // The callback is attached before show, so both dismissal and a show
                            // failure reach intentObj.
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            AppManageUtils.showHintLogMessage(TAG, "onAdDismissedFullScreenContent: " + "Google InterstitialAd");
                                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                                            MasterCommanAdClass.dismissAdProgressDialog();
                                            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: " + "Google InterstitialAd");
                                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                                            MasterCommanAdClass.dismissAdProgressDialog();
                                            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            Log.d(TAG, "onAdShowedFullScreenContent: " + "Google InterstitialAd");
                                        }

                                    });
                            // Same gate as the Facebook loader. An ad that is late or blocked by
                            // the lifecycle check goes into
                            // InterstitialPreloadAdMethod.fullscreenGoogleAd with its callback
                            // already attached.
                            if (!MasterCommanAdClass.disconnectedAd && MasterCommanAdClass.checkLifecycle()) {
                                interstitialAd.show(activityObj);
                            } else {
                                InterstitialPreloadAdMethod.fullscreenGoogleAd = interstitialAd;
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: " + "Google InterstitialAd");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            // A load failure moves on at once after cleanup, since this path has
                            // no stored ad to fall back on.
                            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
                        }
                    });
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleAdOnOldGoogleAdFail: " + "no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.moveToNextActivityMain(activityObj, intentObj);
        }
    }

}
