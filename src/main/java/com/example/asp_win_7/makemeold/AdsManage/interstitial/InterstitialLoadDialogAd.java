/*
 * Shows a full-screen interstitial ad from Google or Facebook before moving on to the next screen,
 * picking the network from the next entry of an ad sequence. The sequence method first reuses an
 * ad kept from an earlier load. If there is none, it starts a load that may show an incoming-ad
 * dialog and always runs a 30-second countdown. Dismissal, a failure to show, or the end of the
 * countdown leads to MasterCommanAdClass.moveToNextActivityMain with the stored intent, while load
 * errors are handed to AdFailMethod. State is shared through the static fields here and through
 * the flag and timer in MasterCommanAdClass, so each new load resets the flag and cancels the
 * previous timer.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadDialogAd {

    private static final String TAG = "InterstitialLoadDialogAd";
    /**
     * Holds a Google ad that loaded after the countdown had expired, or while checkLifecycle
     * failed, so the next sequence call can show it at once; it is cleared when that ad is
     * dismissed or fails to show.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleFullscreenAd;
    /**
     * Holds a Facebook ad that could not be shown when it loaded, for reuse by the next sequence
     * call; it is cleared on dismissal.
     */
    public static com.facebook.ads.InterstitialAd facebookFullscreenAd;
    public static Activity activityObject;
    /**
     * The callbacks below read this field when they fire, not the value it had when the load
     * began, so a later sequence call changes where a pending load navigates.
     */
    public static Intent intnetObject;

    /**
     * Reads the next sequence entry and routes on which ad type name it contains; isFromsplash is
     * passed on, and a true value skips the incoming-ad dialog.
     */
    public static void loadInterstitialSequnceAdWithDialog(Activity mainActivityObject, Intent intnetObject, boolean isFromsplash) {
        InterstitialLoadDialogAd.activityObject = mainActivityObject;
        InterstitialLoadDialogAd.intnetObject = intnetObject;

        String adTypeSequence = AdIDManage.getNextInterstitialAdSeq(mainActivityObject);

        // Longer names are tested first because contains would also match the shorter one; an
        // entry containing fs contains f as well, and since the Facebook branches fetch the key
        // with the fixed name fs or f, this order decides which key is used.
        if (adTypeSequence.contains(AdType.gs.name())) {

            // A kept ad is shown only when checkLifecycle passes; the method then returns at once,
            // and the ad's full-screen callback later clears the field and navigates.
            if (googleFullscreenAd != null && MasterCommanAdClass.checkLifecycle()) {
                googleFullscreenAd.show(mainActivityObject);
                return;
            } else {
                loadInterstitialForGoogle(mainActivityObject, AdIDManage.getGoogleInterstialADKeyID(mainActivityObject, adTypeSequence), adTypeSequence, isFromsplash);
            }

        } else if (adTypeSequence.contains(AdType.g.name())) {

            if (googleFullscreenAd != null && MasterCommanAdClass.checkLifecycle()) {
                googleFullscreenAd.show(mainActivityObject);
                return;
            } else {
                loadInterstitialForGoogle(mainActivityObject, AdIDManage.getGoogleInterstialADKeyID(mainActivityObject, adTypeSequence), adTypeSequence, isFromsplash);
            }

        } else if (adTypeSequence.contains(AdType.fs.name())) {

            // Facebook reuse also requires isAdLoaded, on top of the null and lifecycle checks.
            if (facebookFullscreenAd != null && facebookFullscreenAd.isAdLoaded() && MasterCommanAdClass.checkLifecycle()) {
                facebookFullscreenAd.show();
                return;
            } else {
                // The key is looked up with the fixed name fs rather than the whole sequence
                // entry, which is still passed on as adKeyName for failure handling.
                loadInterstitialForFacebook(mainActivityObject, AdIDManage.getFacebookInterstitialAdKeyID(mainActivityObject, AdType.fs.name()), adTypeSequence, isFromsplash);
            }

        } else if (adTypeSequence.contains(AdType.f.name())) {

            if (facebookFullscreenAd != null && facebookFullscreenAd.isAdLoaded() && MasterCommanAdClass.checkLifecycle()) {
                facebookFullscreenAd.show();
                return;
            } else {
                loadInterstitialForFacebook(mainActivityObject, AdIDManage.getFacebookInterstitialAdKeyID(mainActivityObject, AdType.f.name()), adTypeSequence, isFromsplash);
            }

        } else {
            //next page intent call
            MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
        }
    }

    /**
     * isShowAds carries the caller's splash flag: when true, the incoming-ad dialog is skipped. A
     * null or blank id skips the load and navigates at once.
     */
    public static void loadInterstitialForGoogle(final Activity mainActivityObject, final String adId, final String adKeyName, final boolean isShowAds) {
        if (adId != null && !adId.trim().isEmpty()) {

            if (!isShowAds) {
                MasterCommanAdClass.showIncomingAdDialog(mainActivityObject);
            }

            // Resets the timeout marker, so a timeout from an earlier load does not stop this ad
            // from being shown.
            MasterCommanAdClass.disconnectedAd = false;

            //Show progress dialog untill AD CLOSE
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            // The old timer is cancelled before a new one is assigned, so only this load's
            // countdown can fire; onTick logs whole seconds left by integer division, so 29500 ms
            // logs 29.
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000) {

                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForGoogle onTick: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // Only a timeout that finds the flag clear navigates; setting the flag
                    // afterwards also makes a late onAdLoaded keep the ad rather than show it.
                    if (!MasterCommanAdClass.disconnectedAd) {
                        //timeout. Free Up the ADS. Move the next activity.
                        MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);

                        //mark AD loading disconnect
                        MasterCommanAdClass.disconnectedAd = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForGoogle:>>>>>> ");

            // The load is asynchronous, so this method returns before either callback below runs.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(mainActivityObject, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google InterstitialAd");

                    // The callback is attached before any show, so dismissal or a failure to show
                    // clears googleFullscreenAd and navigates, whether the ad is shown now or
                    // later from the stored field.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent: Google InterstitialAd");

                            googleFullscreenAd = null; //One Time show Ads Object.

                            // Called after a real dismissal only, not when showing fails.
                            MasterCommanAdClass.setLoadClickAdInTimeBase(mainActivityObject);

                            //Ads Dismiss means progress dialog dismiss and move next activity...
                            MasterCommanAdClass.dismissAdProgressDialog();
                            MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                            googleFullscreenAd = null;
                            MasterCommanAdClass.dismissAdProgressDialog();
                            MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent: Google InterstitialAd");
                        }

                    });

                    // Shows at once only if the countdown has not expired and checkLifecycle
                    // passes, and cancels the timer first so it cannot dismiss the dialog and
                    // navigate while the ad is on screen; otherwise the ad is kept for the next
                    // sequence call and nothing navigates here.
                    if (!MasterCommanAdClass.disconnectedAd && MasterCommanAdClass.checkLifecycle()) {
                        MasterCommanAdClass.cancelAdCloseCountDownTimer();
                        interstitialAd.show(mainActivityObject);
                    } else {
                        googleFullscreenAd = interstitialAd;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google InterstitialAd");

                    // Stops the countdown so it cannot later dismiss the dialog and navigate on
                    // its own.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();

                    //Cancel the count down and fall back to the failure handling at once
                    AdFailMethod.showAdOnFullscreenFail(mainActivityObject, intnetObject, adKeyName);
                }

            });

        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForGoogle: no ad id found");
            //next page intent call
            MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
        }
    }

    /**
     * Same flow as the Google method but using the Facebook SDK; isFromSplashScreen true skips the
     * incoming-ad dialog, and a null or blank id navigates at once.
     */
    public static void loadInterstitialForFacebook(final Activity mainActivityObject, final String adId, final String adKeyName, final boolean isFromSplashScreen) {
        if (adId != null && !adId.trim().isEmpty()) {

            if (!isFromSplashScreen) {
                MasterCommanAdClass.showIncomingAdDialog(mainActivityObject);
            }

            MasterCommanAdClass.disconnectedAd = false;

            //Show progress dialog untill AD CLOSE
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000) {

                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForFacebook onTick: " + millisUntilFinished / 1000);
                }

                // Unlike the Google timer, this one sets disconnectedAd and navigates on every
                // finish without checking the flag first.
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    //mark AD loading disconnect
                    MasterCommanAdClass.disconnectedAd = true;

                    MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);

                }
            }.start();

            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForFacebook:>>>>>> ");

            // A new ad object is created on each call and captured by the listener; it is stored
            // in facebookFullscreenAd only when it cannot be shown at load time.
            final com.facebook.ads.InterstitialAd interstitialFacebookAd = new com.facebook.ads.InterstitialAd(mainActivityObject, adId);

            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd");

                    // Clearing the field means a later sequence call loads a fresh ad instead of
                    // trying to show this one again.
                    facebookFullscreenAd = null; //One Time show Ads Object.

                    MasterCommanAdClass.setLoadClickAdInTimeBase(mainActivityObject);

                    //Ads Dismiss means progress dialog dismiss and move next activity...
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook InterstitialAd");

                    // Cancelling the countdown first means it cannot dismiss the dialog and
                    // navigate after the failure has been handed to AdFailMethod.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();

                    AdFailMethod.showAdOnFullscreenFail(mainActivityObject, intnetObject, adKeyName);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook InterstitialAd");

                    // Same rule as the Google path: show now only before the timeout and when
                    // checkLifecycle passes, otherwise keep the ad for the next sequence call.
                    if (!MasterCommanAdClass.disconnectedAd && MasterCommanAdClass.checkLifecycle()) {
                        MasterCommanAdClass.cancelAdCloseCountDownTimer();
                        interstitialFacebookAd.show();
                    } else {
                        facebookFullscreenAd = interstitialFacebookAd;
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

            // The listener is bound through the load config, so every callback above comes from
            // this loadAd call.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialFacebookAd.buildLoadAdConfig().withAdListener(adListener).build();
            interstitialFacebookAd.loadAd(loadAdConfig);

        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadInterstitialForFacebook: no ad id found");
            //next page intent call
            MasterCommanAdClass.moveToNextActivityMain(mainActivityObject, intnetObject);
        }
    }

}
