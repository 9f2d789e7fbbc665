/*
 * Preloads a full-screen interstitial for back presses and shows it when the user goes back, using
 * the shared configuration in MasterCommanAdClass.mainAdModel. loadPreloadAdOnBackAd asks
 * AdIDManage for the next key and passes it to the Google or Facebook loader, which keeps the
 * loaded ad in a static field. showFullscreenPreloadAdOnBackButtonClick reads the key of the ad
 * that should be ready and shows it; if it is not ready, it falls back to other back-button ad
 * classes. Dismissal callbacks reload the next preload and then finish the back action, so the
 * cycle runs load, show, dismiss, reload.
 */
package com.example.asp_win_7.makemeold.AdsManage.backclick;

import android.app.Activity;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PreloadBackButtonAd {
    private static final String TAG = "PreloadBackButtonAd";
    /**
     * Set only by showFullscreenPreloadAdOnBackButtonClick. Every listener callback in this class
     * uses it, not the activity given to the loader, so callbacks act on the activity of the
     * latest back press.
     */
    public static Activity activityContext;
    /**
     * Replaced by a new instance on every Facebook load, before loading finishes, so a non-null
     * value does not mean an ad is ready.
     */
    public static InterstitialAd fullscreenOnBackPressForFacebook;
    /**
     * Assigned only in onAdLoaded and reset to null after dismissal or a failed show, so non-null
     * means a loaded, unshown ad.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd fullscreenOnBackPressForGoogle;

    /**
     * A null model makes loadPreloadAdOnBackAd do nothing.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * Loads only when a model exists, its ad sequence is non-blank and IsPreloadAds is "1" or "2".
     * A key containing AdType.gs or AdType.g goes to the Google loader. A key exactly equal to
     * AdType.f or AdType.fs goes to the Facebook loader. Any other key is ignored without a log.
     */
    public static void loadPreloadAdOnBackAd(Activity activityObject) {
        if (getAdResponse() != null) {
            if (getAdResponse().getAdSequence() != null && !getAdResponse().getAdSequence().trim().isEmpty()) {
                if (MasterCommanAdClass.getMainAdModel().getIsPreloadAds() != null && (MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("1") || MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("2"))) {
                    String preloadAdOnBackPress = AdIDManage.getNextPreLoadFullscreenIDForOnBackPress(activityObject);
                    // Both Google branches make the same call, so their order does not matter; a
                    // key "gs" also contains "g".
                    if (preloadAdOnBackPress.contains(AdType.gs.name())) {
                        loadGoogleOnBackPressPreloadAd(activityObject, AdIDManage.getGoogleInterstialADKeyID(activityObject, preloadAdOnBackPress));
                    } else if (preloadAdOnBackPress.contains(AdType.g.name())) {
                        loadGoogleOnBackPressPreloadAd(activityObject, AdIDManage.getGoogleInterstialADKeyID(activityObject, preloadAdOnBackPress));
                    } else if (preloadAdOnBackPress.equals(AdType.f.name())) {
                        loadFacebookOnBackPressPreload(activityObject, AdIDManage.getFacebookInterstitialAdKeyID(activityObject, AdType.f.name()));
                    } else if (preloadAdOnBackPress.equals(AdType.fs.name())) {
                        loadFacebookOnBackPressPreload(activityObject, AdIDManage.getFacebookInterstitialAdKeyID(activityObject, AdType.fs.name()));
                    }
                } else {
                    // Reached only when the preload flag is missing or not "1"/"2"; a blank
                    // sequence returns silently.
                    Log.e(TAG, "BackButton Preload Ad : Off ");
                }
            }
        }
    }

    /**
     * Handles a back press. If the key names neither network, the normal back action runs at once.
     * If the ad for that network is not ready, isFailed starts the fallback. If an ad is shown,
     * the back action waits for its dismissal callback.
     */
    public static void showFullscreenPreloadAdOnBackButtonClick(Activity activityObject) {
        PreloadBackButtonAd.activityContext = activityObject;
        String  keyForPreloaddInterstitialAdOnBackPress = AdIDManage.getKeyForPreloaddInterstitialAdOnBackPress(activityObject);
        boolean isFailed = false;
        // Both tests use contains, so a key holding "g" counts as Google even if it also holds
        // "f".
        if (keyForPreloaddInterstitialAdOnBackPress.contains(AdType.g.name()) || keyForPreloaddInterstitialAdOnBackPress.contains(AdType.gs.name())) {
            if (fullscreenOnBackPressForGoogle != null) {
                fullscreenOnBackPressForGoogle.show(activityObject);
            } else {
                isFailed = true;
            }
        } else if (keyForPreloaddInterstitialAdOnBackPress.contains(AdType.f.name()) || keyForPreloaddInterstitialAdOnBackPress.contains(AdType.fs.name())) {
            // Facebook needs isAdLoaded because its field is set before loading, while the Google
            // field is set only on success.
            if (fullscreenOnBackPressForFacebook != null && fullscreenOnBackPressForFacebook.isAdLoaded()) {
                fullscreenOnBackPressForFacebook.show();
            } else {
                isFailed = true;
            }
        } else {
            BackButtonGeneralClass.onBackButtonClick(activityObject);
        }
        if (isFailed) {
            // Mode "2" replaces the missing ad with LoadBackButtonProgressAd. Any other mode
            // starts a new preload for the next press, shows the incoming-ad dialog and lets
            // LoadAdOnFailBackButtonAd try an ad chosen from the failed key.
            if (MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("2")) {
                AppManageUtils.showHintLogMessage(TAG, "Show Trial Class Ad");
                LoadBackButtonProgressAd.loadBackButtonInterstitialAd(activityObject);
            } else {
                loadPreloadAdOnBackAd(activityObject);
                MasterCommanAdClass.showIncomingAdDialog(activityObject);
                LoadAdOnFailBackButtonAd.showAdAfterFailOnBackPress(activityObject, keyForPreloaddInterstitialAdOnBackPress);
            }
        }
    }

    /**
     * Requests a Google interstitial asynchronously; a null or blank id only logs. Success stores
     * the ad where the show method looks for it.
     */
    public static void loadGoogleOnBackPressPreloadAd(Activity activityObject, String googleAdIDForInterstital) {
        if (googleAdIDForInterstital != null && !googleAdIDForInterstital.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleOnBackPressPreloadAd:-------> ");
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activityObject,
                    googleAdIDForInterstital,
                    new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            AppManageUtils.showHintLogMessage(TAG, "onAdLoaded:loadPreloadGoogle Google loadPreloadGoogleOnBackPress");
                            fullscreenOnBackPressForGoogle = interstitialAd;
                            AppManageUtils.showHintToastMessage(activityObject, "onAdLoaded:PreloadOnBackPress Google InterstitialAd");
                            // This callback ties the back action to the ad's lifetime: it runs
                            // only after the ad is dismissed or fails to show.
                            fullscreenOnBackPressForGoogle.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                                    // Clearing first keeps the show method from reusing a spent
                                    // ad; the reload that follows fills the field again.
                                    fullscreenOnBackPressForGoogle = null;
                                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                                    loadPreloadAdOnBackAd(activityContext);
                                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
                                    fullscreenOnBackPressForGoogle = null;
                                    loadPreloadAdOnBackAd(activityContext);
                                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load leaves the field as it was and does not retry, so the
                            // next back press takes the isFailed path.
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google onBackPress_interstitialAd");
                        }
                    });
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleOnBackPressPreloadAd: no ad id found");
        }
    }

    /**
     * Creates and stores a new Facebook interstitial before loading it, replacing any earlier one;
     * readiness is checked later with isAdLoaded.
     */
    public static void loadFacebookOnBackPressPreload(Activity activityObject, String fbAdIDForInterstital) {
        if (fbAdIDForInterstital != null && !fbAdIDForInterstital.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookOnBackPressPreload:-------> ");
            fullscreenOnBackPressForFacebook = new InterstitialAd(activityObject, fbAdIDForInterstital);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd:loadPreloadFacebookOnBackPress");
                    // Same order as the Google dismissal: reload for the next press, then finish
                    // the back action.
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                    loadPreloadAdOnBackAd(activityContext);
                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // The stored instance stays, but it reports not loaded, so the next back press
                    // takes the fallback path.
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook InterstitialAd");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook InterstitialAd");
                    AppManageUtils.showHintToastMessage(activityObject, "onAdLoaded:PreloadOnBackPress Facebook InterstitialAd");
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
            fullscreenOnBackPressForFacebook.loadAd(fullscreenOnBackPressForFacebook.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookOnBackPressPreload: no ad id found");
        }
    }
}
