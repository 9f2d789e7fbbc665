/*
 * Fetches the app's remote ad configuration and applies it. The getAdsData task runs
 * doInBackground off the main thread and sends one GET request, built from a base URL kept in
 * preferences, a string resource, and the Base64-encoded package name, version code and network
 * country name. It turns the "Flags" object of the JSON reply into a new MainAdModel and hands it
 * to MasterCommanAdClass. The apiCallDone field carries the outcome to onPostExecute. On the main
 * thread, that method resets stored ad position counters, recomputes priorities from the app-open
 * count, broadcasts "AdReqLoadSuccessfully", may preload a call-end ad and may post a notification
 * when overlays are not allowed.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdminDefaultTestingParameter;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.Fragments.PhotoListFragment;
import com.example.asp_win_7.makemeold.R;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for the four static Base64 helpers and the getAdsData task; the outer class declares no
 * fields of its own.
 */
public class CallAdPreference {

    /**
     * Returns s as Base64 bytes in the platform default charset with NO_WRAP, so the text has no
     * line breaks and fits on one URL line. For example "abc" gives "YWJj", and an empty string
     * gives an empty string. A null s throws NullPointerException at getBytes before anything is
     * encoded.
     */
    public static String getAppID(String s){
        String sh = s;
        // Encode in Base64
        String ssb = Base64.encodeToString(sh.getBytes(),Base64.NO_WRAP);
        return (ssb != null) ? ssb : "";
    }

    /**
     * Same encoding as getAppID, applied to whatever string is passed in.
     */
    public static String getDeviceID(String s){
        String sh = s;
        // Encode in Base64
        String ssb = Base64.encodeToString(sh.getBytes(),Base64.NO_WRAP);
        return (ssb != null) ? ssb : "";
    }

    /**
     * Same encoding as getAppID. doInBackground passes the version code as text, so version code
     * 12 becomes "12" and then "MTI=".
     */
    public static String getAppVersion(String s){
        String sh = s;
        // Encode in Base64
        String ssb = Base64.encodeToString(sh.getBytes(),Base64.NO_WRAP);
        return (ssb != null) ? ssb : "";
    }

    /**
     * Same encoding as getAppID. doInBackground passes the English display name of the network
     * country, so "France" becomes "RnJhbmNl". When no country code is known the name is empty,
     * and so is the encoded value.
     */
    public static String getCountryName(String s){
        String sh = s;
        // Encode in Base64
        String ssb = Base64.encodeToString(sh.getBytes(),Base64.NO_WRAP);
        return (ssb != null) ? ssb : "";
    }

