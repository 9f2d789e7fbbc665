/*
 * Holds a flat set of ad and screen settings as plain values, each starting from its field
 * initializer and read or changed through getter and setter pairs. Most setters store their
 * argument as given, including null. setNativeBackgroundColor alone checks its input with
 * Color.parseColor and can fall back to a string resource reached through MyApplication. Related
 * settings use different types: native_priority is a String while native_priority_callend is an
 * int, so readers must compare against the type declared here. The setters are independent of one
 * another, so an instance can be filled field by field in any order.
 */
package com.example.asp_win_7.makemeold.AdsManage.model;

import android.graphics.Color;

import com.example.asp_win_7.makemeold.MyApplication;
import com.example.asp_win_7.makemeold.R;

/**
 * Fields are package-private, so code in this package can read or assign them directly. Doing so
 * skips the setters, and with them the color check in setNativeBackgroundColor.
 */
public class MainAdModel {
    /**
     * Most String fields start as the empty string. ads_priority, is_ads_onback,
     * native_popup_priority, native_priority, banner_priority and tips_ads_sequence start as "0",
     * and the two color fields start as hex color strings. Numbers start at 0 and booleans at
     * false.
     */
    String ads_priority = "0";
    int show_rate = 0;
    String ads_sequence = "";
    /**
     * These two fields have no initializer, so Java gives app_version_code and is_update the value
     * 0 until setAppVersionCode or setIsUpdate runs.
     */
    int app_version_code;
    int is_update;
    /**
     * Flag-like settings such as this one are kept as Strings, so a caller compares text rather
     * than numbers. An unset value is the empty string, which differs from "0".
     */
    String show_native = "";
    String show_banner = "";
    String show_reward = "";
    String show_reward_interstitial = "";
    String is_reward_or_reward_interstitial = "";
    String app_open = "";
    String google_banner = "";
    String google_native = "";
    String google_banner_callscreen = "";
    String google_native_callscreen = "";
    String google_interstitial = "";
    String is_reward_fail = "";
    String is_rewardInterstitial_fail = "";
    String google_reward = "";
    String google_reward_interstitial = "";
    String google_app_open = "";
    String facebook_native_banner = "";
    String facebook_native = "";
    String facebook_interstitial = "";
    String is_preload_ads = "";
    String is_adslog = "";
    String is_app_open_fail = "";
    /**
     * The three app-open switches are real booleans, unlike neighbouring String-typed flags such
     * as is_app_open_fail. A fresh instance reports false for all three.
     */
    boolean app_open_on_failed = false;
    boolean app_open_bg_running = false;
    boolean app_open_single_request = false;
    String app_open_onstart = "";
    /**
     * app_open_priority is an int defaulting to 0, while ads_priority is a String defaulting to
     * "0". The two cannot be compared without a conversion by the caller.
     */
    int app_open_priority = 0;
    String is_ads_onback = "0";
    String is_interstitial_fail = "";
    String is_native_fail = "";
    String is_banner_fail = "";
    String is_native_fail_callend = "";
    String is_banner_fail_callend = "";
    /**
     * The plain priority values are Strings defaulting to "0", while the _callend variants are
     * ints defaulting to 0. Their getters return those types unchanged.
     */
    String native_popup_priority = "0";
    String native_priority = "0";
    int native_priority_callend = 0;
    String banner_priority = "0";
    int banner_priority_callend = 0;
    String appopen_ads_sequence = "";
    int is_inreview = 0;
    int is_preload_native_ads = 0;
    String is_show_extra_native = "";
    /**
     * setNativeButtonColor stores this without any parsing, so a malformed string reaches whoever
     * reads it. Only native_background_color goes through a Color.parseColor check.
     */
    String native_button_color = "#017CFD";
    /**
     * Keeps this default until setNativeBackgroundColor either accepts a new value or falls back
     * to the nativeAdBgColor resource. A rejected value leaves the previous one in place.
     */
    String native_background_color = "#0A000000";
    int native_ad_list_pos = 0;
    int is_preload_banner_ads = 0;
    int hide_navigation_menu = 0;
    int hide_navigation_menu_callend = 0;
    int app_open_on_settings = 0;
    int interstitial_ad_time = 0;
    int native_request = 0;
    int show_fullscreen_native = 0;
    int show_start_tutorial = 0;
    int flag_check_test = 0;
    String caller_screen_ad = "";
    String show_native_callend = "";
    String show_banner_callend = "";
    int show_language_screen = 0;
    String tips_ads_sequence = "0";
    int callend_screen_dismiss = 0;
    int is_show_callback_permission_screen = 0;
    int is_preload_native_ads_callend = 0;
    int is_preload_banner_ads_callend = 0;
    int is_callend_or_permission_notify = 0;
    int is_dialog_show = 0;
    int free_count = 0;
    int is_show_call_option = 0;

