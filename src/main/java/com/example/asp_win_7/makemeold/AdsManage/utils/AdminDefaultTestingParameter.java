/*
 * Overwrites every field it sets on the ad model from MasterCommanAdClass.getMainAdModel() with a
 * neutral value. String fields get "0", int fields get 0 and the three boolean fields get false.
 * The object is changed in place, so code that later reads the same model instance sees these
 * values in place of any earlier ones.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;

public class AdminDefaultTestingParameter {

    public static void setTestingDefaultParameter() {

        // Requires getMainAdModel() to return a model; the setters below are called on it with no
        // null check.
        MainAdModel mainAdModel = MasterCommanAdClass.getMainAdModel();

        // The setter's parameter type picks the form of zero: the text "0" for string fields and 0
        // for int fields.
        mainAdModel.setAdPriority("0");

        mainAdModel.setNativePopupPriority("0");

        mainAdModel.setNativePriority("0");
        mainAdModel.setNativePriorityCallend(0);

        mainAdModel.setBannerPriority("0");
        mainAdModel.setBannerPriorityCallend(0);

        mainAdModel.setAdSequence("0");

        mainAdModel.setAppopenAdsSequence("0");

        mainAdModel.setAppOpen("0");
        mainAdModel.setAppOpenPriority(0);

        mainAdModel.setShowNative("0");

        mainAdModel.setShowBanner("0");

        // Setting these to "0" rather than null means the null guard in
        // RewardListeners.showRewardOrRewardInterstitialAd passes after this reset.
        mainAdModel.setShowReward("0");

        mainAdModel.setShowRewardInterstitial("0");

        mainAdModel.setIsRewardOrRewardInterstitial("0");

        mainAdModel.setIsPreloadAds("0");

        mainAdModel.setIsAdsOnback("0");

        mainAdModel.setAppOpenOnstart("0");

        mainAdModel.setIsAppOpenFail("0");

        mainAdModel.setIsInterstitialFail("0");

        mainAdModel.setIsNativeFail("0");

        mainAdModel.setIsBannerFail("0");

        mainAdModel.setIsNativeFailCallend("0");

        mainAdModel.setIsBannerFailCallend("0");

        mainAdModel.setIsPreloadNativeAads(0);

        mainAdModel.setNativeBackgroundColor("0");

        mainAdModel.setNativeButtonColor("0");

        mainAdModel.setIsShowExtraNative("0");

        mainAdModel.setIsPreloadBannerAds(0);

        mainAdModel.setGoogleBanner("0");
        mainAdModel.setGoogleBannerCallscreen("0");
        mainAdModel.setGoogleNative("0");
        mainAdModel.setGoogleNativeCallscreen("0");
        mainAdModel.setGoogleInterstitial("0");

        mainAdModel.setIsRewardFail("0");

        mainAdModel.setIsRewardInterstitialFail("0");

        mainAdModel.setGoogleReward("0");

        mainAdModel.setGoogleRewardInterstitial("0");

        mainAdModel.setGoogleAppOpen("0");

        mainAdModel.setFacebookNativeBanner("0");

        mainAdModel.setFacebookNative("0");

        mainAdModel.setFacebookInterstitial("0");

        mainAdModel.setNativeAdListPos(0);

        mainAdModel.setIsUpdate(0);

        mainAdModel.setAppVersionCode(0);

        mainAdModel.setShowRate(0);

        mainAdModel.setIsAdsLog("0");

        // These are the only boolean fields set here, and all of them become false.
        mainAdModel.setAppOpenOnFailed(false);

        mainAdModel.setAppOpenBgRunning(false);

        mainAdModel.setAppOpenSingleRequest(false);

        // The remaining screen and feature flags are reset the same way, as 0 for int fields and
        // "0" for string fields.
        mainAdModel.setHide_navigation_menu(0);
        mainAdModel.setHideNavigationMenuCallend(0);
        mainAdModel.setApp_open_on_settings(0);
        mainAdModel.setShowFullscreenNative(0);
        mainAdModel.setShowStartTutorial(0);
        mainAdModel.setFlagCheckTest(0);

        mainAdModel.setCallerScreenAd("0");
        mainAdModel.setShowNativeCallend("0");
        mainAdModel.setShowBannerCallend("0");
        mainAdModel.setTipsAdsSequence("0");
        mainAdModel.setCallendScreenDismiss(0);
        mainAdModel.setIsShowCallbackPermissionScreen(0);
        mainAdModel.setIsPreloadNativeAdsCallend(0);
        mainAdModel.setIsPreloadBannerAdsCallend(0);
        mainAdModel.setIsCallendOrPermissionNotify(0);
        mainAdModel.setDialogShow(0);
        mainAdModel.setFree_count(0);
        mainAdModel.setIs_show_call_option(0);
        mainAdModel.setShow_language_screen(0);
    }
}
