/*
 * Decides whether a back press shows a fullscreen ad from Google, Facebook or Unity before the
 * current activity is finished, and finishes the activity when the ad closes, fails or times out.
 * showBackButtonFullscreenAd is the entry point: it records the activity and lets a persisted
 * counter pass only every Nth press, with N taken from the ad response. It then either shows an ad
 * already preloaded into the static fields or loads one on demand behind a progress dialog and a
 * 30-second countdown. Networks are picked round-robin from the comma-separated ads sequence, with
 * one persisted position for on-demand loads and a separate pair for preload and show. Static
 * flags such as discontinueAd_onBackPress coordinate the timer, load callbacks and show callbacks
 * so the activity is finished once per attempt through onBackPress.
 */
package com.example.asp_win_7.makemeold.NewChnagedAD.manage;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

/**
 * Every field and method here is static, so one back press can overwrite state that a callback
 * from an earlier attempt still reads.
 */
public class BackButtonAd {
    /**
     * Used only by the direct Log.d calls; the other logging goes through AdsCallMethod.showLog
     * with the literal "BackButtonAd".
     */
    private static final String TAG = "BackButtonAd";
    /**
     * Key of the persisted press counter that getRandomNumberBackButton advances, so that an ad is
     * considered only every is_ads_onback presses.
     */
    public static final String FullscreenAdBackButtonPriority = "FullscreenAdBackButtonPriority";
    /**
     * Key of the persisted index of the next ads-sequence entry for on-demand loads, read and
     * advanced by getBackPressFullscreenAdSeq.
     */
    public static final String FullscreenAdPosition_OnBackpress = "FullscreenAdPosition_OnBackpress";
    /**
     * Key of the index the next preload will use; getNextPreLoadFullscreenLoadAdOnBackPress stores
     * it one past the entry it picks.
     */
    public static final String Pre_Load_FullscreenAdPosition_OnBackpress = "Pre_Load_FullscreenAdPosition_OnBackpress";
    /**
     * Key of the index of the entry last picked for preloading, so the show path looks up the same
     * network whose static field was filled.
     */
    public static final String Show_Pre_Load_FullscreenAdPosition_OnBackpress = "Show_Pre_Load_FullscreenAdPosition_OnBackpress";
    /**
     * Set true once the activity has been finished by a timeout or an ad completion in the current
     * attempt; while it is true a late-loading ad is not shown and the timeout does not finish
     * again. Each load method and each Unity show resets it to false.
     */
    public static boolean discontinueAd_onBackPress;
    /**
     * Makes the preload Unity completion run its preload-and-finish step only once per show; it is
     * cleared just before each such show.
     */
    public static boolean isUnityDidClosed_onBackPress;
    /**
     * Facebook ad preloaded for a later back press; it is assigned before loading completes, so a
     * non-null value alone does not mean it can be shown.
     */
    public static InterstitialAd onBackPress_fbinterstitialAd;
    /**
     * Google ad preloaded for a later back press; it is set only when loading succeeds and cleared
     * on dismissal, so null means there is nothing ready.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd onBackPress_interstitialAd;
    /**
     * Assigned at the start of showBackButtonFullscreenAd; the preload callbacks read this field
     * instead of the activity they were loaded with, because they fire during a later back press.
     */
    public static Activity activitySomeTime; // Activity finished from the ad callbacks
    /**
     * True from the start of showBackButtonFullscreenAd until onBackPress clears it.
     */
    public static boolean isBackClick;
    /**
     * True while an on-demand Unity load waits for its placement; the ready callback clears it, so
     * the ad is shown once.
     */
    public static boolean isUnityshowProgress;
    /**
     * Set by the Unity error callbacks and cleared when the "video" placement reports ready.
     */
    public static boolean isUnityFailAd;

