/*
 * Decides what a back press does: either an interstitial ad is shown first, or the current
 * activity is finished at once. showBackButtonFullscreenAd chooses between preloaded ads and
 * on-demand ads. The loaders in this package end their outcomes by calling onBackButtonClick,
 * which clears isClickOnBackButton and finishes the activity.
 */
package com.example.asp_win_7.makemeold.AdsManage.backclick;

import android.app.Activity;

import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;

public class BackButtonGeneralClass {
    private static final String TAG = "BackButtonGeneralClass";
    /**
     * Cleared when a load starts and set true once the 30-second load timer fires and finishes the
     * activity. A load callback that arrives later and sees true shows nothing.
     */
    public static boolean disconnnectedAdonBackPress = false;

    /**
     * True from the start of the ad flow until onBackButtonClick resets it.
     */
    public static boolean isClickOnBackButton = false;
    public static Activity activityContext;


    public static void showBackButtonFullscreenAd(final Activity activity) {
        if (MasterCommanAdClass.isLoadClickAdInTimeBase(activity)) {
            activityContext = activity;
            isClickOnBackButton = true;
            AppManageUtils.showHintLogMessage(TAG, "onBackPress13: " + activityContext.getClass().getSimpleName());
            if (AdIDManage.getPriorityForAdOnBackButtonClick(activity)) {
                AppManageUtils.showHintLogMessage(TAG, "showBackButtonFullscreenAd: ");
                // A null value, or any value other than "1" or "2", goes to the on-demand loader.
                if (getAdResponse().getIsPreloadAds() != null
                        && (getAdResponse().getIsPreloadAds().equals("1") || getAdResponse().getIsPreloadAds().equals("2"))) {
                    PreloadBackButtonAd.showFullscreenPreloadAdOnBackButtonClick(activity);
                } else {
                    LoadBackButtonProgressAd.loadBackButtonInterstitialAd(activity);
                }
            } else {
                onBackButtonClick(activity);
            }
        } else {
            onBackButtonClick(activity);
        }
    }

    /**
     * The parameter hides the static activityContext field, so the activity passed in is finished,
     * not the stored one. Any exception is caught and only logged, so callers never see a failure.
     */
    public static void onBackButtonClick(Activity activityContext) {
        try {
            isClickOnBackButton = false;
            AppManageUtils.showHintLogMessage(TAG, "onBackButtonClick: " + activityContext.getClass().getSimpleName());
            activityContext.finish();
            if (!activityContext.isDestroyed()) {
                activityContext.finish();
            }
        } catch (Exception ex) {
            AppManageUtils.showHintLogMessage(TAG, "onBackButtonClick:Exception " + ex.getMessage());
        }
    }

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

}