    /**
     * One-shot background request for the ad configuration: construct it with a Context, then call
     * execute(). doInBackground reads none of its String params, so execute() needs no arguments.
     * Like any AsyncTask instance it can be executed only once, so each fetch needs a new
     * getAdsData.
     */
    public static class getAdsData extends AsyncTask<String,Void,Void> {
        /**
         * Created once per task in the constructor and used for the single request made in
         * doInBackground.
         */
        private HttpClient httpclient;
        /**
         * Used on the background thread for system services, resources and preferences. It is used
         * again in onPostExecute for preferences, broadcasts and notifications, so it has to stay
         * usable until the request ends.
         */
        private Context activityContext;
        /**
         * This is the preference key whose stored value starts the request URL, not a URL itself.
         * When nothing is stored under it, the read default "" leaves the URL starting with the
         * resource string.
         */
        public String APIBASEURL = "APIBASEURL";
        /**
         * Starts false and is written only in doInBackground. It is true only after a reply with a
         * non-empty Flags object was parsed and published. onPostExecute does all of its work only
         * when this is true, so an offline start, an HTTP error or a rejected reply leaves the
         * stored counters alone and sends no broadcast.
         */
        private boolean apiCallDone;
        public getAdsData(Context mActivityContext){
            // HttpClients.createDefault() builds a client with default settings; the per-request
            // timeouts are set later on the HttpGet itself.
            this.httpclient = HttpClients.createDefault();
            activityContext = mActivityContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. When there is no network it returns at once and apiCallDone
         * stays false. Otherwise it builds the URL, blocks for the reply within the configured
         * timeouts, validates it with checkResDone, parses Flags into a new MainAdModel, publishes
         * it and marks success. Each failure branch it catches sets apiCallDone to false. It
         * always returns null, because results travel through the field and MasterCommanAdClass,
         * not through the return value.
         */
        @Override
        public Void doInBackground(String... params) {
            // Checked before any work, so an offline start skips the request entirely and
            // onPostExecute later finds apiCallDone false.
            if (AppManageUtils.isNextworkConnected(activityContext)){
                try {
                    // Get the network's country
                    String networkCountryCode = "";
                    // getNetworkCountryIso gives the lower-case ISO code of the registered
                    // network, or an empty string when it is not available, for example with no
                    // SIM.
                    networkCountryCode = ((TelephonyManager) activityContext.getSystemService(Context.TELEPHONY_SERVICE))
                            .getNetworkCountryIso();
                    String countryName = "";
                    // countryName stays "" when the code is null or empty, and the country
                    // parameter is then sent with an empty value.
                    if (networkCountryCode != null && !networkCountryCode.isEmpty()) {
                        // Upper-cased so the Locale gets the region in its usual form, e.g. "fr"
                        // becomes "FR".
                        networkCountryCode = networkCountryCode.toUpperCase();
                        // A Locale with an empty language and this region yields the English
                        // country name, e.g. "FR" gives "France". For a region the JDK does not
                        // know, getDisplayCountry returns the code itself.
                        countryName = new Locale("", networkCountryCode).getDisplayCountry(Locale.ENGLISH);

                        Log.d("Country Code", networkCountryCode);
                        Log.d("Country Name", countryName);
                    }

                    // The package name is encoded and later appended directly after the resource
                    // string, with no parameter name added here.
                    String appID = getAppID(activityContext.getPackageName().toString());
                    // Appending "" turns the numeric version code into text before it is
                    // Base64-encoded.
                    String appVersion = getAppVersion(AppManageUtils.getMyAppVersionCode(activityContext.getApplicationContext()) + "");
                    // The encoded English country name, not the two-letter code, is what the
                    // country parameter carries.
                    String userId = getCountryName(countryName);

                    // Final URL shape: stored base, then the resource path, then the encoded
                    // package name, then "&country=", then the encoded name, then "&device_id="
                    // with the literal text null, then "&app_version=" with the encoded version.
                    HttpGet get = new HttpGet(PrefrenceManage.readStringFromPrefrences(activityContext.getApplicationContext(),APIBASEURL,"")
                            + activityContext.getResources().getString(R.string.adSecondHalfUrl)
                            + appID
                            + "&country=" + userId
                            + "&device_id=" +"null"
                            + "&app_version=" + appVersion);

                    // Waits up to 60 000 ms for a connection from the client's pool and caps
                    // redirects at one.
                    RequestConfig.Builder requestBuilder = RequestConfig.custom();
                    requestBuilder = requestBuilder.setConnectionRequestTimeout(60 * 1000).setMaxRedirects(1);
                    // Allows up to 60 000 ms of silence while reading the socket. Setting max
                    // redirects again repeats the same limit of one.
                    requestBuilder = requestBuilder.setSocketTimeout(60 * 1000).setMaxRedirects(1);
                    // The config is attached to this request only, so the client's defaults are
                    // unchanged for anything else it might run.
                    get.setConfig(requestBuilder.build());

                    // BasicResponseHandler returns the body as a string for statuses below 300.
                    // For other statuses it throws HttpResponseException, a
                    // ClientProtocolException subclass, so HTTP error replies end in that catch
                    // branch.
                    BasicResponseHandler handler = new BasicResponseHandler();
                    // Blocks this worker thread until the body arrives. Connection failures and
                    // timeouts surface as IOException.
                    String response = httpclient.execute(get, handler);

                    // Validates before the full parse, so null, empty, "[]", non-object JSON, or a
                    // reply without a non-empty Flags object marks failure without building a
                    // model.
                    boolean checkresDone = checkResDone(response);
                    if (checkresDone) {
                        try {
                            // Parses the text again because checkResDone keeps no result. Since
                            // that check already parsed the same text as an object, this call is
                            // not expected to throw.
                            JSONObject loginJsonResponse = new JSONObject(response);
                            // A fresh model per reply, so nothing from an earlier reply carries
                            // over. Fields whose keys are absent keep whatever a new MainAdModel
                            // starts with.
                            MainAdModel mainAdModel = new MainAdModel();
                            // optJSONObject returns null when "Flags" is missing or is not an
                            // object, and then no flag is read at all.
                            JSONObject flagObj = loginJsonResponse.optJSONObject("Flags");
                            if (flagObj != null) {
                                // Every flag below follows the same pattern. The key must hold an
                                // object, or the null check skips it, and its "value" member is
                                // read. optString returns "" when value is missing and turns a
                                // number into text, e.g. 2 becomes "2". optInt returns 0 when
                                // value is missing or not numeric, and reads a numeric string such
                                // as "3" as 3. For example, {"ads_priority_new":{"value":"2"}}
                                // sets the ad priority to "2".
                                if (flagObj.optJSONObject("ads_priority_new") != null) {
                                    mainAdModel.setAdPriority(flagObj.optJSONObject("ads_priority_new").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_banner") != null) {
                                    mainAdModel.setGoogleBanner(flagObj.optJSONObject("google_banner").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_banner_callscreen") != null) {
                                    mainAdModel.setGoogleBannerCallscreen(flagObj.optJSONObject("google_banner_callscreen").optString("value"));
                                }
                                if (flagObj.optJSONObject("show_rate") != null) {
                                    // Read as an int, so a value such as "yes" becomes 0.
                                    mainAdModel.setShowRate(flagObj.optJSONObject("show_rate").optInt("value"));
                                }
                                if (flagObj.optJSONObject("ads_sequence") != null) {
                                    mainAdModel.setAdSequence(flagObj.optJSONObject("ads_sequence").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_update") != null) {
                                    mainAdModel.setIsUpdate(flagObj.optJSONObject("is_update").optInt("value"));
                                }
                                if (flagObj.optJSONObject("show_native") != null) {
                                    mainAdModel.setShowNative(flagObj.optJSONObject("show_native").optString("value"));
                                }
                                if (flagObj.optJSONObject("show_banner") != null) {
                                    mainAdModel.setShowBanner(flagObj.optJSONObject("show_banner").optString("value"));
                                }
                                if (flagObj.optJSONObject("show_reward") != null) {
                                    mainAdModel.setShowReward(flagObj.optJSONObject("show_reward").optString("value"));
                                }
                                if (flagObj.optJSONObject("show_reward_interstitial") != null) {
                                    mainAdModel.setShowRewardInterstitial(flagObj.optJSONObject("show_reward_interstitial").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_reward_or_reward_interstitial") != null) {
                                    mainAdModel.setIsRewardOrRewardInterstitial(flagObj.optJSONObject("is_reward_or_reward_interstitial").optString("value"));
                                }
                                if (flagObj.optJSONObject("app_open") != null) {
                                    mainAdModel.setAppOpen(flagObj.optJSONObject("app_open").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_native") != null) {
                                    mainAdModel.setGoogleNative(flagObj.optJSONObject("google_native").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_native_callscreen") != null) {
                                    mainAdModel.setGoogleNativeCallscreen(flagObj.optJSONObject("google_native_callscreen").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_interstitial") != null) {
                                    mainAdModel.setGoogleInterstitial(flagObj.optJSONObject("google_interstitial").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_reward_fail") != null) {
                                    mainAdModel.setIsRewardFail(flagObj.optJSONObject("is_reward_fail").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_rewardInterstitial_fail") != null) {
                                    mainAdModel.setIsRewardInterstitialFail(flagObj.optJSONObject("is_rewardInterstitial_fail").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_reward") != null) {
                                    mainAdModel.setGoogleReward(flagObj.optJSONObject("google_reward").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_reward_interstitial") != null) {
                                    mainAdModel.setGoogleRewardInterstitial(flagObj.optJSONObject("google_reward_interstitial").optString("value"));
                                }
                                if (flagObj.optJSONObject("google_app_open") != null) {
                                    mainAdModel.setGoogleAppOpen(flagObj.optJSONObject("google_app_open").optString("value"));
                                }
                                if (flagObj.optJSONObject("facebook_native_banner") != null) {
                                    mainAdModel.setFacebookNativeBanner(flagObj.optJSONObject("facebook_native_banner").optString("value"));
                                }
                                if (flagObj.optJSONObject("facebook_native") != null) {
                                    mainAdModel.setFacebookNative(flagObj.optJSONObject("facebook_native").optString("value"));
                                }
                                if (flagObj.optJSONObject("facebook_interstitial") != null) {
                                    mainAdModel.setFacebookInterstitial(flagObj.optJSONObject("facebook_interstitial").optString("value"));
                                }
                                if (flagObj.optJSONObject("app_version_code") != null) {
                                    mainAdModel.setAppVersionCode(flagObj.optJSONObject("app_version_code").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_preload_ads") != null) {
                                    mainAdModel.setIsPreloadAds(flagObj.optJSONObject("is_preload_ads").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_adslog") != null) {
                                    mainAdModel.setIsAdsLog(flagObj.optJSONObject("is_adslog").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_ads_onback_new") != null) {
                                    // The key name differs from the setter. This value is
                                    // overwritten with "1" further down whenever
                                    // interstitial_ad_time is positive.
                                    mainAdModel.setIsAdsOnback(flagObj.optJSONObject("is_ads_onback_new").optString("value"));
                                }
                                if (flagObj.optJSONObject("app_open_onstart") != null) {
                                    mainAdModel.setAppOpenOnstart(flagObj.optJSONObject("app_open_onstart").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_app_open_fail") != null) {
                                    mainAdModel.setIsAppOpenFail(flagObj.optJSONObject("is_app_open_fail").optString("value"));
                                }
                                //  ------------- Default Not Given On Server
                                mainAdModel.setAppOpenOnFailed(false);
                                // These three are forced false on every successful parse, whatever
                                // MainAdModel would otherwise start with.
                                mainAdModel.setAppOpenBgRunning(false);
                                mainAdModel.setAppOpenSingleRequest(false);
                                //  -------------------------------------------------
                                if (flagObj.optJSONObject("is_interstitial_fail") != null) {
                                    mainAdModel.setIsInterstitialFail(flagObj.optJSONObject("is_interstitial_fail").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_native_fail") != null) {
                                    mainAdModel.setIsNativeFail(flagObj.optJSONObject("is_native_fail").optString("value"));
                                }
                                if (flagObj.optJSONObject("native_popup_priority_new") != null) {
                                    // The popup native, native and banner priorities read here are
                                    // rewritten in onPostExecute from the app-open count.
                                    mainAdModel.setNativePopupPriority(flagObj.optJSONObject("native_popup_priority_new").optString("value"));
                                }
                                if (flagObj.optJSONObject("native_priority_new") != null) {
                                    mainAdModel.setNativePriority(flagObj.optJSONObject("native_priority_new").optString("value"));
                                }
                                if (flagObj.optJSONObject("native_priority_callend") != null) {
                                    // The call-end native and banner priorities are read as ints
                                    // and are not touched again in onPostExecute.
                                    mainAdModel.setNativePriorityCallend(flagObj.optJSONObject("native_priority_callend").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_banner_fail") != null) {
                                    mainAdModel.setIsBannerFail(flagObj.optJSONObject("is_banner_fail").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_native_fail_callend") != null) {
                                    mainAdModel.setIsNativeFailCallend(flagObj.optJSONObject("is_native_fail_callend").optString("value"));
                                }
                                if (flagObj.optJSONObject("is_banner_fail_callend") != null) {
                                    mainAdModel.setIsBannerFailCallend(flagObj.optJSONObject("is_banner_fail_callend").optString("value"));
                                }
                                if (flagObj.optJSONObject("banner_priority_new") != null) {
                                    mainAdModel.setBannerPriority(flagObj.optJSONObject("banner_priority_new").optString("value"));
                                }
                                if (flagObj.optJSONObject("banner_priority_callend") != null) {
                                    mainAdModel.setBannerPriorityCallend(flagObj.optJSONObject("banner_priority_callend").optInt("value"));
                                }
                                if (flagObj.optJSONObject("appopen_ads_sequence") != null) {
                                    mainAdModel.setAppopenAdsSequence(flagObj.optJSONObject("appopen_ads_sequence").optString("value"));
                                }
                                if (flagObj.optJSONObject("app_open_priority") != null) {
                                    mainAdModel.setAppOpenPriority(flagObj.optJSONObject("app_open_priority").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_inreview") != null){
                                    // Read as an int. After publishing, only the exact value 27
                                    // triggers the testing defaults.
                                    mainAdModel.setIsInReview(flagObj.optJSONObject("is_inreview").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_preload_native_ads") != null){
                                    mainAdModel.setIsPreloadNativeAads(flagObj.optJSONObject("is_preload_native_ads").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_show_extra_native") != null){
                                    mainAdModel.setIsShowExtraNative(flagObj.optJSONObject("is_show_extra_native").optString("value"));
                                }
                                if (flagObj.optJSONObject("native_button_color") != null){
                                    mainAdModel.setNativeButtonColor(flagObj.optJSONObject("native_button_color").optString("value"));
                                }
                                if (flagObj.optJSONObject("native_background_color") != null){
                                    mainAdModel.setNativeBackgroundColor(flagObj.optJSONObject("native_background_color").optString("value"));
                                }
                                if (flagObj.optJSONObject("hide_navigation_menu") != null){
                                    mainAdModel.setHide_navigation_menu(flagObj.optJSONObject("hide_navigation_menu").optInt("value"));
                                }
                                if (flagObj.optJSONObject("hide_navigation_menu_callend") != null){
                                    mainAdModel.setHideNavigationMenuCallend(flagObj.optJSONObject("hide_navigation_menu_callend").optInt("value"));
                                }
                                if (flagObj.optJSONObject("native_ad_list_pos") != null){
                                    mainAdModel.setNativeAdListPos(flagObj.optJSONObject("native_ad_list_pos").optInt("value"));
                                }
                                if (flagObj.optJSONObject("is_preload_banner_ads") != null){
                                    mainAdModel.setIsPreloadBannerAds(flagObj.optJSONObject("is_preload_banner_ads").optInt("value"));
                                }
                                if (flagObj.optJSONObject("app_open_on_settings") != null){
                                    mainAdModel.setApp_open_on_settings(flagObj.optJSONObject("app_open_on_settings").optInt("value"));
                                }

                                // This key is read after ads_priority_new and is_ads_onback_new,
                                // and it has to stay after them for its override to win.
                                if (flagObj.optJSONObject("interstitial_ad_time") != null){
                                    int interstitial_ad_time = flagObj.optJSONObject("interstitial_ad_time").optInt("value");
                                    mainAdModel.setInterstitial_ad_time(interstitial_ad_time);
                                    // A positive time forces ad priority and the back-press flag
                                    // to "1", whatever the server sent for them. For example, 30
                                    // stores 30 and both become "1", while 0 or a missing value
                                    // leaves them as received.
                                    if (interstitial_ad_time > 0) {
                                        mainAdModel.setAdPriority("1");
                                        mainAdModel.setIsAdsOnback("1");
                                    }
                                }

                                if (flagObj.optJSONObject("native_request") != null){
                                    mainAdModel.setNative_request(flagObj.optJSONObject("native_request").optInt("value"));
                                }

                                if (flagObj.optJSONObject("show_fullscreen_native") != null){
                                    mainAdModel.setShowFullscreenNative(flagObj.optJSONObject("show_fullscreen_native").optInt("value"));
                                }

                                if (flagObj.optJSONObject("show_start_tutorial") != null){
                                    mainAdModel.setShowStartTutorial(flagObj.optJSONObject("show_start_tutorial").optInt("value"));
                                }

                                if (flagObj.optJSONObject("flag_check_test") != null){
                                    mainAdModel.setFlagCheckTest(flagObj.optJSONObject("flag_check_test").optInt("value"));
                                }

                                // CALL END MODEL //
                                if (flagObj.optJSONObject("caller_screen_ad") != null){
                                    // onPostExecute runs the call-end preload step only when
                                    // getCallerScreenAd() is not null, and this setter is the only
                                    // place here that fills it.
                                    mainAdModel.setCallerScreenAd(flagObj.optJSONObject("caller_screen_ad").optString("value"));
                                }

                                if (flagObj.optJSONObject("show_native_callend") != null){
                                    mainAdModel.setShowNativeCallend(flagObj.optJSONObject("show_native_callend").optString("value"));
                                }

                                if (flagObj.optJSONObject("show_banner_callend") != null){
                                    mainAdModel.setShowBannerCallend(flagObj.optJSONObject("show_banner_callend").optString("value"));
                                }

                                if (flagObj.optJSONObject("show_language_screen") != null){
                                    mainAdModel.setShow_language_screen(flagObj.optJSONObject("show_language_screen").optInt("value"));
                                }

                                if (flagObj.optJSONObject("callend_screen_dismiss") != null){
                                    mainAdModel.setCallendScreenDismiss(flagObj.optJSONObject("callend_screen_dismiss").optInt("value"));
                                }

                                if (flagObj.optJSONObject("tips_ads_sequence") != null){
                                    mainAdModel.setTipsAdsSequence(flagObj.optJSONObject("tips_ads_sequence").optString("value"));
                                }

                                if (flagObj.optJSONObject("is_show_callback_permission_screen") != null){
                                    mainAdModel.setIsShowCallbackPermissionScreen(flagObj.optJSONObject("is_show_callback_permission_screen").optInt("value"));
                                }

                                if (flagObj.optJSONObject("is_preload_native_ads_callend") != null){
                                    // Compared against 1 in onPostExecute: only 1 preloads a
                                    // native ad when the caller-screen sequence is "1".
                                    mainAdModel.setIsPreloadNativeAdsCallend(flagObj.optJSONObject("is_preload_native_ads_callend").optInt("value"));
                                }

                                if (flagObj.optJSONObject("is_preload_banner_ads_callend") != null){
                                    // Compared against 1 in onPostExecute: only 1 preloads a
                                    // banner ad when the caller-screen sequence is "2".
                                    mainAdModel.setIsPreloadBannerAdsCallend(flagObj.optJSONObject("is_preload_banner_ads_callend").optInt("value"));
                                }

                                if (flagObj.optJSONObject("is_callend_or_permission_notify") != null){
                                    // A value of 1 makes the overlay-permission notification open
                                    // OverlayPermissionActivity instead of CallendActivity.
                                    mainAdModel.setIsCallendOrPermissionNotify(flagObj.optJSONObject("is_callend_or_permission_notify").optInt("value"));
                                }

                                if (flagObj.optJSONObject("is_dialog_show") != null){
                                    mainAdModel.setDialogShow(flagObj.optJSONObject("is_dialog_show").optInt("value"));
                                }

                                if (flagObj.optJSONObject("free_count") != null){
                                    mainAdModel.setFree_count(flagObj.optJSONObject("free_count").optInt("value"));
                                }

                                if (flagObj.optJSONObject("is_show_call_option") != null){
                                    mainAdModel.setIs_show_call_option(flagObj.optJSONObject("is_show_call_option").optInt("value"));
                                }
                            }
                            Log.e(PhotoListFragment.TAG, "Done Responce");
                            // Published before the review check, so AdminDefaultTestingParameter
                            // runs after the new model is in place, and onPostExecute reads this
                            // model back through getMainAdModel.
                            MasterCommanAdClass.setMainAdModel(mainAdModel,activityContext.getApplicationContext());
                            // Only a value of exactly 27 passes both tests. For example, 1 or 0
                            // skips setTestingDefaultParameter.
                            if (mainAdModel.getIsInReview() > 0 && mainAdModel.getIsInReview() == 27) {
                                Log.e(PhotoListFragment.TAG, "Is_inreview true -> setDefaultValue");
                                AdminDefaultTestingParameter.setTestingDefaultParameter();
                            }
                            //  For Check Api Request Done
                            apiCallDone = true;
                        } catch (JSONException e) {
                            //  For Check Api Request Done
                            apiCallDone = false;
                            // Reached only if the second parse fails. No model is published on
                            // this path, because setMainAdModel comes after the parse.
                            e.printStackTrace();
                            Log.e(PhotoListFragment.TAG,"Api Call Exception: JSONException");
                        }
                    }else{
                        //  For Check Api Request Done
                        apiCallDone = false;
                    }
                } catch (ClientProtocolException e) {
                    //  For Check Api Request Done
                    apiCallDone = false;
                    // Also covers HTTP error statuses raised by BasicResponseHandler.
                    e.printStackTrace();
                } catch (IOException e) {
                    //  For Check Api Request Done
                    apiCallDone = false;
                    // Covers timeouts, unreachable hosts and dropped connections during the
                    // request.
                    e.printStackTrace();
                }
            }
            // Void task: onPostExecute receives null and relies on apiCallDone instead.
            return null;
        }

        /**
         * Decides whether a reply is usable. It is true only when the text parses as a JSON object
         * whose "Flags" member is an object with at least one key. For example,
         * {"Flags":{"show_rate":{"value":1}}} gives true, while {"Flags":{}}, {"flags":{...}},
         * "[]" and "ok" give false.
         */
        public boolean checkResDone(String responseString) {
            // Null, empty and the literal empty array are rejected before parsing.
            if (responseString == null || responseString.isEmpty() || responseString.equals("[]")) {
                return false;
            }
            try {
                // Throws JSONException for text that is not a JSON object, such as "[1]" or "ok",
                // which the catch turns into false.
                JSONObject loginJsonResponse = new JSONObject(responseString);
                JSONObject flagObj = loginJsonResponse.optJSONObject("Flags");
                // length() counts the keys, so an empty Flags object is rejected just like a
                // missing one.
                if (flagObj != null && flagObj.length() > 0) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }
            return false;
        }

        /**
         * Runs on the main thread after doInBackground returns. It does nothing unless the device
         * is still online and apiCallDone is true. The steps run in this order: reset counters,
         * adjust and republish the model, set the receiver flag, broadcast, preload a call-end ad,
         * then maybe post a notification.
         */
        @Override
        protected void onPostExecute(Void loginJsonResponse) {
            super.onPostExecute(loginJsonResponse);

            // The network is checked again. A connection lost during the request skips everything
            // here, even though doInBackground already published the new model.
            if (AppManageUtils.isNextworkConnected(activityContext) && apiCallDone){
                // After each successful fetch, every stored ad position and priority counter
                // listed here is reset to 0.
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"AdRequestPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"AdPostionOnFullscreenBackpress",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"FullscreenPreLoadAdPositionOnBackpress",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"InterstitialPreLoadAdPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"InterstitialAdPriority",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"BannerAdPriority",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"PopupNativeAdPriority",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"NativeAdPriority",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"InterstitialAdPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"InterstitialAdPositionForText",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"GoogleAppOpenAdPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"GoogleAppOpenAdPositionForText",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"RewardedAdPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"NativeAdPosition",0);
                PrefrenceManage.writeIntegerInPrefrences(activityContext,"GoogleBannerAdPosition",0);

                // App-open count from preferences, 0 when it was never written. It is passed to
                // AdIDManage as text, e.g. 3 becomes "3".
                int appOpenCountValue = PrefrenceManage.readIntegerFromPrefrences(activityContext,MasterCommanAdClass.APPOPEN_COUNT_VALUE,0);
                // Reads back the model published in doInBackground so the count-based priorities
                // can be applied to it.
                MainAdModel mainAdModel = MasterCommanAdClass.getMainAdModel();
                if (mainAdModel != null){
                    // Repeats the interstitial-time override from doInBackground. Without it, a
                    // positive time would leave the two values to AdIDManage.
                    if (mainAdModel.getInterstitial_ad_time() > 0){
                        mainAdModel.setAdPriority("1");
                        mainAdModel.setIsAdsOnback("1");
                    }else{
                        // With no interstitial time, AdIDManage picks the ad priority and
                        // back-press value from the count together with the server's string.
                        mainAdModel.setAdPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appOpenCountValue),mainAdModel.getAdPriority()));
                        mainAdModel.setIsAdsOnback(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appOpenCountValue),mainAdModel.getIsAdsOnback()));
                    }
                    // The native, popup native and banner priorities always go through AdIDManage;
                    // no interstitial-time override applies to them.
                    mainAdModel.setNativePriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appOpenCountValue),mainAdModel.getNativePriority()));
                    mainAdModel.setNativePopupPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appOpenCountValue),mainAdModel.getNativePopupPriority()));
                    mainAdModel.setBannerPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appOpenCountValue),mainAdModel.getBannerPriority()));
                    // Republished so later readers of MasterCommanAdClass see the count-adjusted
                    // priorities.
                    MasterCommanAdClass.setMainAdModel(mainAdModel,activityContext.getApplicationContext());
                }
                //  Call Requested Using Call End
                CallendScreenReceiver.adsLoadOnce=true;
                // An intent carrying only the action "AdReqLoadSuccessfully" tells registered
                // receivers that the fetch succeeded. It is sent after the model is republished,
                // so they see the adjusted values.
                activityContext.sendBroadcast(new Intent("AdReqLoadSuccessfully"));
                // Skipped when no model is held or caller_screen_ad was absent from the reply.
                if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getCallerScreenAd() != null){
                    // The chosen sequence is stored in CurrentCallSeqAd, so later code reads the
                    // same choice used for this preload.
                    String callerScreenAdSeq = AdIDManage.getCallerScreenAdSeq(activityContext);
                    MasterCommanAdClass.CurrentCallSeqAd = callerScreenAdSeq;
                    // "1" preloads a native ad, "2" a banner ad
                    if ("1".equals(callerScreenAdSeq)){
                        if (MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAdsCallend() == 1){
                            // The native preload happens only when the call-end native preload
                            // flag is 1; any other value loads nothing now.
                            MasterCommanAdClass.loadNativeAdRequest(activityContext,CallendScreenReceiver.NativeBannerHolder.nativeAd);
                        }
                    }else if ("2".equals(callerScreenAdSeq)){
                        if (MasterCommanAdClass.getMainAdModel().getIsPreloadBannerAdsCallend() == 1){
                            // The banner preload happens only when the call-end banner preload
                            // flag is 1. Sequence values other than "1" or "2" preload nothing.
                            MasterCommanAdClass.loadBannerAdRequest(activityContext,CallendScreenReceiver.NativeBannerHolder.banner,300);
                        }
                    }
                }

                // Without overlay permission, show a notification instead
                if (!Settings.canDrawOverlays(activityContext)) {
                    // Reached only when overlays are not allowed, so a notification takes the
                    // place of the on-screen call-end view.
                    Log.e("TAG", "callStartTime: Show Notification---------> ");
                    // Default target is CallendActivity; only IsCallendOrPermissionNotify equal to
                    // 1 switches the target.
                    String name = CallendActivity.class.getName();
                    if (MasterCommanAdClass.getMainAdModel()!= null && MasterCommanAdClass.getMainAdModel().getIsCallendOrPermissionNotify() == 1) {
                        name = OverlayPermissionActivity.class.getName();
                    }
                    // On Android 13 and later, posting needs the POST_NOTIFICATIONS runtime
                    // permission, so the notification is shown only when it is granted. On 8.0
                    // through 12 it is shown directly, and below 8.0 no notification is posted.
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){

                        if (ActivityCompat.checkSelfPermission(activityContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            CallendScreenReceiver.showNotification(activityContext, name);
                        }
                    }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        CallendScreenReceiver.showNotification(activityContext, name);
                    }

                }
            }
        }
    }
}
