/*
 * Chooses between a rewarded video and a rewarded interstitial from the ad model and relays the
 * result to the app's own static listener. showRewardOrRewardInterstitialAd reads a selector from
 * AdIDManage: "0" picks a rewarded video and "1" a rewarded interstitial. A per-format sequence
 * value must then be AdType.g or AdType.gs to pick the ad ID. For those cases it installs a bridge
 * listener on RewardAdMethod and starts the load; a missing model or flag, an unknown selector or
 * an unknown sequence reports false at once.
 */
package com.example.asp_win_7.makemeold.AdsManage.reward;

import android.app.Activity;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;

public class RewardListeners {

    /**
     * May be null: every call site checks it first, so with no listener set, results are simply
     * dropped.
     */
    public static RewardVideoAdCompleteListener rewardedVideoAdListener;

    public static void setRewardedVideoAdListener(RewardVideoAdCompleteListener listener) {
        RewardListeners.rewardedVideoAdListener = listener;
    }

    //Reward Video Ad Interface
    public interface RewardVideoAdCompleteListener {
        void onVideoRewardAdComplated(boolean isComplated);
    }

    public static void showRewardOrRewardInterstitialAd(Activity activity) {
        // Both show flags must be non-null, whatever their values, before any selector is read;
        // otherwise the outer else reports false.
        if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getShowReward() != null && MasterCommanAdClass.getMainAdModel().getShowRewardInterstitial() != null) {
            String rewardOrRewardInterstialAdSelection = AdIDManage.getRewardOrRewardInterstialAdSequnce(activity);

            if (rewardOrRewardInterstialAdSelection.equals("0")) {
                String getRewardAdSequnce = AdIDManage.getRewardAdSequnceForVideoAd(activity);

                if (getRewardAdSequnce.equals(AdType.g.name())) {
                    // The bridge is installed before the load starts so RewardAdMethod's callbacks
                    // have a target; it reads this class's listener only when a result arrives.
                    RewardAdMethod.setRewardedVideoAdListener(new RewardAdMethod.RewardVideoAdListener() {
                        @Override
                        public void onVideoRewardAdComplate(boolean isRewardAdComplate) {
                            if (rewardedVideoAdListener != null) {
                                rewardedVideoAdListener.onVideoRewardAdComplated(isRewardAdComplate);
                            }
                        }
                    });

                    // The sequence name (for example "g") is passed as failAdType, so a load
                    // failure goes to the fail handler keyed by the same type.
                    RewardAdMethod.loadAdmobRewardVideoAd(activity, AdIDManage.getAdmobRewardVideoAdID(activity, AdType.g.name()), getRewardAdSequnce);

                } else if (getRewardAdSequnce.equals(AdType.gs.name())) {
                    RewardAdMethod.setRewardedVideoAdListener(new RewardAdMethod.RewardVideoAdListener() {
                        @Override
                        public void onVideoRewardAdComplate(boolean isRewardAdComplate) {
                            if (rewardedVideoAdListener != null) {
                                rewardedVideoAdListener.onVideoRewardAdComplated(isRewardAdComplate);
                            }
                        }
                    });

                    RewardAdMethod.loadAdmobRewardVideoAd(activity, AdIDManage.getAdmobRewardVideoAdID(activity, AdType.gs.name()), getRewardAdSequnce);

                } else {
                    // A sequence that is neither g nor gs ends the request with false, without
                    // showing a dialog or loading anything.
                    if (rewardedVideoAdListener != null) {
                        rewardedVideoAdListener.onVideoRewardAdComplated(false);
                    }
                }

            } else if (rewardOrRewardInterstialAdSelection.equals("1")) {
                String getRewardInterstitialAdSequnce = AdIDManage.getRewardInterstitialAdSequnce(activity);

                if (getRewardInterstitialAdSequnce.equals(AdType.g.name())) {
                    RewardAdMethod.setRewardedVideoAdListener(new RewardAdMethod.RewardVideoAdListener() {
                        @Override
                        public void onVideoRewardAdComplate(boolean isRewardAdComplate) {
                            if (rewardedVideoAdListener != null) {
                                rewardedVideoAdListener.onVideoRewardAdComplated(isRewardAdComplate);
                            }
                        }
                    });

                    // The rewarded-interstitial path mirrors the video path but takes its ID from
                    // getRewardInterstialAdID and loads through loadRewardInterstitialAd.
                    RewardAdMethod.loadRewardInterstitialAd(activity, AdIDManage.getRewardInterstialAdID(activity, AdType.g.name()), getRewardInterstitialAdSequnce);

                } else if (getRewardInterstitialAdSequnce.equals(AdType.gs.name())) {
                    RewardAdMethod.setRewardedVideoAdListener(new RewardAdMethod.RewardVideoAdListener() {
                        @Override
                        public void onVideoRewardAdComplate(boolean isRewardAdComplate) {
                            if (rewardedVideoAdListener != null) {
                                rewardedVideoAdListener.onVideoRewardAdComplated(isRewardAdComplate);
                            }
                        }
                    });

                    RewardAdMethod.loadRewardInterstitialAd(activity, AdIDManage.getRewardInterstialAdID(activity, AdType.gs.name()), getRewardInterstitialAdSequnce);

                } else {
                    if (rewardedVideoAdListener != null) {
                        rewardedVideoAdListener.onVideoRewardAdComplated(false);
                    }
                }
            } else {
                // Any selector other than "0" or "1" reports false straight away.
                if (rewardedVideoAdListener != null) {
                    rewardedVideoAdListener.onVideoRewardAdComplated(false);
                }
            }
        } else {
            // Reached when the model or either show flag is null; the result is false and no ad is
            // requested.
            if (rewardedVideoAdListener != null) {
                rewardedVideoAdListener.onVideoRewardAdComplated(false);
            }
        }
    }
}
