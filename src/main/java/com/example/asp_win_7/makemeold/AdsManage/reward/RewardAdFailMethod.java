/*
 * Runs a fallback rewarded ad after an earlier one failed, in two parallel flows: rewarded video
 * and rewarded interstitial. Each show...OnFail method maps the failed type to a next key through
 * AdIDManage, and only keys containing the gs or g name lead to a Google load; anything else ends
 * at once. Every path reports to RewardAdMethod.rewardedVideoAdListener with the shared flag
 * MasterCommanAdClass.rewardVideoAdComplate. The flag is false for a missing key or id, a load
 * failure or a show failure, and on dismissal it carries whatever the earned-reward callback left.
 * A loading dialog appears before each request and is closed before the ad shows or when loading
 * fails.
 */
package com.example.asp_win_7.makemeold.AdsManage.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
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

public class RewardAdFailMethod {

    private static final String TAG = "RewardAdFailMethod";

    /**
     * Takes the type that just failed, so the same key map that picked it decides what to try
     * next; the result arrives later through the listener, not as a return value.
     */
    public static void showRewardAdOnFail(Activity activity, String oldAdType) {

        // A null key means there is no fallback; the else branch at the end closes the dialog and
        // reports false.
        String adKey = AdIDManage.getKeyOnRewardAdFail(oldAdType);
        AppManageUtils.showHintLogMessage(TAG, "Reward Ad Fail Ad Type: " + oldAdType + "  New Load --> " + adKey);

        if (adKey != null) {
            // gs is checked before g, but both branches are identical, so any key containing
            // either substring loads a Google rewarded ad.
            if (adKey.contains(AdType.gs.name())) {
                showRewardAdonFailRewardVideoAd(activity, AdIDManage.getAdmobRewardVideoAdID(activity, adKey));
            } else if (adKey.contains(AdType.g.name())) {
                showRewardAdonFailRewardVideoAd(activity, AdIDManage.getAdmobRewardVideoAdID(activity, adKey));
            } else {

                //(Callback When Reward Video AD not available )
                MasterCommanAdClass.dismissAdProgressDialog();
                // RewardAdMethod.rewardedVideoAdListener is called here and on every other path
                // with no null check, so it must be set before any method in this class runs.
                MasterCommanAdClass.rewardVideoAdComplate = false;
                RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
            }
        } else {
            //(Callback When Reward Video AD not available )
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.rewardVideoAdComplate = false;
            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
        }
    }


