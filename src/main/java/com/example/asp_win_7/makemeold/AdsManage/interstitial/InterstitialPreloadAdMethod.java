/*
 * Preloads one full-screen interstitial from Google Mobile Ads or Facebook Audience Network into
 * static slots, shows it before the app moves to the next screen, then clears the used slot and
 * loads the next ad. loadInterstitialPreloadAdWithSequnce gets the next key from AdIDManage and
 * passes it to the loader for that network. showPreloadInterstitialAd shows whichever ad is ready,
 * tries the other network through a fallback key, or navigates at once. The static activity and
 * intent hold the latest show request, and the ad callbacks navigate with those values once the ad
 * closes or fails.
 */
package com.example.asp_win_7.makemeold.AdsManage.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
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

public class InterstitialPreloadAdMethod {

    private static final String TAG = "InterstitialPreloadAdMethod";

    /**
     * Set as soon as a Facebook load starts, before the ad is ready, so readiness is checked with
     * isAdLoaded() and not by a null check.
     */
    public static InterstitialAd fullscreenFacebookAd;
    /**
     * Only assigned from the load callback once the ad has loaded, so a non-null value is used as
     * the signal that a Google ad is ready to show.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd fullscreenGoogleAd;

    /**
     * Navigation target written by each show call; the dismiss, show-failure and load-failure
     * callbacks read these later, not the values captured when the ad was loaded.
     */
    public static Activity activityObject;
    public static Intent intentObject;