    /**
     * Set before an on-demand Unity load; that load's 30-second timeout finishes the activity only
     * while this is true.
     */
    public static boolean unityLoadProgress;
    /**
     * Request-type flags read by the Unity load timeout, which finishes the activity only for an
     * interstitial request that is not a reward request.
     */
    public static boolean unityRequestTypeInterstitial;
    public static boolean unityRequestTypeReward;

    /**
     * Returns the response held by AdsCallMethod, which can be null; showBackButtonFullscreenAd
     * and loadPreloadSequnceOnBackPress check it before the sequence helpers read it.
     */
    public static AdResponse getAdResponse() {
        return AdsCallMethod.adResponse;
    }

    // onBackPress Calling

    public static IUnityAdsShowListener iUnityAdsShowListenerOnProgress = new IUnityAdsShowListener() {
        // Show listener for Unity ads that were loaded on demand; only the completion callback
        // acts, and unlike the preload listener it does not start a new preload.
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowFailure: " + placementId);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsFinish:001 BackPress " + placementId);
            // Dialog and countdown are closed before finishing, so neither outlives the ad.
            AdsCallMethod.dismissDialog();
            AdsCallMethod.cancelTimer();
            // Every UnityAds.show call here uses the placement "video", so for those shows the
            // placement test alone passes whatever the completion state; the flag stops a repeated
            // completion from finishing twice.
            if (!discontinueAd_onBackPress && (placementId.equals("video") || state.name().equals(UnityAds.UnityAdsShowCompletionState.SKIPPED.name()) || state.name().equals(UnityAds.UnityAdsShowCompletionState.COMPLETED.name()))){
                discontinueAd_onBackPress = true;
                onBackPress (activitySomeTime);
            }
        }
    };


    /**
     * Show listener for Unity ads that were preloaded; on completion it queues the next preload
     * before finishing, which keeps the preload cycle going from one back press to the next.
     */
    public static IUnityAdsShowListener iUnityAdsShowListenerOnPreload = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowFailure: " + placementId);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            AdsCallMethod.showLog("BackButtonAd", "onUnityAdsFinish:002 BackPress " + placementId);

            AdsCallMethod.showLog("BackButtonAd", "discontinueAd_onBackPress: " + discontinueAd_onBackPress);
            // Both flags are cleared by the show path just before UnityAds.show; after one pass
            // both are set, so any later completion for the same show does nothing.
            if (!isUnityDidClosed_onBackPress) {
                if (!discontinueAd_onBackPress && (placementId.equals("video") || state.name().equals(UnityAds.UnityAdsShowCompletionState.SKIPPED.name()) || state.name().equals(UnityAds.UnityAdsShowCompletionState.COMPLETED.name()))) {
                    isUnityDidClosed_onBackPress = true;
                    discontinueAd_onBackPress = true;

                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsFinish: onBackPress 1");

                    // The next preload starts before the finish so the following network is
                    // loading while the activity closes; both calls use activitySomeTime, the
                    // activity of the last back press.
                    loadPreloadSequnceOnBackPress(activitySomeTime);
                    onBackPress(activitySomeTime);
                }
            }
        }
    };

    /**
     * Loads the next ad in the sequence into the static fields without showing it, and only when a
     * non-blank sequence exists and back-press ads are enabled. Codes g and gs load Google, f and
     * fs load Facebook, and u loads Unity; the s codes ask AdsCallMethod for their own ad ID, and
     * any other code loads nothing.
     */
    public static void loadPreloadSequnceOnBackPress(Activity mActivity) {
        if (getAdResponse() != null && getAdResponse().getAds_sequence() != null && getAdResponse().getAds_sequence().trim().length() > 0 && getAdResponse().getIs_ads_onback() > 0) {
            // Picking advances the persisted preload position and records the picked index for the
            // show path.
            String loadSeqType = getNextPreLoadFullscreenLoadAdOnBackPress(mActivity);
            AdsCallMethod.showLog("BackButtonAd","loadPreloadSequnceOnBackPress: " + loadSeqType);
            if (loadSeqType.equals("g")) {
                loadPreloadGoogleOnBackPress(mActivity, AdsCallMethod.getGoogleFullscreenAdID(mActivity,"g"));
            } else if (loadSeqType.equals("u")) {
                loadPreloadUnityAdOnBackPress(mActivity);
            } else if (loadSeqType.equals("f")) {
                loadPreloadFacebookOnBackPress(mActivity, AdsCallMethod.getFacebookFullscreenAdID(mActivity,"f"));
            } else if (loadSeqType.equals("gs")) {
                loadPreloadGoogleOnBackPress(mActivity, AdsCallMethod.getGoogleFullscreenAdID(mActivity,"gs"));
            } else if (loadSeqType.equals("fs")) {
                loadPreloadFacebookOnBackPress(mActivity, AdsCallMethod.getFacebookFullscreenAdID(mActivity,"fs"));
            }
        }
    }

    /**
     * Entry point for a back press. It finishes the activity at once unless back-press ads are on
     * and the press counter fires. Otherwise, when is_preload_ads is "1", it shows the ad
     * preloaded for the recorded sequence entry or finishes if that ad is not ready; else it picks
     * the next network and loads it on demand, with the ad's callbacks or a timeout finishing the
     * activity.
     */
    public static void showBackButtonFullscreenAd(Activity mActivity) {
        // Stored first because callbacks that fire later finish the activity through this static
        // field.
        activitySomeTime = mActivity;
        isBackClick = true;
        AdsCallMethod.showLog("BackButtonAd", "onBackPress13: "+activitySomeTime.getClass().getSimpleName());
        if (getAdResponse() != null && getAdResponse().getIs_ads_onback() > 0) {
            // With is_ads_onback = 3, the first and second presses get false and finish
            // immediately, and the third one proceeds to an ad.
            if (getRandomNumberBackButton(mActivity)) {
                // Expects is_preload_ads to be non-null, since equals is called on it; only "1"
                // selects the preloaded path.
                if (getAdResponse().getIs_preload_ads().equals("1")) {
                    // Reads the index saved at preload time without advancing it, so it names the
                    // network whose static field was filled.
                    String loadSeqType = getShowPreLoadFullscreenLoadAdOnBackPress(mActivity);
                    if (loadSeqType.equals("g") || loadSeqType.equals("gs")) {
                        // Null means the preload failed or its ad was already shown and cleared,
                        // so the press finishes without an ad; a shown ad's dismiss callback
                        // preloads the next one and finishes.
                        if (onBackPress_interstitialAd != null) {
                            onBackPress_interstitialAd.show(mActivity);
                        } else {
                            onBackPress(mActivity);
                        }
                    } else if (loadSeqType.equals("f") || loadSeqType.equals("fs")) {
                        // The Facebook field is set before loading, so readiness comes from
                        // isAdLoaded rather than the null check.
                        if (onBackPress_fbinterstitialAd != null && onBackPress_fbinterstitialAd.isAdLoaded()) {
                            onBackPress_fbinterstitialAd.show();
                        } else {
                            onBackPress(mActivity);
                        }
                    } else if (loadSeqType.equals("u")) {
                        // Readiness is asked of the SDK; both flags are cleared so the preload
                        // completion listener acts exactly once for this show.
                        if (UnityAds.isReady("video")) {
                            isUnityDidClosed_onBackPress = false;
                            discontinueAd_onBackPress = false;
                            UnityAds.show(mActivity, "video", iUnityAdsShowListenerOnPreload);
                        } else {
                            onBackPress(mActivity);
                        }
                    } else {
                        // Unknown or empty codes, for example from a blank entry in the sequence,
                        // finish without an ad.
                        onBackPress(mActivity);
                    }
                } else {
                    // On-demand path: the persisted position advances when the code is picked,
                    // even if the chosen network then fails to load.
                    String loadSeqType = getBackPressFullscreenAdSeq(mActivity);
                    if (loadSeqType.equals("g")) {
                        loadGoogleOnBackPress(mActivity, AdsCallMethod.getGoogleFullscreenAdID(mActivity,"g"));
                    } else if (loadSeqType.equals("u")) {
                        if (getAdResponse().getUnity_game_id() != null && getAdResponse().getUnity_game_id().trim().length() > 0) {
                            // Marks the request as an interstitial so the Unity load timeout is
                            // allowed to finish the activity.
                            unityRequestTypeInterstitial = true;
                            unityRequestTypeReward = false;
                            // An already loaded placement gets a 3-second countdown with the
                            // dialog open before it is shown, instead of the 30-second load path.
                            if (UnityAds.isReady("video")) {
                                AdsCallMethod.showAdDialog(mActivity);
                                AdsCallMethod.cancelTimer();
                                AdsCallMethod.showLog("BackButtonAd", "Show UnityAds: >>>>>>");
                                // Counts 3000 ms in 1000 ms steps, logging each tick, and shows
                                // the ad in onFinish.
                                AdsCallMethod.countDownTimer = new CountDownTimer(3000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        AdsCallMethod.showLog("BackButtonAd","Unity InterstitialAd onTick: " + millisUntilFinished / 1000);
                                    }
                                    @Override
                                    public void onFinish() {
                                        AdsCallMethod.dismissDialog();
                                        AdsCallMethod.cancelTimer();
                                        // Flags are cleared right before showing so the progress
                                        // listener's completion step is not skipped by values left
                                        // from an earlier attempt.
                                        isUnityDidClosed_onBackPress = false;
                                        discontinueAd_onBackPress = false;
                                        UnityAds.show(mActivity, "video", iUnityAdsShowListenerOnProgress);
                                    }
                                }.start();
                            } else {
                                // When not ready, the load path shows the ad once the SDK reports
                                // the placement ready, or finishes after 30 seconds.
                                unityLoadProgress = true;
                                loadUnityAdOnBackPress(mActivity);
                            }
                        } else {
                            onBackPress(mActivity);
                        }
                    } else if (loadSeqType.equals("f")) {
                        loadFacebookOnBackPress(mActivity, AdsCallMethod.getFacebookFullscreenAdID(mActivity,"f"));
                    } else if (loadSeqType.equals("gs")) {
                        loadGoogleOnBackPress(mActivity, AdsCallMethod.getGoogleFullscreenAdID(mActivity,"gs"));
                    } else if (loadSeqType.equals("fs")) {
                        loadFacebookOnBackPress(mActivity, AdsCallMethod.getFacebookFullscreenAdID(mActivity,"fs"));
                    } else{
                        onBackPress(mActivity);
                    }
                }
            } else {
                onBackPress(mActivity);
            }
        } else {
            onBackPress(mActivity);
        }
    }

    /**
     * Lets ads through on every Nth back press, N being is_ads_onback, using a counter persisted
     * under FullscreenAdBackButtonPriority. The count is incremented; reaching N resets it to 0
     * and returns true, otherwise the new count is stored and false returned. With N = 1 every
     * press returns true. A stored count above N, such as 4 with N = 2, becomes 5, is reset to 0
     * and returns false. A missing response or N of 0 or less returns false and leaves the counter
     * alone.
     */
    public static boolean getRandomNumberBackButton(Activity mActivity) {
        if (AdsCallMethod.getAdResponse() != null && AdsCallMethod.getAdResponse().getIs_ads_onback() > 0) {
            int getPosition = AdsCallMethod.readInteger(mActivity, FullscreenAdBackButtonPriority,0);
            getPosition = getPosition + 1;
            AdsCallMethod.showLog("BackButtonAd", "getRandomNumber: " + getPosition);
            if (getPosition == AdsCallMethod.getAdResponse().getIs_ads_onback()) {
                AdsCallMethod.writeInteger(mActivity, FullscreenAdBackButtonPriority, 0);
                return true;
            } else {
                if (getPosition > AdsCallMethod.getAdResponse().getIs_ads_onback()) {
                    getPosition = 0;
                }
                AdsCallMethod.writeInteger(mActivity, FullscreenAdBackButtonPriority, getPosition);
            }
        }
        return false;
    }

    /**
     * Round-robin over the lower-cased, comma-split ads sequence, with its position persisted
     * under FullscreenAdPosition_OnBackpress. For "g,f,u" successive calls return g, f and u; the
     * stored 3 is then out of range, so the next call returns g and stores 1. Entries are not
     * trimmed, so "g, f" yields " f", which matches no network code. Returns an empty string when
     * the sequence is null or empty.
     */
    public static String getBackPressFullscreenAdSeq(Activity mActivity) {
        String result = "";
        // Assumes a non-null response, which showBackButtonFullscreenAd has already checked.
        String adsSequence = getAdResponse().getAds_sequence();
        if (adsSequence != null && !adsSequence.equals("")) {
            String[] myList = adsSequence.toLowerCase().split(",");
            // String.split drops trailing empty strings, so a sequence of only commas gives an
            // empty array and is caught by the length check.
            if (myList != null && myList.length > 0) {
                int getPosition = AdsCallMethod.readInteger(mActivity, FullscreenAdPosition_OnBackpress,0);
                if (getPosition < myList.length) {
                    result = myList[getPosition];
                    AdsCallMethod.showLog("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + result);
                    getPosition = getPosition + 1;
                    AdsCallMethod.writeInteger(mActivity, FullscreenAdPosition_OnBackpress, getPosition);
                } else {
                    getPosition = 0;
                    result = myList[getPosition];
                    getPosition = getPosition + 1;
                    AdsCallMethod.writeInteger(mActivity, FullscreenAdPosition_OnBackpress, getPosition);
                    AdsCallMethod.showLog("BackButtonAd", "getBackPressFullscreenAdSeq Load: " + result);
                }
            }
        }
        return result;
    }

    /**
     * Picks the entry to preload using its own persisted position and writes two indices: the show
     * index gets the picked position and the preload index gets one past it. For "g,u" the first
     * call returns g with show 0 and next 1, the second returns u with show 1 and next 2, and the
     * third finds 2 out of range and returns g with show 0 and next 1.
     */
    public static String getNextPreLoadFullscreenLoadAdOnBackPress(Activity mActivity) {
        String result = "";
        String adsSequence = getAdResponse().getAds_sequence();
        if (adsSequence != null && !adsSequence.equals("")) {
            String[] myList = adsSequence.toLowerCase().split(",");
            if (myList != null && myList.length > 0) {
                int getPosition = AdsCallMethod.readInteger(mActivity, Pre_Load_FullscreenAdPosition_OnBackpress,0);
                if (getPosition < myList.length) {
                    result = myList[getPosition];
                    AdsCallMethod.showLog("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + result);
                    AdsCallMethod.writeInteger(mActivity, Show_Pre_Load_FullscreenAdPosition_OnBackpress, getPosition);
                    AdsCallMethod.writeInteger(mActivity, Pre_Load_FullscreenAdPosition_OnBackpress, getPosition + 1);
                } else {
                    result = myList[0];
                    AdsCallMethod.writeInteger(mActivity, Show_Pre_Load_FullscreenAdPosition_OnBackpress, 0);
                    AdsCallMethod.writeInteger(mActivity, Pre_Load_FullscreenAdPosition_OnBackpress, 0 + 1);
                    AdsCallMethod.showLog("BackButtonAd", "getNextPreLoadFullscreenLoadAd Load: " + result);
                }
            }
        }
        return result;
    }

    /**
     * Read-only companion of the preload picker: it returns the entry at the show index saved by
     * the last preload, and falls back to the first entry when that index is past the end, for
     * example when the sequence now has fewer entries.
     */
    public static String getShowPreLoadFullscreenLoadAdOnBackPress(Activity mActivity) {
        String result = "";
        String adsSequence = getAdResponse().getAds_sequence();
        if (adsSequence != null && !adsSequence.equals("")) {
            String[] myList = adsSequence.toLowerCase().split(",");
            if (myList != null && myList.length > 0) {
                int getPosition = AdsCallMethod.readInteger(mActivity, Show_Pre_Load_FullscreenAdPosition_OnBackpress, 0);
                if (getPosition < myList.length) {
                    result = myList[getPosition];
                    AdsCallMethod.showLog("BackButtonAd", "getShowPreLoadFullscreenLoadAd Load: " + result);
                } else {
                    result = myList[0];
                    AdsCallMethod.showLog("BackButtonAd", "getShowPreLoadFullscreenLoadAd Load: " + result);
                }
            }
        }
        return result;
    }

    /**
     * On-demand Google load: it opens the progress dialog, arms a 30-second timeout and requests
     * the ad, showing it as soon as it loads unless the timeout has already finished the activity.
     * A blank ID finishes at once.
     */
    public static void loadGoogleOnBackPress(Activity mActivity, String fullscreen_ad_Id) {

        if (fullscreen_ad_Id != null && fullscreen_ad_Id.trim().length() > 0) {
            AdsCallMethod.showAdDialog(mActivity);
            // Reset so that this attempt's timeout and load callback are allowed to act.
            discontinueAd_onBackPress = false;
            AdsCallMethod.cancelTimer();
            AdsCallMethod.countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdsCallMethod.showLog("BackButtonAd", "loadGoogle onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();

                    // The flag lets only one finish happen per attempt; setting it here also stops
                    // a load that completes after the timeout from showing an ad over a finished
                    // activity.
                    if (!discontinueAd_onBackPress) {
                        onBackPress(mActivity);
                        discontinueAd_onBackPress = true;
                    }
                }
            }.start();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(mActivity, fullscreen_ad_Id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdLoaded: Google InterstitialAd");
                    // The countdown is stopped on load, so the timeout cannot finish the activity
                    // while the ad shows; the dialog stays up until the ad is dismissed.
                    AdsCallMethod.cancelTimer();
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent: Google InterstitialAd");
                            AdsCallMethod.dismissDialog();
                            onBackPress(mActivity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            AdsCallMethod.showLog("BackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent: Google InterstitialAd");
                        }
                    });
                    if (!discontinueAd_onBackPress) {
                        interstitialAd.show(mActivity);
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdFailedToLoad: Google InterstitialAd");
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();
                    // A load failure closes the dialog and timer and finishes without an ad.
                    onBackPress(mActivity);
                }
            });
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadGoogle: no ad id found");
            onBackPress(mActivity);
        }
    }

    /**
     * On-demand Facebook load with the same flow as loadGoogleOnBackPress: dialog, 30-second
     * timeout, show on load unless the timeout already finished. Here the dialog closes as soon as
     * the ad loads, and SDK errors finish the activity.
     */
    public static void loadFacebookOnBackPress(Activity mActivity, String fullscreen_ad_Id) {

        if (fullscreen_ad_Id != null && fullscreen_ad_Id.trim().length() > 0) {
            AdsCallMethod.showAdDialog(mActivity);
            discontinueAd_onBackPress = false;
            AdsCallMethod.cancelTimer();
            AdsCallMethod.countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdsCallMethod.showLog("BackButtonAd", "loadFacebook onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();

                    if (!discontinueAd_onBackPress) {
                        discontinueAd_onBackPress = true;
                        onBackPress(mActivity);
                    }
                }
            }.start();

            // A new ad object for each attempt, referenced only by this local and its listener,
            // not by the preload field.
            InterstitialAd interstitialAd = new InterstitialAd(mActivity, fullscreen_ad_Id);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd");
                    onBackPress(mActivity);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AdsCallMethod.showLog("BackButtonAd", "onError: Facebook InterstitialAd");
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();
                    onBackPress(mActivity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                    AdsCallMethod.cancelTimer();
                    AdsCallMethod.dismissDialog();
                    if (!discontinueAd_onBackPress) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: Facebook InterstitialAd");
                }
            };
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadFacebook: no ad id found");
            onBackPress(mActivity);
        }
    }

    /**
     * On-demand Unity load: it opens the dialog, arms a 30-second timeout, initializes the SDK
     * with the response's game ID and registers a listener that shows the "video" placement once
     * it reports ready. A blank game ID only logs, without a dialog or timer.
     */
    public static void loadUnityAdOnBackPress(Activity mActivity) {
        if (getAdResponse().getUnity_game_id() != null && getAdResponse().getUnity_game_id().trim().length() > 0) {
            AdsCallMethod.showAdDialog(mActivity);
            discontinueAd_onBackPress = false;
            // Marks a show as pending; the ready callback consumes this flag.
            isUnityshowProgress = true;
            AdsCallMethod.cancelTimer();
            AdsCallMethod.countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AdsCallMethod.showLog("BackButtonAd", "loadUnityAd onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();
                    // Reward-type requests are left alone by this timeout, and the interstitial
                    // case also needs unityLoadProgress, which showBackButtonFullscreenAd sets
                    // before calling.
                    if (!unityRequestTypeReward) {
                        if (unityRequestTypeInterstitial) {
                            if (unityLoadProgress) {
                                discontinueAd_onBackPress = true;
                                onBackPress(mActivity);
                            }
                        }
                    }
                }
            }.start();
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadUnityAd:>>>>>>>>>>>>");
            // The SDK is initialized on each call with test mode off; readiness is reported
            // through the listener added next.
            UnityAds.initialize(mActivity.getApplicationContext(), getAdResponse().getUnity_game_id(), false);
            UnityAds.addListener(new IUnityAdsExtendedListener() {
                @Override
                public void onUnityAdsReady(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsReady: " + s);
                    // Only the first ready event for "video" while a show is pending acts; events
                    // for other placements, or later ones, are only logged.
                    if (isUnityshowProgress) {
                        if (s.equals("video")) {
                            isUnityFailAd = false;
                            isUnityshowProgress = false;
                            AdsCallMethod.dismissDialog();
                            AdsCallMethod.cancelTimer();
                            UnityAds.show(mActivity, "video", iUnityAdsShowListenerOnProgress);
                        }
                    }
                }

                @Override
                public void onUnityAdsStart(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsStart: ");
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsError: " + s);
                    // An error records the failure and closes the dialog and timer without showing
                    // an ad.
                    isUnityFailAd = true;
                    AdsCallMethod.dismissDialog();
                    AdsCallMethod.cancelTimer();
                    AdsCallMethod.showLog("BackButtonAd", "isUnityFailAd: " + isUnityFailAd);
                }

                @Override
                public void onUnityAdsClick(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsClick: ");
                }

                @Override
                public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsPlacementStateChanged: " + s);
                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                }
            });
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadUnityAd: no ad id found");
        }
    }

    // onBackPress Calling
    // onBackPress Preloading

    public static void loadPreloadGoogleOnBackPress(Activity mActivity, String fullscreen_ad_Id) {
        // Preloads a Google interstitial into onBackPress_interstitialAd for a later back press,
        // without showing it. A blank ID or a failed load leaves the field as it was.
        if (fullscreen_ad_Id != null && fullscreen_ad_Id.trim().length() > 0) {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadSequnceOnBackPress:-------> ");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(mActivity, fullscreen_ad_Id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdLoaded:loadPreloadGoogle Google loadPreloadGoogleOnBackPress");
                    // Stored only on success; the show path treats null as nothing available.
                    onBackPress_interstitialAd = interstitialAd;

                    AdsCallMethod.showToast(mActivity, "loadPreloadGoogleOnBackPress");
                    onBackPress_interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                            // Cleared so the same ad is not shown again; the next preload and the
                            // finish both use activitySomeTime, the activity of the back press
                            // that showed the ad, not mActivity.
                            onBackPress_interstitialAd = null;
                            loadPreloadSequnceOnBackPress(activitySomeTime);
                            onBackPress(activitySomeTime);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            AdsCallMethod.showLog("BackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdFailedToLoad: Google onBackPress_interstitialAd");
                }
            });
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadGoogle: no ad id found");
        }
    }

    public static void loadPreloadFacebookOnBackPress(Activity mActivity, String fullscreen_ad_Id) {

        // Preloads a Facebook interstitial into onBackPress_fbinterstitialAd. The field is
        // replaced before loading starts, so it stops referring to any earlier Facebook ad, and
        // load errors are only logged.
        if (fullscreen_ad_Id != null && fullscreen_ad_Id.trim().length() > 0) {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadFacebookOnBackPress:-------> ");
            onBackPress_fbinterstitialAd = new InterstitialAd(mActivity, fullscreen_ad_Id);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                    // Dismissal starts the next preload and then finishes the activity of the back
                    // press that showed the ad.
                    loadPreloadSequnceOnBackPress(activitySomeTime);
                    onBackPress(activitySomeTime);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AdsCallMethod.showLog("BackButtonAd", "onError: Facebook InterstitialAd");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdsCallMethod.showLog("BackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                    AdsCallMethod.showToast(mActivity, "loadPreloadFacebook:loadPreloadFacebookOnBackPress");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            onBackPress_fbinterstitialAd.loadAd(
                    onBackPress_fbinterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadFacebookOnBackPress: no ad id found");
        }
    }

    /**
     * Unity preload: it initializes the SDK and registers a listener that only records readiness;
     * the show path later checks UnityAds.isReady("video") and shows with
     * iUnityAdsShowListenerOnPreload.
     */
    public static void loadPreloadUnityAdOnBackPress(Activity mActivity) {
        if (getAdResponse().getUnity_game_id() != null && getAdResponse().getUnity_game_id().trim().length() > 0) {
            // Cleared here as well as just before the show, so the preload completion listener can
            // act for the next show.
            discontinueAd_onBackPress = false;
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadUnityAdOnBackPress:-------> ");
            UnityAds.initialize(mActivity.getApplicationContext(), getAdResponse().getUnity_game_id(), false);
            UnityAds.addListener(new IUnityAdsExtendedListener() {
                @Override
                public void onUnityAdsReady(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsReady: " + s);
                    if (s.equals("video")) {
                        isUnityFailAd = false;
                        AdsCallMethod.showToast(mActivity, "loadPreloadUnityAdOnBackPress");
                    }

                }

                @Override
                public void onUnityAdsStart(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsStart: ");
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsError: " + s);
                    isUnityFailAd = true;
                    AdsCallMethod.showLog("BackButtonAd", "isUnityFailAd: " + isUnityFailAd);
                }

                @Override
                public void onUnityAdsClick(String s) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsClick: ");
                }

                @Override
                public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
                    AdsCallMethod.showLog("BackButtonAd", "onUnityAdsPlacementStateChanged: " + s);
                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                }
            });
        } else {
            AdsCallMethod.showLog("BackButtonAd", "loadPreloadUnityAd: no ad id found");
        }
    }

    // onBackPress Preloading
    // onBackPress Finish
    public static void onBackPress(Activity mActivity) {
        // Clears isBackClick and finishes the activity, calling finish() a second time if the
        // activity is not yet destroyed. Any exception, including the NullPointerException a null
        // activity causes at getClass(), is caught and logged, so it does not reach the ad
        // callbacks and timers that call this.
        try {
            isBackClick = false;
            AdsCallMethod.showLog("BackButtonAd", "onBackPress1: "+mActivity.getClass().getSimpleName());
            mActivity.finish();
            if (!mActivity.isDestroyed()) {
                mActivity.finish();
            }
        } catch (Exception e) {
            AdsCallMethod.showLog("BackButtonAd", "onBackPress:Exception "+e.getMessage());
        }
    }
    // onBackPress Finish
}