    /**
     * Loads a Google rewarded ad and shows it as soon as it loads. A null or blank id closes the
     * progress dialog and reports false at once.
     */
    public static void showRewardAdonFailRewardVideoAd(final Activity activity, String adKey) {

        if (adKey == null || adKey.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadAdmobRewardVideoAd: no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.rewardVideoAdComplate = false;
            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
            return;
        }
        // The loading dialog is shown only after the id check, so the early exit above never opens
        // it; every later path closes it.
        MasterCommanAdClass.showIncomingAdDialog(activity);

        RewardedAd.load(activity, adKey,
            new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google RewardedAd");
                    // The content callback is attached before show() so that the dismissal or
                    // display failure of this ad reaches the listener.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d(TAG, "Ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.d(TAG, "Ad failed to show.");
                            //(Callback When Reward AD Failed To Show AD )
                            MasterCommanAdClass.rewardVideoAdComplate = false;
                            // A show failure reports false; the loading dialog was already closed
                            // before show() was called.
                            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad was dismissed.");
                            // The flag is passed as it stands; onUserEarnedReward sets it to true
                            // when the user earns the reward during this display.
                            MasterCommanAdClass.dismissAdProgressDialog();

                            //(Callback When Reward AD Dismissed )
                            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                        }
                    });
                    // The loading dialog is closed before show() so it is gone once the
                    // full-screen ad covers the screen.
                    MasterCommanAdClass.dismissAdProgressDialog();
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            AppManageUtils.showHintLogMessage(TAG, "onUserEarnedReward: true");
                            // The flag is set to true only in the earned-reward listeners. This
                            // listener does not notify anyone itself; the dismissal callback
                            // reports the value later.
                            MasterCommanAdClass.rewardVideoAdComplate = true;

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error.
                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google RewardedAd");
                    // A load error closes the dialog and reports false; no further fallback is
                    // tried from here.
                    MasterCommanAdClass.dismissAdProgressDialog();
                    //(Callback When Reward Video AD not available )
                    MasterCommanAdClass.rewardVideoAdComplate = false;
                    RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                }

            });


    }

    /**
     * Follows the reward video flow but asks AdIDManage for the rewarded-interstitial fallback key
     * and id. It reports through the same listener and flag, so the caller cannot tell which
     * format ran.
     */
    public static void showRewardInterstitialAdOnFail(Activity activity, String oldAdType) {

        String adKey = AdIDManage.getKeyOnRewardInterstitialAdFail(oldAdType);
        AppManageUtils.showHintLogMessage(TAG, "Reward Interstitial Ad Fail Ad Type: " + oldAdType + "  New Load --> " + adKey);

        if (adKey != null) {
            if (adKey.contains(AdType.gs.name())) {
                showRInterstitialAdonFailRInterstitialAd(activity,
                    AdIDManage.getRewardInterstialAdID(activity, adKey));

            } else if (adKey.contains(AdType.g.name())) {
                showRInterstitialAdonFailRInterstitialAd(activity,
                    AdIDManage.getRewardInterstialAdID(activity, adKey));

            } else {

                //(Callback When Reward Interstitial AD not available )
                MasterCommanAdClass.dismissAdProgressDialog();
                // With no usable fallback key, the dialog is closed and false is reported at once,
                // just as in the reward video flow.
                MasterCommanAdClass.rewardVideoAdComplate = false;
                RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
            }
        } else {
            //(Callback When Reward Interstitial AD not available )
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.rewardVideoAdComplate = false;
            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
        }
    }

    /**
     * Mirrors showRewardAdonFailRewardVideoAd, including the null or blank id exit and the order
     * of dialog and callbacks, but loads a RewardedInterstitialAd with a request built by
     * AdManagerAdRequest.Builder.
     */
    public static void showRInterstitialAdonFailRInterstitialAd(final Activity activity, String adKey) {


        if (adKey == null || adKey.trim().isEmpty()) {
            AppManageUtils.showHintLogMessage(TAG, "loadAdmobRewardVideoAd: no ad id found");
            MasterCommanAdClass.dismissAdProgressDialog();
            MasterCommanAdClass.rewardVideoAdComplate = false;
            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
            return;
        }
        MasterCommanAdClass.showIncomingAdDialog(activity);

        // The loaded object is named rewardedAd but is a RewardedInterstitialAd; its callback is
        // still attached before show() so that dismissal and show failure are reported.
        RewardedInterstitialAd.load(activity, adKey,
            new AdManagerAdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {

                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google RewardedAd");
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.d(TAG, "Ad failed to show.");
                            //(Callback When Reward AD Failed To Show AD )
                            MasterCommanAdClass.rewardVideoAdComplate = false;
                            // A show failure reports false, and the dialog was already closed
                            // before show().
                            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad was dismissed.");
                            MasterCommanAdClass.dismissAdProgressDialog();
                            //(Callback When Reward AD Dismissed )
                            RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                        }
                    });
                    // The dialog is closed before the ad is shown, as in the reward video flow.
                    MasterCommanAdClass.dismissAdProgressDialog();
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            AppManageUtils.showHintLogMessage(TAG, "onUserEarnedRewardInterstitial: true");
                            // This writes the same shared flag the reward video path uses, so the
                            // dismissal callback reports true after a reward from either format.
                            MasterCommanAdClass.rewardVideoAdComplate = true;

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error.
                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google RewardedInterstitialAd");
                    // A load failure closes the dialog and reports false through the shared
                    // listener.
                    MasterCommanAdClass.dismissAdProgressDialog();
                    //(Callback When Reward Interstitial AD not available )
                    MasterCommanAdClass.rewardVideoAdComplate = false;
                    RewardAdMethod.rewardedVideoAdListener.onVideoRewardAdComplate(MasterCommanAdClass.rewardVideoAdComplate);
                }

            });
    }


}