    /**
     * Sets nothing itself. Each field starts from its declared initializer or Java's zero default,
     * and a fresh instance reports those values until setters run.
     */
    public MainAdModel() {
    }

    public String getAdPriority() {
        return ads_priority;
    }

    /**
     * Stores the argument as given with no check. Like most setters here it accepts null, after
     * which getAdPriority returns null instead of "0".
     */
    public void setAdPriority(String ads_priority) {
        this.ads_priority = ads_priority;
    }

    public int getShowRate() {
        return show_rate;
    }

    public void setShowRate(int show_rate) {
        this.show_rate = show_rate;
    }

    public String getAdSequence() {
        return ads_sequence;
    }

    public void setAdSequence(String ads_sequence) {
        this.ads_sequence = ads_sequence;
    }


    public int getIsUpdate() {
        return is_update;
    }

    public void setIsUpdate(int is_update) {
        this.is_update = is_update;
    }

    public String getShowNative() {
        return show_native;
    }

    public void setShowNative(String show_native) {
        this.show_native = show_native;
    }

    public String getShowBanner() {
        return show_banner;
    }

    public void setShowBanner(String show_banner) {
        this.show_banner = show_banner;
    }

    public String getShowReward() {
        return show_reward;
    }

    public void setShowReward(String show_reward) {
        this.show_reward = show_reward;
    }

    public String getShowRewardInterstitial() {
        return show_reward_interstitial;
    }

    public void setShowRewardInterstitial(String show_reward_interstitial) {
        this.show_reward_interstitial = show_reward_interstitial;
    }

    public String getIsRewardOrRewardInterstitial() {
        return is_reward_or_reward_interstitial;
    }

    public void setIsRewardOrRewardInterstitial(String is_reward_or_reward_interstitial) {
        this.is_reward_or_reward_interstitial = is_reward_or_reward_interstitial;
    }

    public String getAppOpen() {
        return app_open;
    }

    public void setAppOpen(String app_open) {
        this.app_open = app_open;
    }

    public String getGoogleBanner() {
        return google_banner;
    }

    public void setGoogleBanner(String google_banner) {
        this.google_banner = google_banner;
    }

    public String getGoogleNative() {
        return google_native;
    }

    public void setGoogleNative(String google_native) {
        this.google_native = google_native;
    }

    /**
     * The accessor name starts with a lower-case g, unlike its setter setGoogleBannerCallscreen.
     * Callers must use each name exactly as spelled.
     */
    public String getgoogleBannerCallscreen() {
        return google_banner_callscreen;
    }

    public void setGoogleBannerCallscreen(String google_banner_callscreen) {
        this.google_banner_callscreen = google_banner_callscreen;
    }

    /**
     * Same lower-case g spelling as getgoogleBannerCallscreen. It reads google_native_callscreen,
     * a field separate from google_native.
     */
    public String getgoogleNativeCallscreen() {
        return google_native_callscreen;
    }

