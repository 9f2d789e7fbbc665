/*
 * Bridges RewardListeners' single boolean result to RewardAdCallback's two methods.
 */
package com.duowan.ucrop.util;

import android.app.Activity;

import com.example.asp_win_7.makemeold.AdsManage.reward.RewardListeners;

/**
 * Shows the app's rewarded ad (rewarded or rewarded interstitial, as the ad config says) and
 * reports whether the reward was earned.
 */
public class RewardAdHelper {

    public static void showRewardAd(Activity activity, RewardAdCallback callback) {
        // The listener is set before the ad is shown so that this show's result reaches this
        // callback: true calls onAdCompleted, false calls onAdCancelled.
        RewardListeners.setRewardedVideoAdListener(isComplated -> {
            if (isComplated) {
                callback.onAdCompleted();
            } else {
                callback.onAdCancelled();
            }
        });
        RewardListeners.showRewardOrRewardInterstitialAd(activity);
    }
}
