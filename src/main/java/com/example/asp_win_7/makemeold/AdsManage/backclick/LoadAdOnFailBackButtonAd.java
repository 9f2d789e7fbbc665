/*
 * Runs the single fallback attempt after a back-press interstitial fails. It maps the failed ad
 * key to the next key and loads that Google or Facebook interstitial. Each loader arms the shared
 * 30-second MasterCommanAdClass.adCloseCountDownTimer and clears
 * BackButtonGeneralClass.disconnnectedAdonBackPress, and whichever comes first, the load callback
 * or the timer, decides the outcome. Every outcome, whether dismissal, load error, show error,
 * failed lifecycle check or timeout, ends in BackButtonGeneralClass.onBackButtonClick. None of
 * these handlers calls showAdAfterFailOnBackPress again, so the chain stops after this one retry.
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
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadAdOnFailBackButtonAd {
    private static final String TAG = "LoadAdOnFailBackButtonAd";

    public static void showAdAfterFailOnBackPress(Activity activityContext, String adID) {
        // adID is the key of the ad that just failed. A null or blank result means there is no
        // fallback and leads to the outer else branch.
        String onFailLoadAdKey = AdIDManage.getKeyOnInterstitialAdFail(adID);
        Log.e(TAG, "showOnFailAd Fail AD: " + adID + "  Load New Ad: " + onFailLoadAdKey);
        AppManageUtils.showHintToastMessage(activityContext, "showOnFailAd Fail AD: " + adID + "  Load New Ad: " + onFailLoadAdKey);
        if (onFailLoadAdKey != null && !onFailLoadAdKey.trim().isEmpty()) {
            // AdType names equal the enum constant names, so a key containing "gs" also contains
            // "g". Both Google branches pass the full key to the same loader.
            if (onFailLoadAdKey.contains(AdType.gs.name())) {
                loadGoogleInterstitialAdOnFail(activityContext,
                        AdIDManage.getGoogleInterstialADKeyID(activityContext, onFailLoadAdKey));
            } else if (onFailLoadAdKey.contains(AdType.g.name())) {
                loadGoogleInterstitialAdOnFail(activityContext,
                        AdIDManage.getGoogleInterstialADKeyID(activityContext, onFailLoadAdKey));
            } else if (onFailLoadAdKey.equals(AdType.f.name())) {
                loadFacebookInterstitialAdOnFail(activityContext,
                        AdIDManage.getFacebookInterstitialAdKeyID(activityContext, AdType.f.name()));
            } else if (onFailLoadAdKey.equals(AdType.fs.name())) {
                loadFacebookInterstitialAdOnFail(activityContext, AdIDManage.getFacebookInterstitialAdKeyID(activityContext, AdType.fs.name()));
            } else {
                // any other left
                MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                // The timer is cancelled so that its onFinish cannot call onBackButtonClick a
                // second time.
                MasterCommanAdClass.dismissAdProgressDialog();
                MasterCommanAdClass.cancelAdCloseCountDownTimer();
                BackButtonGeneralClass.onBackButtonClick(activityContext);
            }
        } else {
            //next ad not found
            MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
            // This ends the same way as the unknown-type branch: the time base is recorded, the
            // dialog is closed, the timer is stopped and the activity is finished.
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            BackButtonGeneralClass.onBackButtonClick(activityContext);
        }
    }


    /**
     * Loads the fallback Facebook interstitial for adId. This method never calls
     * showIncomingAdDialog; it only closes the dialog through dismissAdProgressDialog on each
     * outcome.
     */
    public static void loadFacebookInterstitialAdOnFail(final Activity activityObj, String adId) {
        if (adId != null && !adId.trim().isEmpty()) {
            // Cleared before the timer is armed, so a true value left by an earlier timeout does
            // not suppress this ad.
            BackButtonGeneralClass.disconnnectedAdonBackPress = false;
            // Any timer left from the failed first attempt is cancelled before the shared
            // reference is replaced, so only one timeout stays live.
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
            // The timer runs 30000 ms and ticks every 1000 ms. onTick only logs whole seconds
            // left, for example 29400 / 1000 = 29.
            MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(30000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long timeLeft = millisUntilFinished / 1000;
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebookInterstitialAdOnFail onTick: " + timeLeft);
                }

                @Override
                public void onFinish() {
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // The flag is set after finishing, so an ad that loads late is dropped by
                    // onAdLoaded instead of being shown over a finished activity.
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        BackButtonGeneralClass.onBackButtonClick(activityObj);
                        BackButtonGeneralClass.disconnnectedAdonBackPress = true;
                    }
                }
            }.start();
            // The ad is created only after the timer is running, so a slow load is still bounded
            // by the 30 seconds.
            final InterstitialAd facebookInterstitialAd = new InterstitialAd(activityObj, adId);
            InterstitialAdListener facebookListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d(TAG, "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d(TAG, "onInterstitialDismissed: Facebook InterstitialAd");
                    // The time base is recorded on dismissal and on every failure path in this
                    // class, but not on timeout.
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    BackButtonGeneralClass.onBackButtonClick(activityObj);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A fallback failure ends the flow here; no further key is requested.
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebookInterstitialAdOnFail onError: Facebook InterstitialAd");
                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                    MasterCommanAdClass.dismissAdProgressDialog();
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    BackButtonGeneralClass.onBackButtonClick(activityObj);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "loadFacebookInterstitialAdOnFail onAdLoaded: Facebook InterstitialAd");
                    // Once the timer is cancelled, only this callback or the later dismiss or
                    // error callback decides the outcome.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    // The flag is true only when the timer already fired and finished the
                    // activity; in that case the loaded ad is discarded.
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        // When checkLifecycle returns false, the ad is not shown. The activity is
                        // finished with the same bookkeeping as a dismissal.
                        if (MasterCommanAdClass.checkLifecycle()) {
                            facebookInterstitialAd.show();
                        } else {
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityObj);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            BackButtonGeneralClass.onBackButtonClick(activityObj);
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
            // loadAd returns at once, and every result arrives through facebookListener.
            facebookInterstitialAd.loadAd(
                    facebookInterstitialAd.buildLoadAdConfig()
                            .withAdListener(facebookListener)
                            .build());

        } else {
            // A blank id finishes the activity without touching the timer or the dialog.
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookInterstitialAdOnFail: no ad id found");
            BackButtonGeneralClass.onBackButtonClick(activityObj);
        }

    }


    /**
     * Google counterpart of loadFacebookInterstitialAdOnFail, with the same timer and flag
     * handling. adId is the unit id resolved from the fallback key.
     */
    public static void loadGoogleInterstitialAdOnFail(final Activity activityContext, String adId) {
        if (adId != null && !adId.trim().isEmpty()) {

            BackButtonGeneralClass.disconnnectedAdonBackPress = false;
            MasterCommanAdClass.cancelAdCloseCountDownTimer();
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
                    if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                        BackButtonGeneralClass.onBackButtonClick(activityContext);
                        BackButtonGeneralClass.disconnnectedAdonBackPress = true;
                    }
                }
            }.start();
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activityContext, adId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The callback is attached before show, so that dismissal or a show
                            // failure reaches onBackButtonClick.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    AppManageUtils.showHintLogMessage(TAG, "loadGoogleInterstitialAdOnFail onAdDismissedFullScreenContent: Google InterstitialAd");
                                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                                    MasterCommanAdClass.dismissAdProgressDialog();
                                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                                }


                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError interstitialAd) {
                                    // A show failure after a successful load also ends the flow
                                    // and records the time base, just as a dismissal does.
                                    super.onAdFailedToShowFullScreenContent(interstitialAd);
                                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToShowFullScreenContent: Google InterstitialAd");
                                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                                    MasterCommanAdClass.dismissAdProgressDialog();
                                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "onAdShowedFullScreenContent: Google InterstitialAd");
                                }
                            });
                            AppManageUtils.showHintLogMessage(TAG, "loadGoogleInterstitialAdOnFail onAdLoaded: Google InterstitialAd");
                            // The timer is cancelled on load, so from here on the timeout no
                            // longer ends the flow.
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            if (!BackButtonGeneralClass.disconnnectedAdonBackPress) {
                                if (MasterCommanAdClass.checkLifecycle()) {
                                    interstitialAd.show(activityContext);
                                } else {
                                    MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                                    MasterCommanAdClass.dismissAdProgressDialog();
                                    BackButtonGeneralClass.onBackButtonClick(activityContext);
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppManageUtils.showHintLogMessage(TAG, "loadGoogleInterstitialAdOnFail onAdFailedToLoad: Google InterstitialAd");
                            // A load failure here is final: the timer is stopped and the activity
                            // finished, with no other network tried.
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                            MasterCommanAdClass.dismissAdProgressDialog();
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            BackButtonGeneralClass.onBackButtonClick(activityContext);
                        }
                    });
        } else {

            // With no id, the activity is finished at once and no timer is created.
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleInterstitialAdOnFail: no ad id found");
            BackButtonGeneralClass.onBackButtonClick(activityContext);
        }
    }
}