    public void setGoogleNativeCallscreen(String google_native_callscreen) {
        this.google_native_callscreen = google_native_callscreen;
    }

    public String getGoogleInterstitial() {
        return google_interstitial;
    }

    public void setGoogleInterstitial(String google_interstitial) {
        this.google_interstitial = google_interstitial;
    }

    public String getGoogleReward() {
        return google_reward;
    }

    public void setGoogleReward(String google_reward) {
        this.google_reward = google_reward;
    }

    public String getIsRewardFail() {
        return is_reward_fail;
    }

    public void setIsRewardFail(String is_reward_fail) {
        this.is_reward_fail = is_reward_fail;
    }

    public String getIsRewardInterstitialFail() {
        return is_rewardInterstitial_fail;
    }

    public void setIsRewardInterstitialFail(String is_rewardInterstitial_fail) {
        this.is_rewardInterstitial_fail = is_rewardInterstitial_fail;
    }

    public String getGoogleRewardInterstitial() {
        return google_reward_interstitial;
    }

    public void setGoogleRewardInterstitial(String google_reward_interstitial) {
        this.google_reward_interstitial = google_reward_interstitial;
    }

    public String getGoogleAppOpen() {
        return google_app_open;
    }

    public void setGoogleAppOpen(String google_app_open) {
        this.google_app_open = google_app_open;
    }

    public String getFacebookNativeBanner() {
        return facebook_native_banner;
    }

    public void setFacebookNativeBanner(String facebook_native_banner) {
        this.facebook_native_banner = facebook_native_banner;
    }

    public String getFacebookNative() {
        return facebook_native;
    }

    public void setFacebookNative(String facebook_native) {
        this.facebook_native = facebook_native;
    }

    public String getFacebookInterstitial() {
        return facebook_interstitial;
    }

    public void setFacebookInterstitial(String facebook_interstitial) {
        this.facebook_interstitial = facebook_interstitial;
    }

    public int getAppVersionCode() {
        return app_version_code;
    }

