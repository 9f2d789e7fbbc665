/*
 * Loads a Google Mobile Ads rewarded or rewarded-interstitial ad, shows it as soon as it arrives,
 * and reports through one static listener whether the user earned the reward. Each load method
 * shows a waiting dialog from MasterCommanAdClass, closes it when the ad loads, and then shows the
 * ad. The earned flag lives in the static MasterCommanAdClass.rewardVideoAdComplate: the reward
 * callback sets it true, a show failure sets it false, and the dismiss callback passes its current
 * value to the listener. When loading fails, control goes to RewardAdFailMethod with the caller's
 * fail ad type, not to the listener.
 */
package com.example.asp_win_7.makemeold.AdsManage.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardAdMethod {
    private static final String TAG = "RewardAdMethod";

    /**
     * Static, so one listener serves every load; the callbacks read this field when they fire, so
     * a listener set later also receives the result of an ad already in flight.
     */
    public static RewardVideoAdListener rewardedVideoAdListener;

    public static void setRewardedVideoAdListener(RewardVideoAdListener listener) {
        rewardedVideoAdListener = listener;
    }

    /**
     * failAdType is not used for this load; it is only handed to RewardAdFailMethod if the ad
     * fails to load.
     */
    public static void loadAdmobRewardVideoAd(final Activity activity, String admobRewardedAdId, String failAdType) {
        // A null or blank ID returns before any dialog or load, and the listener is not called, so
        // the caller gets no result at all.
        if (admobRewardedAdId == null || admobRewardedAdId.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadAdmobRewardVideoAd: no ad id found");
            return;
        }

        // The dialog stays up during the network load and is closed in onAdLoaded just before the
        // ad is shown.
        MasterCommanAdClass.showIncomingAdDialog(activity);
        RewardedAd.load(activity, admobRewardedAdId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            // On load of an ad
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // Print LogMassage
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google RewardedAd");

                // Registered before show() so that show-failure and dismissal events for this ad
                // reach the listener.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d(TAG, "Ad failed to show.");
                        // A failed show reports false directly and also clears the flag, whatever
                        // an earlier ad left in it.
                        MasterCommanAdClass.rewardVideoAdComplate = false;
                        rewardedVideoAdListener.onVideoRewardAdComplate(false);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.");
                        // call reward ad callback
                        MasterCommanAdClass.dismissAdProgressDialog();
                        // Reports the flag as it stands at dismissal, which is true when
                        // onUserEarnedReward has set it during this or an earlier ad.
                        rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                    }
                });

                //call dissmess dialog from here
                MasterCommanAdClass.dismissAdProgressDialog();

                // Show the Reward.
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        AppManageUtils.showHintLogMessage(TAG, "onUserEarnedReward: true");
                        // Only records the reward; the listener is told later, when the ad is
                        // dismissed.
                        MasterCommanAdClass.rewardVideoAdComplate = true;
                    }
                });
            }

            // On failed to load an ad
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Print LogMassage
                AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google RewardedAd");
                // call fail method
                RewardAdFailMethod.showRewardAdOnFail(activity, failAdType);
            }
        });
    }

    /**
     * Same load, show and report flow as loadAdmobRewardVideoAd, but for a rewarded interstitial
     * built with an AdManagerAdRequest.
     */
    public static void loadRewardInterstitialAd(final Activity activity, String googleRewardedInterstitialAdId, String failAdType) {
        if (googleRewardedInterstitialAdId == null || googleRewardedInterstitialAdId.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadAdmobRewardVideoAd: no ad id found");
            return;
        }

        MasterCommanAdClass.showIncomingAdDialog(activity);
        RewardedInterstitialAd.load(activity, googleRewardedInterstitialAdId,
                new AdManagerAdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    // On load of an ad
                    @Override
                    public void onAdLoaded(@NonNull final RewardedInterstitialAd ad) {
                        AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google RewardedAd");

                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d(TAG, "Ad failed to show.");
                                MasterCommanAdClass.rewardVideoAdComplate = false;
                                rewardedVideoAdListener.onVideoRewardAdComplate(false);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad was dismissed.");
                                // call reward ad callback
                                MasterCommanAdClass.dismissAdProgressDialog();
                                rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                            }
                        });

                        //call dissmess dialog from here
                        MasterCommanAdClass.dismissAdProgressDialog();

                        // Show the ad.
                        ad.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                AppManageUtils.showHintLogMessage(TAG, "onUserEarnedRewardInterstitial: true");
                                MasterCommanAdClass.rewardVideoAdComplate = true;
                            }
                        });
                    }

                    // On failed to load an ad
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Print LogMassage
                        AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google RewardedInterstitialAd");
                        // Load failures here use the rewarded-interstitial fail handler rather
                        // than the rewarded-video one.
                        RewardAdFailMethod.showRewardInterstitialAdOnFail(activity, failAdType);
                    }
                });
    }

    //Reward Video Ad Interface
    public interface RewardVideoAdListener {
        /**
         * isComplate is true when the flag was set by a reward callback and false after a show
         * failure.
         */
        void onVideoRewardAdComplate(boolean isComplate);
    }
}