    /**
     * Does nothing when there is no ad model or the ad sequence is blank, and stops after logging
     * when preloading is not set to "1" or "2".
     */
    public static void loadInterstitialPreloadAdWithSequnce(final Activity objActivity) {

        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getAdSequence() != null && !MasterCommanAdClass.getMainAdModel().getAdSequence().trim().isEmpty()) {

            if (MasterCommanAdClass.getMainAdModel().getIsPreloadAds() != null && (MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("1") || MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("2"))) {

            } else {
                Log.e(TAG, "Normal Preload Ad : Off ");
                return;
            }

            String adKey = AdIDManage.getNextPreLoadInterstitialLoadAd(objActivity);


            // The order of these checks matters because contains() is a substring test: a key
            // containing "fs" also contains "f". Testing fs before f picks the fs Facebook id.
            // Google loads pass the whole key to the id lookup, while Facebook loads pass only the
            // enum name.
            if (adKey.contains(AdType.gs.name())) {
                String adId = AdIDManage.getGoogleInterstialADKeyID(objActivity, adKey);
                loadInterstitialGooglePreloadAd(objActivity, adId, adKey);

            } else if (adKey.contains(AdType.g.name())) {
                String adId = AdIDManage.getGoogleInterstialADKeyID(objActivity, adKey);
                loadInterstitialGooglePreloadAd(objActivity, adId, adKey);


            } else if (adKey.contains(AdType.fs.name())) {
                String adId = AdIDManage.getFacebookInterstitialAdKeyID(objActivity, AdType.fs.name());
                loadInterstitialFacebookPreloadAd(objActivity, adId, adKey);


            } else if (adKey.contains(AdType.f.name())) {
                String adId = AdIDManage.getFacebookInterstitialAdKeyID(objActivity, AdType.f.name());
                loadInterstitialFacebookPreloadAd(objActivity, adId, adKey);


            }


        }
    }

    /**
     * Stores the activity and intent first, because once an ad is shown the navigation happens
     * later in its dismiss or fail callback and not here.
     */
    public static void showPreloadInterstitialAd(final Activity objActivity, final Intent newIntent) {
        activityObject = objActivity;
        intentObject = newIntent;


        String adKey = AdIDManage.getShowPreLoadInterstitialLoadAd(objActivity);
        boolean isIncomingAd = false;
        // A preload value of "2" selects the "incoming ad" style: a dialog shows first and the ad
        // appears after a 750 ms delay. Any other value shows the ad immediately.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadAds() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadAds().equals("2")) {
            isIncomingAd = true;
        } else {
            isIncomingAd = false;
        }

        if (adKey.contains(AdType.g.name()) || adKey.contains(AdType.gs.name())) {
            if (fullscreenGoogleAd != null) {
                showGoogleFullScreenInterstitialAd(objActivity, isIncomingAd);

            } else {
                // When the primary network's ad is not ready, the fallback key decides the next
                // step. If it names the same network, the app navigates at once. If it names the
                // other network, that network's ad is shown if it is ready. For example, key "g"
                // with no Google ad and fallback "f" with a loaded Facebook ad shows the Facebook
                // ad.
                String adKeyOnFail = AdIDManage.getKeyOnInterstitialAdFail(adKey);
                if (adKeyOnFail.contains(AdType.g.name()) || adKeyOnFail.contains(AdType.gs.name())) {
                    MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);


                } else if (adKeyOnFail.contains(AdType.f.name()) || adKeyOnFail.contains(AdType.fs.name())) {
                    if (fullscreenFacebookAd != null && fullscreenFacebookAd.isAdLoaded()) {
                        showFacebookFullScreenInterstitialAd(objActivity, isIncomingAd);
                    } else {
                        MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);
                    }


                } else {
                    MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);
                }
            }
        } else if (adKey.contains(AdType.f.name()) || adKey.contains(AdType.fs.name())) {
            if (fullscreenFacebookAd != null && fullscreenFacebookAd.isAdLoaded()) {
                showFacebookFullScreenInterstitialAd(objActivity, isIncomingAd);
            } else {
                String adKeyOnFail = AdIDManage.getKeyOnInterstitialAdFail(adKey);
                if (adKeyOnFail.contains(AdType.g.name()) || adKeyOnFail.contains(AdType.gs.name())) {
                    if (fullscreenGoogleAd != null) {
                        showGoogleFullScreenInterstitialAd(objActivity, isIncomingAd);

                    } else {
                        MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);
                    }

                } else if (adKeyOnFail.contains(AdType.f.name()) || adKeyOnFail.contains(AdType.fs.name())) {
                    MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);


                } else {
                    MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);
                }
            }

        } else {
            MasterCommanAdClass.moveToNextActivityMain(objActivity, newIntent);
        }

        // Runs on every path, including after plain navigation, so a fresh preload is always
        // requested once a show attempt ends.
        loadNextFullInterstitialAd(objActivity, adKey, isIncomingAd);
    }


    /**
     * Assumes fullscreenGoogleAd is non-null; the callers only reach this after that check.
     */
    public static void showGoogleFullScreenInterstitialAd(final Activity objActivity, boolean isIncomingAd) {
        if (isIncomingAd) {
            MasterCommanAdClass.showIncomingAdDialog(objActivity);

            // The runnable uses the slot as it is after 750 ms, so anything that clears the slot
            // must run after this.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fullscreenGoogleAd.show(objActivity);
                    MasterCommanAdClass.dismissAdProgressDialog();
                }
            }, 750);
        } else {
            fullscreenGoogleAd.show(objActivity);
        }
    }

    /**
     * Assumes fullscreenFacebookAd is loaded; the callers check isAdLoaded() first.
     */
    public static void showFacebookFullScreenInterstitialAd(final Activity objActivity, boolean isIncomingAd) {
        if (isIncomingAd) {
            MasterCommanAdClass.showIncomingAdDialog(objActivity);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fullscreenFacebookAd.show();
                    MasterCommanAdClass.dismissAdProgressDialog();
                }
            }, 750);
        } else {
            fullscreenFacebookAd.show();
        }
    }

    /**
     * Clears the slot for the network named by adKey, not for the network that was actually shown
     * after a fallback. Then it starts the next load from the sequence.
     */
    public static void loadNextFullInterstitialAd(final Activity objActivity, final String adKey, boolean isIncomingAd) {

        if (isIncomingAd) {
            // This runnable is posted after the delayed show runnable with the same 750 ms delay
            // on the same thread's looper, so the show call reads the slot before it is nulled
            // here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adKey.contains(AdType.g.name()) || adKey.contains(AdType.gs.name())) {
                        fullscreenGoogleAd = null;
                    } else if (adKey.contains(AdType.f.name()) || adKey.contains(AdType.fs.name())) {
                        fullscreenFacebookAd = null;
                    }
                    loadInterstitialPreloadAdWithSequnce(objActivity);
                }
            }, 750);
        } else {

            if (adKey.contains(AdType.g.name()) || adKey.contains(AdType.gs.name())) {
                fullscreenGoogleAd = null;
            } else if (adKey.contains(AdType.f.name()) || adKey.contains(AdType.fs.name())) {
                fullscreenFacebookAd = null;
            }
            loadInterstitialPreloadAdWithSequnce(objActivity);
        }

    }

    public static void loadInterstitialGooglePreloadAd(final Activity objActivity, String adId, final String adKey) {
        // A null or blank id only logs. The Google slot keeps its current value and no fallback
        // load is tried.
        if (adId != null && !adId.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialGooglePreloadAd:-------> ");
            // The load is asynchronous. fullscreenGoogleAd stays as it was until onAdLoaded runs,
            // so a show request made in the meantime takes the fallback path.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(objActivity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded:loadInterstitialGooglePreloadAd Google InterstitialAd");
                    AppManageUtils.showHintToastMessage(objActivity, "onAdLoaded:Preload Google InterstitialAd");
                    fullscreenGoogleAd = interstitialAd;

                    // The callback is attached right after the ad is stored, so the ad has it
                    // whenever it is later shown. Both the dismiss and the show-failure paths
                    // reset the timing state and then continue to the stored intent.
                    fullscreenGoogleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent: Google InterstitialAd");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(objActivity);
                            MasterCommanAdClass.moveToNextActivityMain(activityObject, intentObject);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(objActivity);
                            MasterCommanAdClass.moveToNextActivityMain(activityObject, intentObject);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent: Google InterstitialAd");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    MasterCommanAdClass.setLoadClickAdInTimeBase(objActivity);
                    // On a load failure the work passes to the failure-sequence loader, which gets
                    // the key that failed and the most recently stored intent.
                    AdFailMethod.loadInterstitialPreloadFailAdWithSequnce(objActivity, intentObject, adKey);
                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google InterstitialAd");
                }
            });


        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialGooglePreloadAd: no ad id found");


        }


    }

    public static void loadInterstitialFacebookPreloadAd(final Activity objActivity, String adId, final String adKey) {
        if (adId != null && !adId.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialFacebookPreloadAd:-------> ");
            // Replaces any previous Facebook ad object right away, even before this load succeeds
            // or fails.
            fullscreenFacebookAd = new InterstitialAd(objActivity, adId);

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd");
                    MasterCommanAdClass.setLoadClickAdInTimeBase(objActivity);
                    // Navigation uses the activity and intent from the latest
                    // showPreloadInterstitialAd call, not objActivity from load time.
                    MasterCommanAdClass.moveToNextActivityMain(activityObject, intentObject);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    MasterCommanAdClass.setLoadClickAdInTimeBase(objActivity);
                    // Like the Google load failure, this resets the timing state and passes the
                    // failed key to the failure-sequence loader. The unloaded ad object stays in
                    // the slot, and isAdLoaded() keeps it from being shown.
                    AdFailMethod.loadInterstitialPreloadFailAdWithSequnce(objActivity, intentObject, adKey);
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook InterstitialAd");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only logs and shows a hint; readiness is checked later through isAdLoaded()
                    // on the stored object.
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook InterstitialAd");
                    AppManageUtils.showHintToastMessage(objActivity, "onAdLoaded:Preload Facebook InterstitialAd");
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

            // The listener is attached through the load configuration, so every callback above
            // belongs to this single load of this ad object.
            fullscreenFacebookAd.loadAd(
                    fullscreenFacebookAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());


        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialFacebookPreloadAd: no ad id found");

        }


    }


}