    public void setAppVersionCode(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getIsPreloadAds() {
        return is_preload_ads;
    }

    public void setIsPreloadAds(String is_preload_ads) {
        this.is_preload_ads = is_preload_ads;
    }

    public String getIsAdsLog() {
        return is_adslog;
    }

    public void setIsAdsLog(String is_adslog) {
        this.is_adslog = is_adslog;
    }

    public String getIsAdsOnback() {
        return is_ads_onback;
    }

    public void setIsAdsOnback(String is_ads_onback) {
        this.is_ads_onback = is_ads_onback;
    }

    public String getAppOpenOnStart() {
        return app_open_onstart;
    }

    public void setAppOpenOnstart(String app_open_onstart) {
        this.app_open_onstart = app_open_onstart;
    }

    public String getIsAppOpenFail() {
        return is_app_open_fail;
    }

    public void setIsAppOpenFail(String is_app_open_fail) {
        this.is_app_open_fail = is_app_open_fail;
    }

    /**
     * Boolean getters use the is- prefix, while String flags use get-. isAppOpenOnFailed and
     * getIsAppOpenFail read different fields of different types.
     */
    public boolean isAppOpenOnFailed() {
        return app_open_on_failed;
    }

    public void setAppOpenOnFailed(boolean app_open_on_failed) {
        this.app_open_on_failed = app_open_on_failed;
    }

    public boolean isAppOpenBgRunning() {
        return app_open_bg_running;
    }

    public void setAppOpenBgRunning(boolean app_open_bg_running) {
        this.app_open_bg_running = app_open_bg_running;
    }

    public boolean isAppOpenSingleRequest() {
        return app_open_single_request;
    }

    public void setAppOpenSingleRequest(boolean app_open_single_request) {
        this.app_open_single_request = app_open_single_request;
    }

    public String getIsInterstitialFail() {
        return is_interstitial_fail;
    }

    public void setIsInterstitialFail(String is_interstitial_fail) {
        this.is_interstitial_fail = is_interstitial_fail;
    }

    public String getIsNativeFail() {
        return is_native_fail;
    }

    public void setIsNativeFail(String is_native_fail) {
        this.is_native_fail = is_native_fail;
    }

    public String getIsBannerFail() {
        return is_banner_fail;
    }

    public void setIsBannerFail(String is_banner_fail) {
        this.is_banner_fail = is_banner_fail;
    }

    public String getIsNativeFailCallend() {
        return is_native_fail_callend;
    }

    public void setIsNativeFailCallend(String is_native_fail_callend) {
        this.is_native_fail_callend = is_native_fail_callend;
    }

    public String getIsBannerFailCallend() {
        return is_banner_fail_callend;
    }

    public void setIsBannerFailCallend(String is_banner_fail_callend) {
        this.is_banner_fail_callend = is_banner_fail_callend;
    }

    public String getNativePopupPriority() {
        return native_popup_priority;
    }

    public void setNativePopupPriority(String native_popup_priority) {
        this.native_popup_priority = native_popup_priority;
    }

    public String getNativePriority() {
        return native_priority;
    }

    public void setNativePriority(String native_priority) {
        this.native_priority = native_priority;
    }

    public int getNativePriorityCallend() {
        return native_priority_callend;
    }

    /**
     * Takes an int, while setNativePriority takes a String. Moving a value between the two needs a
     * conversion by the caller.
     */
    public void setNativePriorityCallend(int native_priority_callend) {
        this.native_priority_callend = native_priority_callend;
    }

    public String getBannerPriority() {
        return banner_priority;
    }

    public void setBannerPriority(String banner_priority) {
        this.banner_priority = banner_priority;
    }

    public int getBannerPriorityCallend() {
        return banner_priority_callend;
    }

    /**
     * Like setNativePriorityCallend, stores an int with no range check. Negative values are kept
     * as given.
     */
    public void setBannerPriorityCallend(int banner_priority_callend) {
        this.banner_priority_callend = banner_priority_callend;
    }

    public int getAppOpenPriority() {
        return app_open_priority;
    }

    public void setAppOpenPriority(int app_open_priority) {
        this.app_open_priority = app_open_priority;
    }

    public String getAppopenAdsSequence() {
        return appopen_ads_sequence;
    }

    public void setAppopenAdsSequence(String appopen_ads_sequence) {
        this.appopen_ads_sequence = appopen_ads_sequence;
    }

    public int getIsInReview() {
        return is_inreview;
    }

    public void setIsInReview(int is_inreview) {
        this.is_inreview = is_inreview;
    }

    public int getIsPreloadNativeAds() {
        return is_preload_native_ads;
    }

    /**
     * The setter name is spelled setIsPreloadNativeAads, while its getter is
     * getIsPreloadNativeAds. Both touch is_preload_native_ads.
     */
    public void setIsPreloadNativeAads(int is_preload_native_ads) {
        this.is_preload_native_ads = is_preload_native_ads;
    }

    public String getIsShowExtraNative() {
        return is_show_extra_native;
    }

    public void setIsShowExtraNative(String is_show_extra_native) {
        this.is_show_extra_native = is_show_extra_native;
    }

    public String getNativeButtonColor() {
        return native_button_color;
    }

    public void setNativeButtonColor(String native_button_color) {
        this.native_button_color = native_button_color;
    }

    public int getNativeAdListPos() {
        return native_ad_list_pos;
    }

    public void setNativeAdListPos(int native_ad_list_pos) {
        this.native_ad_list_pos = native_ad_list_pos;
    }

    /**
     * Returns the color text as stored, not a parsed int. When only the setter writes the field,
     * the text is the default, a value that passed setNativeBackgroundColor's check, or the
     * nativeAdBgColor string resource.
     */
    public String getNativeBackgroundColor() {
        return native_background_color;
    }

    public int getIsPreloadBannerAds() {
        return is_preload_banner_ads;
    }

    public void setIsPreloadBannerAds(int is_preload_banner_ads) {
        this.is_preload_banner_ads = is_preload_banner_ads;
    }

    /**
     * Accepts a color string only if Color.parseColor can read it, choosing the path by length.
     * Seven or more characters are parsed as given. Exactly six get a leading '#' when it is
     * missing. Five or fewer, or null, fall back to the nativeAdBgColor resource.
     */
    public void setNativeBackgroundColor(String native_background_color) {
        if (native_background_color != null) {
            // Seven or more characters are parsed as given. For example, "#FF0000" (7) parses and
            // is stored, while "FF00000" has no '#', throws, and leaves the old value.
            if (native_background_color.length() > 6) {
                try {
                    // Called only to validate: the parsed int is discarded and the text itself is
                    // stored. Color.parseColor throws IllegalArgumentException for text it cannot
                    // read, so the assignment below is skipped on failure.
                    Color.parseColor(native_background_color);
                    this.native_background_color = native_background_color;
                } catch (Exception e) {
                    // A bad color is only logged. The field keeps whatever it held before, with no
                    // fallback to the resource.
                    e.printStackTrace();
                }
            } else if (native_background_color.length() > 5) {
                // charAt(0) is safe because the length here is six. When the text already starts
                // with '#', nothing below runs, so the field stays unchanged and nothing is
                // logged.
                if (!String.valueOf(native_background_color.charAt(0)).equals("#")) {
                    // Reassigns the parameter, not the field. The field is written only after
                    // parsing succeeds.
                    native_background_color = "#" + native_background_color;
                    try {
                        Color.parseColor(native_background_color);
                        this.native_background_color = native_background_color;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Five or fewer characters, including "", are never parsed; the field takes the
                // nativeAdBgColor string resource instead. If getMyApplication() returns null, the
                // field keeps its previous value.
                if (MyApplication.getMyApplication() != null) {
                    this.native_background_color = MyApplication.getMyApplication().getApplicationContext().getString(R.string.nativeAdBgColor);
                }
            }
        } else {
            // A null argument takes the same resource fallback as short input. It also has the
            // same guard against a null application object.
            if (MyApplication.getMyApplication() != null) {
                this.native_background_color = MyApplication.getMyApplication().getApplicationContext().getString(R.string.nativeAdBgColor);
            }
        }
    }

    /**
     * Getter names here mix underscore and camel-case styles. getHide_navigation_menu and
     * getHideNavigationMenuCallend read two separate fields.
     */
    public int getHide_navigation_menu() {
        return hide_navigation_menu;
    }

    public void setHide_navigation_menu(int hide_navigation_menu) {
        this.hide_navigation_menu = hide_navigation_menu;
    }

    public int getHideNavigationMenuCallend() {
        return hide_navigation_menu_callend;
    }

    public void setHideNavigationMenuCallend(int hide_navigation_menu_callend) {
        this.hide_navigation_menu_callend = hide_navigation_menu_callend;
    }

    public int getApp_open_on_settings() {
        return app_open_on_settings;
    }

    public void setApp_open_on_settings(int app_open_on_settings) {
        this.app_open_on_settings = app_open_on_settings;
    }

    public int getInterstitial_ad_time() {
        return interstitial_ad_time;
    }

    /**
     * Stored as given with no range check. Zero, the default, and negative values are kept
     * unchanged.
     */
    public void setInterstitial_ad_time(int interstitial_ad_time) {
        this.interstitial_ad_time = interstitial_ad_time;
    }

    public int getCallendScreenDismiss() {
        return callend_screen_dismiss;
    }

    public void setCallendScreenDismiss(int callend_screen_dismiss) {
        this.callend_screen_dismiss = callend_screen_dismiss;
    }

    public int getNative_request() {
        return native_request;
    }

    /**
     * Accepts any int without bounds. The getter getNative_request returns exactly what was last
     * set, or 0.
     */
    public void setNative_request(int native_request) {
        this.native_request = native_request;
    }

    public int getShowFullscreenNative() {
        return show_fullscreen_native;
    }

    public void setShowFullscreenNative(int show_fullscreen_native) {
        this.show_fullscreen_native = show_fullscreen_native;
    }

    public int getShowStartTutorial() {
        return show_start_tutorial;
    }

    public void setShowStartTutorial(int show_start_tutorial) {
        this.show_start_tutorial = show_start_tutorial;
    }

    public int getFlagCheckTest() {
        return flag_check_test;
    }

    /**
     * Plain int switch with no validation. It defaults to 0 until setFlagCheckTest runs.
     */
    public void setFlagCheckTest(int flag_check_test) {
        this.flag_check_test = flag_check_test;
    }

    public String getCallerScreenAd() {
        return caller_screen_ad;
    }

    public void setCallerScreenAd(String caller_screen_ad) {
        this.caller_screen_ad = caller_screen_ad;
    }

    public String getShowNativeCallend() {
        return show_native_callend;
    }

    public void setShowNativeCallend(String show_native_callend) {
        this.show_native_callend = show_native_callend;
    }

    public String getShowBannerCallend() {
        return show_banner_callend;
    }

    public void setShowBannerCallend(String show_banner_callend) {
        this.show_banner_callend = show_banner_callend;
    }

    public int getShow_language_screen() {
        return show_language_screen;
    }

    public void setShow_language_screen(int show_language_screen) {
        this.show_language_screen = show_language_screen;
    }

    public String getTipsAdsSequence() {
        return tips_ads_sequence;
    }

    /**
     * Takes a String, while most other _sequence-style values in this class are also Strings.
     * Unlike ads_sequence, it defaults to "0" rather than "".
     */
    public void setTipsAdsSequence(String tips_ads_sequence) {
        this.tips_ads_sequence = tips_ads_sequence;
    }

    public int getIsShowCallbackPermissionScreen() {
        return is_show_callback_permission_screen;
    }

    public void setIsShowCallbackPermissionScreen(int is_show_callback_permission_screen) {
        this.is_show_callback_permission_screen = is_show_callback_permission_screen;
    }

    public int getIsPreloadNativeAdsCallend() {
        return is_preload_native_ads_callend;
    }

    public void setIsPreloadNativeAdsCallend(int is_preload_native_ads_callend) {
        this.is_preload_native_ads_callend = is_preload_native_ads_callend;
    }

    public int getIsPreloadBannerAdsCallend() {
        return is_preload_banner_ads_callend;
    }

    public void setIsPreloadBannerAdsCallend(int is_preload_banner_ads_callend) {
        this.is_preload_banner_ads_callend = is_preload_banner_ads_callend;
    }

    public int getIsCallendOrPermissionNotify() {
        return is_callend_or_permission_notify;
    }

    public void setIsCallendOrPermissionNotify(int is_callend_or_permission_notify) {
        this.is_callend_or_permission_notify = is_callend_or_permission_notify;
    }

    /**
     * The accessor pair is named getDialogShow and setDialogShow but reads and writes the field
     * is_dialog_show.
     */
    public int getDialogShow() {
        return is_dialog_show;
    }

    public void setDialogShow(int is_dialog_show) {
        this.is_dialog_show = is_dialog_show;
    }

    public int getFree_count() {
        return free_count;
    }

    /**
     * Stores the count as given. Nothing here decrements it or prevents negative or overflowing
     * values.
     */
    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    public int getIs_show_call_option() {
        return is_show_call_option;
    }

    /**
     * Like the other int switches, stored without a range check. It reads 0 until
     * setIs_show_call_option runs.
     */
    public void setIs_show_call_option(int is_show_call_option) {
        this.is_show_call_option = is_show_call_option;
    }
}
