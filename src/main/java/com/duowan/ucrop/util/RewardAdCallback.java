/*
 * The two outcomes RewardAdHelper reports for each rewarded ad it shows.
 */
package com.duowan.ucrop.util;

/**
 * Outcome of a rewarded ad: earned, or closed/failed without the reward.
 */
public interface RewardAdCallback {
    void onAdCompleted();

    void onAdCancelled();
}
