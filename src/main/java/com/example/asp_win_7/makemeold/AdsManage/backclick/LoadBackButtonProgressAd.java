/*
 * Loads the first back-press interstitial on demand while an incoming-ad dialog is shown.
 * loadBackButtonInterstitialAd reads the configured key from AdIDManage, turns it into a Google or
 * Facebook unit id and passes both to a loader. The key is kept so that a load error can hand it
 * to LoadAdOnFailBackButtonAd.showAdAfterFailOnBackPress for one fallback attempt. The loaders
 * share the 30-second timer and the disconnnectedAdonBackPress flag with that fallback class. A
 * timeout, dismissal, show error or failed lifecycle check finishes the activity through
 * BackButtonGeneralClass.onBackButtonClick.
 */
package com.example.asp_win_7.makemeold.AdsManage.backclick;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadBackButtonProgressAd {
    private static final String TAG = "LoadBackButtonProgressAd";


    /*
     *load  backbutton interstitial ads
     */
    public static void loadBackButtonInterstitialAd(Activity activityContext) {
        // A key containing "gs" or "g" goes to Google with the full key, and a key exactly equal
        // to "f" or "fs" goes to Facebook. Any other key finishes the activity with no dialog and
        // no ad.
        String AdId = AdIDManage.getFullscreenAdSequenceOnBackPress(activityContext);
        if (AdId.contains(AdType.gs.name())) {
            loadGoogleInterstitialOnBackPress(activityContext, AdIDManage.getGoogleInterstialADKeyID(activityContext, AdId), AdId);
        } else if (AdId.contains(AdType.g.name())) {
            loadGoogleInterstitialOnBackPress(activityContext, AdIDManage.getGoogleInterstialADKeyID(activityContext, AdId), AdId);
        } else if (AdId.equals(AdType.f.name())) {
            loadFacebookInterstitialOnBackPress(activityContext,
                    AdIDManage.getFacebookInterstitialAdKeyID(activityContext, AdType.f.name()), AdId);
        } else if (AdId.equals(AdType.fs.name())) {
            loadFacebookInterstitialOnBackPress(activityContext, AdIDManage
                    .getFacebookInterstitialAdKeyID(activityContext, AdType.fs.name()), AdId);
        } else {
            BackButtonGeneralClass.onBackButtonClick(activityContext);
        }
    }

    /*
     *load Google interstitial backButton AD
     */
    public static void loadGoogleInterstitialOnBackPress(final Activity activityObj, String adId, final String adKey) {
        // A null or blank id skips the dialog and the timer and finishes the activity at once.
        // Otherwise the dialog is shown before the timer starts.
        if (adId != null && !adId.trim().isEmpty()) {
            MasterCommanAdClass.showIncomingAdDialog(activityObj);
            // The flag is cleared and any earlier timer is cancelled before a new one is stored in
            // the shared field, which the fallback loaders also replace.
            BackButtonGeneralClass.disconnnectedAdonBackPress = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            // 30000 ms in total with a 1000 ms tick. onTick only logs whole seconds, so 15999 ms
            // shows as 15.
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long timeLeft = millisUntilFinished / 1000;
                    AppManageUtils.showHintLogMessage(TAG, "loadGoogle onTick: " + timeLeft);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // A true flag stops onAdLoaded from showing an ad that arrives after the
                    // activity has already been finished here.
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        BackButtonGeneralClass.onBackButtonClick(activityObj);
                        BackButtonGeneralClass.disconnnectedAdonBackPress = true;
                    }
                }
            }.start();
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activityObj, adId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google InterstitialAd");
                    // The timer is cancelled before the ad is prepared and shown, so a timeout
                    // cannot finish the activity mid-show.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent: Google InterstitialAd");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            BackButtonGeneralClass.onBackButtonClick(activityObj);
                        }


                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError interstitialAd) {
                            // Unlike a dismissal, a show failure here finishes the activity
                            // without recording the time base.
                            super.onAdFailedToShowFullScreenContent(interstitialAd);
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                            MasterCommanAdClass.dismissAdProgressDialog();
                            BackButtonGeneralClass.onBackButtonClick(activityObj);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "onAdShowedFullScreenContent: Google InterstitialAd");
                        }
                    });
                    // The ad is skipped when the timer already finished the activity. When
                    // checkLifecycle returns false, the activity is finished without showing the
                    // ad.
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        if (MasterCommanAdClass.checkLifecycle()) {
                            interstitialAd.show(activityObj);
                        } else {
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            BackButtonGeneralClass.onBackButtonClick(activityObj);
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google InterstitialAd");
                    // This attempt's timer is stopped, then the original key, not the unit id, is
                    // passed on so AdIDManage can map it to the next key. The dialog is not closed
                    // here; the fallback paths close it.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    LoadAdOnFailBackButtonAd.showAdAfterFailOnBackPress(activityObj, adKey);
                }
            });
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleInterstitialOnBackPress: no ad id found");
            BackButtonGeneralClass.onBackButtonClick(activityObj);
        }
    }

    /*
     *load facebook interstitial backButton AD
     */
    public static void loadFacebookInterstitialOnBackPress(final Activity activityObject, String adId, final String adKey) {
        if (adId != null && !adId.trim().isEmpty()) {
            // The Facebook loader mirrors the Google one: the dialog, flag reset and shared timer
            // come first, and the ad is built only after that.
            MasterCommanAdClass.showIncomingAdDialog(activityObject);
            BackButtonGeneralClass.disconnnectedAdonBackPress = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long timeLeft = millisUntilFinished / 1000;
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebook onTick: " + timeLeft);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        // The flag is set before finishing; either way, a late onAdLoaded sees
                        // true and shows nothing.
                        BackButtonGeneralClass.disconnnectedAdonBackPress = true;
                        BackButtonGeneralClass.onBackButtonClick(activityObject);
                    }
                }
            }.start();

            final com.facebook.ads.InterstitialAd facebookInterstitialAd = new com.facebook.ads.InterstitialAd(activityObject, adId);
            InterstitialAdListener facebookListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd");
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObject);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    BackButtonGeneralClass.onBackButtonClick(activityObject);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook InterstitialAd");
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // A Facebook error passes adKey to the fallback with the timer already stopped
                    // and the dialog still open.
                    LoadAdOnFailBackButtonAd.showAdAfterFailOnBackPress(activityObject, adKey);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook InterstitialAd");
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // As in the Google loader, a timeout that already fired means the loaded ad is
                    // dropped.
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        if (MasterCommanAdClass.checkLifecycle()) {
                            facebookInterstitialAd.show();
                        } else {
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObject);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            BackButtonGeneralClass.onBackButtonClick(activityObject);
                        }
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
            // loadAd returns immediately, and every outcome is handled in facebookListener.
            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(facebookListener)
                            .build());
        } else {
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookInterstitialOnBackPress: no ad id found");
            BackButtonGeneralClass.onBackButtonClick(activityObject);
        }
    }
}
