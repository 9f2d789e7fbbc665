/*
 * Fetches a remote ad and feature-flag configuration and turns it into a shared MainAdModel that
 * the rest of the ad code reads through MasterCommanAdClass. The request reads the base address
 * that setApiURL stored in preferences, so that address has to be stored first; then a listener is
 * set and getData starts an AsyncTask. The task builds a GET query from the package name, Android
 * ID, version code and network country, each Base64-encoded, and parses the "Flags" object field
 * by field into a new model. Back on the main thread, a success resets many stored ad counters,
 * bumps an app-open count, recomputes priorities from that count, saves the model as JSON and
 * notifies the listener. A failure installs a model of zeros and false values and moves to the
 * next screen.
 */
package com.example.asp_win_7.makemeold.AdsManage.apicall;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.interstitial.InterstitialPreloadAdMethod;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdminDefaultTestingParameter;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AdsManage.utils.PrefrenceManage;
import com.example.asp_win_7.makemeold.R;
import com.google.gson.Gson;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiManage
{
    /**
     * Preference key, not an address: setApiURL writes the decoded base URL under this key and
     * doInBackground reads it back, so both rely on the same instance value.
     */
    public String APIBASEURL = "APIBASEURL";
    /**
     * Listener captured by getData when it builds each task; it has to be set through
     * setApiResponseListener before getData, because onPostExecute calls it without a null check.
     */
    public ApiResponseListener apiResponseListener;
    public static final String TAG = "ApiManage";
    /**
     * Static, so it is shared by every ApiManage instance; saveMissingFlagName sets it to true and
     * nothing in this class sets it back to false, so once any fetch reports a missing flag it
     * stays true for the process.
     */
    public static boolean isAnyKeyMissing = false;
    /**
     * Collects the missing-flag messages of the current fetch; each getAdsData constructor
     * replaces it with an empty builder, so saveMissingFlagName can only run once a task exists,
     * and its text covers just the latest request.
     */
    public StringBuilder stringBuilder;
    /**
     * Static copy of the builder text, refreshed on every saveMissingFlagName call so other
     * classes can read the list without holding this instance.
     */
    public static String  strAnyFlagMissing = "";


    // Decodes the obfuscated base URL (odd-index characters, Base64) and stores it in preferences
    public void setApiURL(Context context, String apiURLName) {
      // Null or empty names are ignored and leave any previously stored base URL in place.
      if(apiURLName!=null && apiURLName.length() > 0){
          StringBuilder builder = new StringBuilder();
          // For a nine-character input, indices 1, 3, 5 and 7 are appended and the rest dropped,
          // leaving a four-character string for the decoder.
          for(int i=0;i<apiURLName.length();i++){
              if(i%2!=0){
                  builder.append(apiURLName.charAt(i));
              }
          }
          if(builder.toString() != null && !builder.toString().isEmpty()){
              String url = "";
              // Base64.DEFAULT accepts padded input with or without line breaks; Base64.decode
              // throws IllegalArgumentException for malformed input, and that exception leaves
              // this method before anything is written.
              byte[] data = Base64.decode(builder.toString(), Base64.DEFAULT);
              try
              {
                  // The decoded bytes are read as UTF-8; if that conversion fails, url stays empty
                  // and the empty value is still written below, replacing any earlier base URL.
                  url = new String(data, "UTF-8");

              } catch (UnsupportedEncodingException e)
              {
                  e.printStackTrace();
              }
              PrefrenceManage.writeStringInPrefrences(context, APIBASEURL, url);
          }

      }
    }


    public void setTestDeviceIDs(Context context) {
    }

    /**
     * Starts one background fetch per call; a new task is created each time because an AsyncTask
     * instance can only be executed once. The listener is read now, so one set after this call
     * never reaches the running task.
     */
    public void getData(Activity activityContext) {
        getAdsData getAdsData = new getAdsData(activityContext,apiResponseListener);
        getAdsData.execute();
    }


    /*
     * Async call to fetch the ad configuration flags from the server
     * */
    private class getAdsData extends AsyncTask<String, Void, Void>
    {
        /**
         * Copy of the outer listener taken at construction; all three callbacks are made on it
         * from onPostExecute.
         */
        private ApiResponseListener apiResponseListener;

        /**
         * A new default client is built for every task, so no connection state is shared between
         * fetches.
         */
        private HttpClient httpclient = HttpClients.createDefault();
        private Activity activityContext;
        /**
         * Written by doInBackground and read in onPostExecute; it starts false, so a skipped
         * request or any caught failure leaves it false. AsyncTask makes writes made in
         * doInBackground visible to onPostExecute.
         */
        private boolean apiCallDone;

        public getAdsData(Activity activityContext, ApiResponseListener apiResponseListener)
        {
            this.activityContext = activityContext;
            this.apiResponseListener = apiResponseListener;
            // Resetting the shared outer builder here keeps missing-flag text from an earlier
            // fetch out of this one's report.
            stringBuilder = new StringBuilder();

        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and returns nothing; its whole outcome is the model handed to
         * MasterCommanAdClass and the apiCallDone flag, which onPostExecute acts on.
         */
        @Override
        public Void doInBackground(String... params)
        {

            // With no network the request is skipped entirely and apiCallDone stays false;
            // onPostExecute checks the network again to pick the no-internet callback.
            if (AppManageUtils.isNextworkConnected(activityContext))
            {
                try
                {

                    HttpGet httpget;
                    Log.e(TAG, "Api Call: start");


                    TelephonyManager tm = (TelephonyManager) activityContext.getSystemService(Context.TELEPHONY_SERVICE);
                    // getNetworkCountryIso gives a lowercase ISO 3166-1 alpha-2 code from the
                    // mobile network and may be empty, for example when no mobile network is
                    // registered.
                    String countryCodeValue = tm.getNetworkCountryIso();

                    String countryName = "";
                    if (countryCodeValue != null && !countryCodeValue.isEmpty())
                    {
                        countryCodeValue = countryCodeValue.toUpperCase();
                        // Upper-casing and a Locale with an empty language turn the code into an
                        // English country name, so "us" becomes "US" and then "United States";
                        // with an empty code countryName stays empty and an empty encoded value is
                        // sent.
                        Locale locale = new Locale("", countryCodeValue);
                        countryName = locale.getDisplayCountry(Locale.ENGLISH);

                        Log.d("Country Code", countryCodeValue);
                        Log.d("Country Name", countryName);
                    }



                    // Every query value goes through the Base64 helpers below: a version code of
                    // 12 becomes the string "12" and then "MTI=".
                    final String appId = getAppID(activityContext.getPackageName());
                    // getDeviceID calls getBytes on its argument, so the Android ID returned here
                    // has to be non-null.
                    final String deviceId = getDeviceID(AppManageUtils.getMyMobileAndroidID(activityContext.getApplicationContext()));
                    final String appVersion = getAppVersion(AppManageUtils.getMyAppVersionCode(activityContext.getApplicationContext()) + "");
                    final String countryname = getCountryName(countryName);

                    // The address is the stored base URL, then the adSecondHalfUrl string
                    // resource, then the encoded app ID with no separator added here, followed by
                    // the country, device_id and app_version parameters.
                    httpget = new HttpGet(PrefrenceManage.readStringFromPrefrences(activityContext.getApplicationContext(), APIBASEURL, "") +
                            activityContext.getResources().getString(R.string.adSecondHalfUrl) + appId + "&country=" + countryname + "&device_id=" + deviceId + "&app_version=" + appVersion);
                    RequestConfig.Builder requestBuilder;
                    requestBuilder = RequestConfig.custom();
                    // Connection-request timeout is how long to wait for a pooled connection and
                    // socket timeout the longest pause between incoming data, both 60000 ms (one
                    // minute); no connect timeout is set. Redirects are capped at one, and the
                    // next line sets that same cap again.
                    requestBuilder.setConnectionRequestTimeout(60000).setMaxRedirects(1);
                    requestBuilder.setSocketTimeout(60000).setMaxRedirects(1);
                    httpget.setConfig(requestBuilder.build());

                    // BasicResponseHandler returns the body as a string only for status codes
                    // below 300; for others it throws HttpResponseException, a
                    // ClientProtocolException, so a server error lands in the first catch and
                    // leaves apiCallDone false.
                    BasicResponseHandler responseHandler = new BasicResponseHandler();
                    String response = httpclient.execute(httpget, responseHandler);
                    // The body is validated before the real parse, so an empty reply, "[]", or an
                    // object without a non-empty Flags object counts as failure instead of
                    // producing a model with nothing set.
                    if(checkResDone(response)){
                        JSONObject jsonObject = new JSONObject(response);
                        // A new model is filled on each success, so values from an earlier fetch
                        // never carry over; fields with no matching flag keep whatever MainAdModel
                        // starts with.
                        MainAdModel mainAdModel = new MainAdModel();
                        JSONObject flagOb = jsonObject.optJSONObject("Flags");
                        if(flagOb != null)
                        {
                            // Every flag follows one pattern: it must be a JSON object, and its
                            // "value" member is read with optString (empty string if absent) or
                            // optInt (0 if absent, numeric strings converted). A flag that is
                            // absent or not an object is recorded through saveMissingFlagName and
                            // its setter is skipped.
                            if(flagOb.optJSONObject("ads_priority_new") != null) mainAdModel.setAdPriority(flagOb.optJSONObject("ads_priority_new").optString("value"));
                            else saveMissingFlagName("ads_priority_new");
                            if(flagOb.optJSONObject("google_banner") != null) mainAdModel.setGoogleBanner(flagOb.optJSONObject("google_banner").optString("value"));
                            else saveMissingFlagName("google_banner");
                            if(flagOb.optJSONObject("google_banner_callscreen") != null) mainAdModel.setGoogleBannerCallscreen(flagOb.optJSONObject("google_banner_callscreen").optString("value"));
                            else saveMissingFlagName("google_banner_callscreen");

                            // For the optInt flags a server value of "1" still becomes 1, while a
                            // non-numeric value becomes 0 without any missing-flag entry.
                            if(flagOb.optJSONObject("show_rate") != null) mainAdModel.setShowRate(flagOb.optJSONObject("show_rate").optInt("value"));
                            else saveMissingFlagName("show_rate");

                            if(flagOb.optJSONObject("ads_sequence") != null) mainAdModel.setAdSequence(flagOb.optJSONObject("ads_sequence").optString("value"));
                            else saveMissingFlagName("ads_sequence");

                            if(flagOb.optJSONObject("is_update") != null) mainAdModel.setIsUpdate(flagOb.optJSONObject("is_update").optInt("value"));
                            else saveMissingFlagName("is_update");

                            if(flagOb.optJSONObject("show_native") != null) mainAdModel.setShowNative(flagOb.optJSONObject("show_native").optString("value"));
                            else saveMissingFlagName("show_native");

                            if(flagOb.optJSONObject("show_banner") != null) mainAdModel.setShowBanner(flagOb.optJSONObject("show_banner").optString("value"));
                            else saveMissingFlagName("show_banner");

                            if(flagOb.optJSONObject("show_reward") != null) mainAdModel.setShowReward(flagOb.optJSONObject("show_reward").optString("value"));
                            else saveMissingFlagName("show_reward");

                            if(flagOb.optJSONObject("show_reward_interstitial") != null) mainAdModel.setShowRewardInterstitial(flagOb.optJSONObject("show_reward_interstitial").optString("value"));
                            else saveMissingFlagName("show_reward_interstitial");

                            if(flagOb.optJSONObject("is_reward_or_reward_interstitial") != null) mainAdModel.setIsRewardOrRewardInterstitial(flagOb.optJSONObject("is_reward_or_reward_interstitial").optString("value"));
                            else saveMissingFlagName("is_reward_or_reward_interstitial");

                            if(flagOb.optJSONObject("app_open") != null) mainAdModel.setAppOpen(flagOb.optJSONObject("app_open").optString("value"));
                            else saveMissingFlagName("app_open");

                            if(flagOb.optJSONObject("google_native") != null) mainAdModel.setGoogleNative(flagOb.optJSONObject("google_native").optString("value"));
                            else saveMissingFlagName("google_native");

                            if(flagOb.optJSONObject("google_native_callscreen") != null) mainAdModel.setGoogleNativeCallscreen(flagOb.optJSONObject("google_native_callscreen").optString("value"));
                            else saveMissingFlagName("google_native_callscreen");

                            if(flagOb.optJSONObject("google_interstitial") != null) mainAdModel.setGoogleInterstitial(flagOb.optJSONObject("google_interstitial").optString("value"));
                            else saveMissingFlagName("google_interstitial");

                            if(flagOb.optJSONObject("is_reward_fail") != null) mainAdModel.setIsRewardFail(flagOb.optJSONObject("is_reward_fail").optString("value"));
                            else saveMissingFlagName("is_reward_fail");

                            if(flagOb.optJSONObject("is_rewardInterstitial_fail") != null) mainAdModel.setIsRewardInterstitialFail(flagOb.optJSONObject("is_rewardInterstitial_fail").optString("value"));
                            else saveMissingFlagName("is_rewardInterstitial_fail");

                            if(flagOb.optJSONObject("google_reward") != null) mainAdModel.setGoogleReward(flagOb.optJSONObject("google_reward").optString("value"));
                            else saveMissingFlagName("google_reward");

                            if(flagOb.optJSONObject("google_reward_interstitial") != null) mainAdModel.setGoogleRewardInterstitial(flagOb.optJSONObject("google_reward_interstitial").optString("value"));
                            else saveMissingFlagName("google_reward_interstitial");

                            if(flagOb.optJSONObject("google_app_open") != null) mainAdModel.setGoogleAppOpen(flagOb.optJSONObject("google_app_open").optString("value"));
                            else saveMissingFlagName("google_app_open");

                            if(flagOb.optJSONObject("facebook_native_banner") != null) mainAdModel.setFacebookNativeBanner(flagOb.optJSONObject("facebook_native_banner").optString("value"));
                            else saveMissingFlagName("facebook_native_banner");

                            if(flagOb.optJSONObject("facebook_native") != null) mainAdModel.setFacebookNative(flagOb.optJSONObject("facebook_native").optString("value"));
                            else saveMissingFlagName("facebook_native");

                            if(flagOb.optJSONObject("facebook_interstitial") != null) mainAdModel.setFacebookInterstitial(flagOb.optJSONObject("facebook_interstitial").optString("value"));
                            else saveMissingFlagName("facebook_interstitial");

                            if(flagOb.optJSONObject("app_version_code") != null) mainAdModel.setAppVersionCode(flagOb.optJSONObject("app_version_code").optInt("value"));
                            else saveMissingFlagName("app_version_code");

                            if(flagOb.optJSONObject("is_preload_ads") != null) mainAdModel.setIsPreloadAds(flagOb.optJSONObject("is_preload_ads").optString("value"));
                            else saveMissingFlagName("is_preload_ads");

                            if(flagOb.optJSONObject("is_adslog") != null) mainAdModel.setIsAdsLog(flagOb.optJSONObject("is_adslog").optString("value"));
                            else saveMissingFlagName("is_adslog");

                            if(flagOb.optJSONObject("is_ads_onback_new") != null) mainAdModel.setIsAdsOnback(flagOb.optJSONObject("is_ads_onback_new").optString("value"));
                            else saveMissingFlagName("is_ads_onback_new");

                            if(flagOb.optJSONObject("app_open_onstart") != null) mainAdModel.setAppOpenOnstart(flagOb.optJSONObject("app_open_onstart").optString("value"));
                            else saveMissingFlagName("app_open_onstart");

                            if(flagOb.optJSONObject("is_app_open_fail") != null) mainAdModel.setIsAppOpenFail(flagOb.optJSONObject("is_app_open_fail").optString("value"));
                            else saveMissingFlagName("is_app_open_fail");

                            // These three app-open state flags are not read from the server; every
                            // successful fetch starts them as false.
                            mainAdModel.setAppOpenOnFailed(false);
                            mainAdModel.setAppOpenBgRunning(false);
                            mainAdModel.setAppOpenSingleRequest(false);

                            if(flagOb.optJSONObject("is_interstitial_fail") != null) mainAdModel.setIsInterstitialFail(flagOb.optJSONObject("is_interstitial_fail").optString("value"));
                            else saveMissingFlagName("is_interstitial_fail");

                            if(flagOb.optJSONObject("is_native_fail") != null) mainAdModel.setIsNativeFail(flagOb.optJSONObject("is_native_fail").optString("value"));
                            else saveMissingFlagName("is_native_fail");

                            if(flagOb.optJSONObject("native_popup_priority_new") != null) mainAdModel.setNativePopupPriority(flagOb.optJSONObject("native_popup_priority_new").optString("value"));
                            else saveMissingFlagName("native_popup_priority_new");

                            if(flagOb.optJSONObject("native_priority_new") != null) mainAdModel.setNativePriority(flagOb.optJSONObject("native_priority_new").optString("value"));
                            else saveMissingFlagName("native_priority_new");

                            if(flagOb.optJSONObject("native_priority_callend") != null) mainAdModel.setNativePriorityCallend(flagOb.optJSONObject("native_priority_callend").optInt("value"));
                            else saveMissingFlagName("native_priority_callend");

                            if(flagOb.optJSONObject("is_banner_fail") != null) mainAdModel.setIsBannerFail(flagOb.optJSONObject("is_banner_fail").optString("value"));
                            else saveMissingFlagName("is_banner_fail");

                            if(flagOb.optJSONObject("is_native_fail_callend") != null) mainAdModel.setIsNativeFailCallend(flagOb.optJSONObject("is_native_fail_callend").optString("value"));
                            else saveMissingFlagName("is_native_fail_callend");

                            if(flagOb.optJSONObject("is_banner_fail_callend") != null) mainAdModel.setIsBannerFailCallend(flagOb.optJSONObject("is_banner_fail_callend").optString("value"));
                            else saveMissingFlagName("is_banner_fail_callend");

                            if(flagOb.optJSONObject("banner_priority_new") != null) mainAdModel.setBannerPriority(flagOb.optJSONObject("banner_priority_new").optString("value"));
                            else saveMissingFlagName("banner_priority_new");

                            if(flagOb.optJSONObject("banner_priority_callend") != null) mainAdModel.setBannerPriorityCallend(flagOb.optJSONObject("banner_priority_callend").optInt("value"));
                            else saveMissingFlagName("banner_priority_callend");

                            if(flagOb.optJSONObject("appopen_ads_sequence") != null) mainAdModel.setAppopenAdsSequence(flagOb.optJSONObject("appopen_ads_sequence").optString("value"));
                            else saveMissingFlagName("appopen_ads_sequence");

                            if(flagOb.optJSONObject("app_open_priority") != null) mainAdModel.setAppOpenPriority(flagOb.optJSONObject("app_open_priority").optInt("value"));
                            else saveMissingFlagName("app_open_priority");

                            if(flagOb.optJSONObject("is_inreview") != null) mainAdModel.setIsInReview(flagOb.optJSONObject("is_inreview").optInt("value"));
                            else saveMissingFlagName("is_inreview");

                            if(flagOb.optJSONObject("is_preload_native_ads") != null) mainAdModel.setIsPreloadNativeAads(flagOb.optJSONObject("is_preload_native_ads").optInt("value"));
                            else saveMissingFlagName("is_preload_native_ads");

                            if(flagOb.optJSONObject("is_show_extra_native") != null) mainAdModel.setIsShowExtraNative(flagOb.optJSONObject("is_show_extra_native").optString("value"));
                            else saveMissingFlagName("is_show_extra_native");

                            if(flagOb.optJSONObject("native_button_color") != null) mainAdModel.setNativeButtonColor(flagOb.optJSONObject("native_button_color").optString("value"));
                            else saveMissingFlagName("native_button_color");

                            // native_background_color alone gets an explicit "0" when absent, the
                            // same value apiCallIssue uses, so readers see "0" rather than the
                            // model's starting value.
                            if(flagOb.optJSONObject("native_background_color") != null) mainAdModel.setNativeBackgroundColor(flagOb.optJSONObject("native_background_color").optString("value"));
                            else {mainAdModel.setNativeBackgroundColor("0");saveMissingFlagName("native_background_color");}

                            if(flagOb.optJSONObject("hide_navigation_menu") != null) mainAdModel.setHide_navigation_menu(flagOb.optJSONObject("hide_navigation_menu").optInt("value"));
                            else saveMissingFlagName("hide_navigation_menu");

                            if(flagOb.optJSONObject("hide_navigation_menu_callend") != null) mainAdModel.setHideNavigationMenuCallend(flagOb.optJSONObject("hide_navigation_menu_callend").optInt("value"));
                            else saveMissingFlagName("hide_navigation_menu_callend");

                            if(flagOb.optJSONObject("native_ad_list_pos") != null) mainAdModel.setNativeAdListPos(flagOb.optJSONObject("native_ad_list_pos").optInt("value"));
                            else saveMissingFlagName("native_ad_list_pos");

                            if(flagOb.optJSONObject("is_preload_banner_ads") != null) mainAdModel.setIsPreloadBannerAds(flagOb.optJSONObject("is_preload_banner_ads").optInt("value"));
                            else saveMissingFlagName("is_preload_banner_ads");

                            if(flagOb.optJSONObject("app_open_on_settings") != null) mainAdModel.setApp_open_on_settings(flagOb.optJSONObject("app_open_on_settings").optInt("value"));
                            else saveMissingFlagName("app_open_on_settings");

                            // This block must stay after the ads_priority_new and
                            // is_ads_onback_new lines: a positive interstitial_ad_time overrides
                            // both to "1", and a later read of those flags would undo that. An
                            // absent flag leaves the time unset; a value of 0 or less keeps the
                            // server priorities.
                            if(flagOb.optJSONObject("interstitial_ad_time") != null){
                                int adTime = flagOb.optJSONObject("interstitial_ad_time").optInt("value");
                                mainAdModel.setInterstitial_ad_time(adTime);
                                if(adTime > 0){
                                    mainAdModel.setAdPriority("1");
                                    mainAdModel.setIsAdsOnback("1");
                                }
                            }
                            else saveMissingFlagName("interstitial_ad_time");

                            if(flagOb.optJSONObject("native_request") != null) mainAdModel.setNative_request(flagOb.optJSONObject("native_request").optInt("value"));
                            else saveMissingFlagName("native_request");

                            if(flagOb.optJSONObject("show_fullscreen_native") != null) mainAdModel.setShowFullscreenNative(flagOb.optJSONObject("show_fullscreen_native").optInt("value"));
                            else saveMissingFlagName("show_fullscreen_native");

                            if(flagOb.optJSONObject("show_start_tutorial") != null) mainAdModel.setShowStartTutorial(flagOb.optJSONObject("show_start_tutorial").optInt("value"));
                            else saveMissingFlagName("show_start_tutorial");

                            if(flagOb.optJSONObject("flag_check_test") != null) mainAdModel.setFlagCheckTest(flagOb.optJSONObject("flag_check_test").optInt("value"));
                            else saveMissingFlagName("flag_check_test");

                            if(flagOb.optJSONObject("caller_screen_ad") != null) mainAdModel.setCallerScreenAd(flagOb.optJSONObject("caller_screen_ad").optString("value"));
                            else saveMissingFlagName("caller_screen_ad");

                            if(flagOb.optJSONObject("show_native_callend") != null) mainAdModel.setShowNativeCallend(flagOb.optJSONObject("show_native_callend").optString("value"));
                            else saveMissingFlagName("show_native_callend");

                            if(flagOb.optJSONObject("show_banner_callend") != null) mainAdModel.setShowBannerCallend(flagOb.optJSONObject("show_banner_callend").optString("value"));
                            else saveMissingFlagName("show_banner_callend");

                            if(flagOb.optJSONObject("show_language_screen") != null) mainAdModel.setShow_language_screen(flagOb.optJSONObject("show_language_screen").optInt("value"));
                            else saveMissingFlagName("show_language_screen");

                            if(flagOb.optJSONObject("callend_screen_dismiss") != null) mainAdModel.setCallendScreenDismiss(flagOb.optJSONObject("callend_screen_dismiss").optInt("value"));
                            else saveMissingFlagName("callend_screen_dismiss");

                            if(flagOb.optJSONObject("tips_ads_sequence") != null) mainAdModel.setTipsAdsSequence(flagOb.optJSONObject("tips_ads_sequence").optString("value"));
                            else saveMissingFlagName("tips_ads_sequence");

                            if(flagOb.optJSONObject("is_show_callback_permission_screen") != null) mainAdModel.setIsShowCallbackPermissionScreen(flagOb.optJSONObject("is_show_callback_permission_screen").optInt("value"));
                            else saveMissingFlagName("is_show_callback_permission_screen");

                            if(flagOb.optJSONObject("is_preload_native_ads_callend") != null) mainAdModel.setIsPreloadNativeAdsCallend(flagOb.optJSONObject("is_preload_native_ads_callend").optInt("value"));
                            else saveMissingFlagName("is_preload_native_ads_callend");

                            if(flagOb.optJSONObject("is_preload_banner_ads_callend") != null) mainAdModel.setIsPreloadBannerAdsCallend(flagOb.optJSONObject("is_preload_banner_ads_callend").optInt("value"));
                            else saveMissingFlagName("is_preload_banner_ads_callend");

                            if(flagOb.optJSONObject("is_callend_or_permission_notify") != null) mainAdModel.setIsCallendOrPermissionNotify(flagOb.optJSONObject("is_callend_or_permission_notify").optInt("value"));
                            else saveMissingFlagName("is_callend_or_permission_notify");

                            if(flagOb.optJSONObject("is_dialog_show") != null) mainAdModel.setDialogShow(flagOb.optJSONObject("is_dialog_show").optInt("value"));
                            else saveMissingFlagName("is_dialog_show");

                            if(flagOb.optJSONObject("free_count") != null) mainAdModel.setFree_count(flagOb.optJSONObject("free_count").optInt("value"));
                            else saveMissingFlagName("free_count");

                            if(flagOb.optJSONObject("is_show_call_option") != null) mainAdModel.setIs_show_call_option(flagOb.optJSONObject("is_show_call_option").optInt("value"));
                            else saveMissingFlagName("is_show_call_option");
                        }
                        Log.e(TAG, "Done Responce");
                        // The parsed model reaches onPostExecute only through this call, which
                        // onPostExecute reads back with getMainAdModel, not through a field of the
                        // task.
                        MasterCommanAdClass.setMainAdModel(mainAdModel,activityContext.getApplicationContext());

                        // Because the second test implies the first, only an is_inreview value of
                        // exactly 27 triggers the default testing parameters, and that call comes
                        // after the parsed model has been stored.
                        if(mainAdModel.getIsInReview() > 0 && mainAdModel.getIsInReview() == 27)
                        {
                            Log.e(TAG, "Is_inreview true -> setDefaultValue");
                            AdminDefaultTestingParameter.setTestingDefaultParameter();
                        }

                        // Reached only when the response passed checkResDone and parsing raised no
                        // exception.
                        apiCallDone = true;

                    }
                    else{
                        // A response rejected by checkResDone leaves the stored model untouched
                        // here; if the device is still connected, onPostExecute then replaces it
                        // through apiCallIssue.
                        apiCallDone = false;
                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    apiCallDone = false;
                    Log.e(TAG, "Api Call Exception: ClientProtocolException");
                } catch (IOException e) {
                    e.printStackTrace();
                    apiCallDone = false;
                    Log.e(TAG, "Api Call Exception: IOException");
                } catch (JSONException e) {
                    e.printStackTrace();
                    apiCallDone = false;
                    Log.e(TAG, "Api Call Exception: JSONException");
                }
            }

            return null;
        }

        /**
         * Returns true only for a body that parses as a JSON object whose Flags member is an
         * object with at least one key; a JSONException just yields false, so bad JSON never
         * throws out of this method.
         */
        public boolean checkResDone(String res) {
            boolean flag = false;
            try{
                // The "[]" test rejects an empty JSON array before parsing; a non-empty array
                // instead fails in the JSONObject constructor and is caught below.
                if(res != null && !res.isEmpty() && !res.equals("[]")){
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject != null && jsonObject.optJSONObject("Flags") != null && jsonObject.optJSONObject("Flags").length() > 0){
                        flag = true;
                    }
                }
            }
            catch (JSONException e){
                flag = false;
            }

            return flag;
        }


        /**
         * Runs on the main thread after doInBackground, so preference writes, callbacks and the
         * next-screen move happen there. The network is checked a second time, so a connection
         * lost after a successful fetch still ends in onNoInternetConnection rather than
         * onResponseDone.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");

            if(AppManageUtils.isNextworkConnected(activityContext)){
                if(apiCallDone){
                    // On success every stored rotation position and priority counter is reset to 0
                    // so ad selection starts over with the new configuration. These key strings
                    // have to match their readers exactly, including spellings such as
                    // AdPostionOnFullscreenBackpress and RewardedInterstialAdPosition.
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "AdRequestPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "AdPostionOnFullscreenBackpress",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "FullscreenPreLoadAdPositionOnBackpress",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "InterstitialPreLoadAdPosition",0);

                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "InterstitialAdPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "BannerAdPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "BannerAdCallendPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "PopupNativeAdPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "NativeAdPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "NativeAdCallendPriority",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "InterstitialAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "InterstitialAdPositionForText",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "GoogleAppOpenAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "GoogleAppOpenAdPositionForText",0);

                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "RewardedAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "RewardedInterstialAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "IsRewardOrRewardInterstialAdPosition",0);

                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "NativeAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "NativeCallendAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "BannerCallendAdPosition",0);
                    PrefrenceManage.writeIntegerInPrefrences(activityContext,
                            "GoogleBannerAdPosition",0);

                    // The app-open counter is read with a default of 0 and raised once per
                    // successful fetch: a stored 4 becomes 5, and "5" is what the priority lookups
                    // below receive. Failed fetches leave it unchanged.
                    int appopenCount = PrefrenceManage.readIntegerFromPrefrences(activityContext, MasterCommanAdClass.APPOPEN_COUNT_VALUE,0);
                    appopenCount = appopenCount + 1;
                    PrefrenceManage.writeIntegerInPrefrences(activityContext, MasterCommanAdClass.APPOPEN_COUNT_VALUE,appopenCount);

                    // This is the model stored by doInBackground; if it is null, priorities, the
                    // JSON copy, preloading and the load-text callback are all skipped, but
                    // onResponseDone is still called.
                    MainAdModel mainAdModel = MasterCommanAdClass.getMainAdModel();
                    if(mainAdModel != null){
                        // A positive interstitial_ad_time repeats the "1" override on the
                        // retrieved model and switches on time-based click ads; otherwise
                        // adPriority and isAdsOnback are each recomputed from the app-open count
                        // and their server values.
                        if(mainAdModel.getInterstitial_ad_time() > 0){
                            mainAdModel.setAdPriority("1");
                            mainAdModel.setIsAdsOnback("1");
                            MasterCommanAdClass.setLoadClickAdInTimeBase(activityContext);
                        }
                        else{
                            mainAdModel.setAdPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appopenCount),mainAdModel.getAdPriority()));
                            mainAdModel.setIsAdsOnback(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appopenCount),mainAdModel.getIsAdsOnback()));
                        }

                        // Native popup, native and banner priorities are recomputed from the count
                        // in both branches; the callend priorities keep the values the server
                        // sent.
                        mainAdModel.setNativePopupPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appopenCount),mainAdModel.getNativePopupPriority()));
                        mainAdModel.setNativePriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appopenCount),mainAdModel.getNativePriority()));
                        mainAdModel.setBannerPriority(AdIDManage.getAllAdPriorityBaseOnAppopenCount(String.valueOf(appopenCount),mainAdModel.getBannerPriority()));

                        // The adjusted model replaces the one stored in the background and is also
                        // saved as Gson JSON under API_RESPONSE; apiCallIssue does not write this
                        // key, so after a failed fetch the last successful JSON stays in
                        // preferences.
                        MasterCommanAdClass.setMainAdModel(mainAdModel,activityContext.getApplicationContext());
                        String serverResponce = new Gson().toJson(mainAdModel);
                        PrefrenceManage.writeStringInPrefrences(activityContext,
                                MasterCommanAdClass.API_RESPONSE,serverResponce);

                        // Interstitial preloading starts only for is_preload_ads values "1" or
                        // "2"; a null, empty or other value skips it.
                        if(mainAdModel.getIsPreloadAds() != null && (mainAdModel.getIsPreloadAds().equals("1") || mainAdModel.getIsPreloadAds().equals("2")))
                            InterstitialPreloadAdMethod.loadInterstitialPreloadAdWithSequnce(activityContext);

                        // The load-text callback is made before onResponseDone, so the listener
                        // sees it first in the same main-thread pass.
                        if(showAppopenText(activityContext)) apiResponseListener.onshowAdLoadText(activityContext);
                    }

                    // Called on every successful fetch, whether or not a model was found.
                    apiResponseListener.onResponseDone(activityContext);
                }
                else{
                    // A connected device whose fetch failed gets the fallback model and a direct
                    // move to the next screen; no listener callback is made on this path.
                    apiCallIssue(activityContext);
                }
            }
            else{
                // Covers both a request that was skipped for lack of network and a connection that
                // dropped before this point.
                apiResponseListener.onNoInternetConnection(activityContext);
            }
        }
    }




    /**
     * Decides whether the app-open load text should be shown: AdIDManage must first report the
     * text priority; then sequence "1" checks that the next app-open text ID is not "0", and
     * sequence "2" checks the same for the next interstitial sequence ID. Any other sequence, or a
     * "0" result, gives false.
     */
    public static boolean showAppopenText(final Activity activity) {
        if(AdIDManage.getPriorityAppopenForText(activity)){
            String appopenAdSequenceForText = AdIDManage.getAppopenAdSequenceForText(activity);
            // The null check is needed because switching on a null String throws
            // NullPointerException.
            if(appopenAdSequenceForText == null) return false;
            switch (appopenAdSequenceForText){
                case "1":
                    // equals is called on the returned ID, so this lookup has to return a non-null
                    // string.
                    if(!AdIDManage.getNextAppOpenAdSequenceTextID(activity).equals("0")){
                        return true;
                    }
                    break;
                case "2":
                    if(!AdIDManage.getNextInterstitialAdSeqForText(activity).equals("0")){
                        return true;
                    }
                    break;
                // Unknown sequence values return false at once, while cases "1" and "2" that find
                // "0" break out and reach the final return false.
                default:
                    return false;
            }
        }
        else{
            return false;
        }
        return false;
    }

    /**
     * Records one absent flag: sets the shared isAnyKeyMissing, appends a line to the current
     * fetch's builder, copies the whole text into strAnyFlagMissing and returns it. It relies on
     * stringBuilder having been created by a getAdsData constructor.
     */
    public String saveMissingFlagName(String flagName) {
        isAnyKeyMissing = true;
        // Each entry ends in a newline, so with show_rate and free_count both absent the text
        // holds two lines, one per flag, in the order the parser met them.
        String flag = "\"" + flagName + "\" is not in server.\n";
        stringBuilder.append(flag);
        ApiManage.strAnyFlagMissing = stringBuilder.toString();
        return stringBuilder.toString();
    }


    /**
     * Fallback for a connected device whose fetch failed: zeroes a subset of the counters,
     * installs a model with its flags at "0", 0 or false, and moves on through AppManageUtils.
     * Unlike the success path it leaves AdRequestPosition, InterstitialPreLoadAdPosition, the
     * GoogleAppOpen positions and the rewarded positions unchanged, and it does not raise the
     * app-open count.
     */
    private void apiCallIssue(final Activity activity) {

        /*
        *
        * If the server failed to respond, reset the back-press positions to default.
        *
        * */

        PrefrenceManage.writeIntegerInPrefrences(activity,
                "FullscreenPreLoadAdPositionOnBackpress",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "AdPostionOnFullscreenBackpress",0);

        /*
        * set Default counter to 0
        * */

        PrefrenceManage.writeIntegerInPrefrences(activity,
                "InterstitialAdPriority",0);
        // The priority counters are zeroed as on success, so rotation restarts from 0 under the
        // fallback model.
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "BannerAdPriority",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "BannerAdCallendPriority",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "PopupNativeAdPriority",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "NativeAdPriority",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "NativeAdCallendPriority",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "InterstitialAdPosition",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "InterstitialAdPositionForText",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "NativeAdPosition",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "NativeCallendAdPosition",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "BannerCallendAdPosition",0);
        PrefrenceManage.writeIntegerInPrefrences(activity,
                "GoogleBannerAdPosition",0);

        /*
        * Set Values on MainModel Fileds
        * */

        MainAdModel mainAdModel = new MainAdModel();
        // Setters are called explicitly so ad display reads "0" or 0 for each flag listed;
        // interstitial_ad_time, native_request and is_inreview are not set here and keep the
        // model's starting values.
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
        mainAdModel.setAppOpenOnFailed(false);
        mainAdModel.setAppOpenBgRunning(false);
        mainAdModel.setAppOpenSingleRequest(false);
        mainAdModel.setHide_navigation_menu(0);
        mainAdModel.setHideNavigationMenuCallend(0);
        mainAdModel.setApp_open_on_settings(0);
        mainAdModel.setShowFullscreenNative(0);
        mainAdModel.setShowStartTutorial(0);
        mainAdModel.setFlagCheckTest(0);
        mainAdModel.setCallerScreenAd("0");
        mainAdModel.setShow_language_screen(0);
        mainAdModel.setTipsAdsSequence("0");
        mainAdModel.setShowNativeCallend("0");
        mainAdModel.setShowBannerCallend("0");
        mainAdModel.setCallendScreenDismiss(0);
        mainAdModel.setIsShowCallbackPermissionScreen(0);
        mainAdModel.setIsPreloadNativeAdsCallend(0);
        mainAdModel.setIsPreloadBannerAdsCallend(0);
        mainAdModel.setIsCallendOrPermissionNotify(0);
        mainAdModel.setDialogShow(0);
        mainAdModel.setFree_count(0);
        mainAdModel.setIs_show_call_option(0);

        // The fallback model goes only through setMainAdModel; this method does not write it under
        // API_RESPONSE.
        MasterCommanAdClass.setMainAdModel(mainAdModel,activity.getApplicationContext());

        // Navigation happens here rather than through the listener, so onResponseDone is not
        // called after a failed fetch.
        AppManageUtils.moveToNextActivityScreen(activity);
    }

    /**
     * Base64-encodes the package name with NO_WRAP, so no line break is inserted and the result
     * fits in one query parameter; for example "ab" becomes "YWI=". The input must be non-null,
     * and getBytes uses the platform default charset.
     */
    public String getAppID(String str)
    {
        byte[] password = str.getBytes();
        String base64_snvcom = Base64
                .encodeToString(password, Base64.NO_WRAP);
        if (base64_snvcom != null)
        {
            return base64_snvcom;
        } else
        {
            return "";
        }
    }

    /**
     * Same encoding as getAppID, applied to the Android ID on the background thread; the input
     * must be non-null.
     */
    public String getDeviceID(String str)
    {
        byte[] password = str.getBytes();
        String base64_macAddress = Base64.encodeToString(password,
                Base64.NO_WRAP);
        if (base64_macAddress != null)
        {
            return base64_macAddress;
        } else
        {
            return "";
        }
    }

    /**
     * Same encoding applied to the version code text, which doInBackground builds by appending an
     * empty string to the integer code.
     */
    public String getAppVersion(String str)
    {
        byte[] password = str.getBytes();
        String base64_version = Base64.encodeToString(password,
                Base64.NO_WRAP);
        if (base64_version != null)
        {
            return base64_version;
        } else
        {
            return "";
        }
    }

    /**
     * Same encoding applied to the English country name; an empty name encodes to an empty string,
     * so the country parameter is then sent with no value.
     */
    public String getCountryName(String str)
    {
        byte[] password = str.getBytes();
        String base64_countryName = Base64.encodeToString(password,
                Base64.NO_WRAP);
        if (base64_countryName != null)
        {
            return base64_countryName;
        } else
        {
            return "";
        }
    }
    /**
     * Has to be called before getData, since each task copies the listener when it is created.
     */
    public void setApiResponseListener(ApiResponseListener apiResponseListener)
    {
        this.apiResponseListener = apiResponseListener;
    }

    /**
     * Callbacks made from onPostExecute on the main thread; each receives the Activity that
     * started the fetch.
     */
    public static interface ApiResponseListener
    {
        /**
         * Made after a successful fetch, once counters, priorities and the stored JSON have been
         * updated.
         */
        public void onResponseDone(Activity activityContext);
        /**
         * Made when the network check in onPostExecute fails, including when the request itself
         * was never sent.
         */
        public void onNoInternetConnection(Activity activityContext);
        /**
         * Made on a successful fetch when showAppopenText returns true, and always before
         * onResponseDone.
         */
        public void onshowAdLoadText(Activity activityContext);
    }


}
