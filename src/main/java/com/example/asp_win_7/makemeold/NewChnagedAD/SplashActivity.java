/*
 * Launch screen that fetches the app's ad and update configuration from a remote endpoint before
 * moving on. onCreate passes the native stringFromJNI value to AdsCallMethod.getBaseUrl and, if
 * the device is connected, runs the getAdsData task. That task builds an AdResponse from the JSON
 * "Flags" object and the Popup_Ads and Trending_Apps arrays, then hands it to AdsCallMethod. On
 * success onPostExecute resets the stored ad position counters, may start preloading, and calls
 * setData, which either shows a force-update dialog or opens the app. On any failure apiCallIssue
 * installs a fixed fallback AdResponse built from string resources and opens the app, while
 * onResume repeats the force-update check against whatever response is held.
 */
package com.example.asp_win_7.makemeold.NewChnagedAD;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdResponse;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.AdsCallMethod;
import com.example.asp_win_7.makemeold.NewChnagedAD.manage.BackButtonAd;
import com.example.asp_win_7.makemeold.R;
import com.example.asp_win_7.makemeold.home.BaseActivity;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    // Used to load the 'native-lib' library on application startup.
    static {
        // Loading the library in the static initializer means it is present before any instance
        // can call stringFromJNI; if it cannot be loaded, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Resets the AdsCallMethod adResponse field before a fresh fetch, so the response checks
        // in setData and onResume don't act on a response from an earlier launch.
        AdsCallMethod.adResponse=null;

        // Runs before the fetch task is started, because the request URL in doInBackground begins
        // with the stored "BASE_URL" string.
        AdsCallMethod.getBaseUrl(getApplicationContext(), stringFromJNI());

        // Without a connection no task is started, so neither setData nor the apiCallIssue
        // fallback runs from here; only the no-internet dialog is shown.
        if (AdsCallMethod.isConnected(SplashActivity.this))
            new getAdsData(this).execute();
        else showNoInternetDialog(this);
    }

    /*
     * API CALL ISSUES
     */
    public void apiCallIssue() {
        // Resets every stored ad rotation counter to 0, so placement counting starts over with the
        // fallback configuration.
        AdsCallMethod.writeInteger(SplashActivity.this,"Pre_Load_FullscreenAdPosition_OnBackpress",0);
        AdsCallMethod.writeInteger(SplashActivity.this,"FullscreenAdPosition_OnBackpress",0);
        AdsCallMethod.writeInteger(SplashActivity.this,"FullscreenAdPriority",0);
        AdsCallMethod.writeInteger(SplashActivity.this,"FullscreenAdPosition",0);
        AdsCallMethod.writeInteger(SplashActivity.this, "NativeAdPosition", 0);
        AdsCallMethod.writeInteger(SplashActivity.this, "BannerAdPosition", 0);

        // Fallback configuration used when the fetch fails: priority 3, sequence "g,f,u", banners
        // from "g,f", native ads off ("0"), app-open on ("1"), rewarded off and preloading off.
        // All ad unit IDs come from bundled string resources.
        AdResponse response = new AdResponse();
        response.setAds_priority(3);
        response.setAds_sequence("g,f,u");
        response.setGet_started("1");
        response.setShow_banner("g,f");
        response.setShow_native("0");
        response.setApp_open("1");
        response.setShow_reward("0");
        response.setIs_preload_ads("0");
        response.setGoogle_banner(getResources().getString(R.string.admob_banner_id));
        response.setGoogle_native(getResources().getString(R.string.admob_native_id));
        response.setGoogle_interstitial(getResources().getString(R.string.admob_interstitial_id));
        response.setGoogle_reward(getResources().getString(R.string.admob_rewarded_id));
        response.setGoogle_app_open(getResources().getString(R.string.admob_app_open_id));
        response.setFacebook_native_banner(getResources().getString(R.string.facebook_native_banner_id));
        response.setFacebook_native(getResources().getString(R.string.facebook_native_id));
        response.setFacebook_interstitial(getResources().getString(R.string.facebook_interstitial_id));
        response.setUnity_game_id(getResources().getString(R.string.unity_game_id));
        // The fallback sets neither is_update nor app_version_code, so the flow goes straight to
        // openApp without the force-update check in setData.
        AdsCallMethod.setAdResponse(response);
        AdsCallMethod.loadGoogleAppOpenAd();
        AdsCallMethod.openApp(SplashActivity.this);
    }

    /*
     * GET ADS DATA
     */
    public class getAdsData extends AsyncTask<String, Void, Void> {

        /**
         * Used in onPostExecute as the context for writing the counter preferences.
         */
        private Activity activity;
        /**
         * Written by doInBackground on every exit path and read by onPostExecute to choose between
         * the normal flow and apiCallIssue.
         */
        private boolean apiCallDone;
        /**
         * Replaced in doInBackground by a client that carries the connection and read timeouts.
         */
        private HttpClient Client = new DefaultHttpClient();

        public getAdsData(Activity context) {
            this.activity = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The Url varargs are not read, because onCreate calls execute() with no arguments and the
         * URL is built here. A body that is non-empty and valid JSON counts as success even if it
         * has no "Flags" object. For example, a body of "{}" yields an AdResponse with no fields
         * set and apiCallDone true.
         */
        @Override
        public Void doInBackground(String... Url) {
            Log.e(TAG, "API Calling");

            try {
                String packageName = getPackageName();
                // The adsManageUrl resource is followed directly by the package name and then a
                // device_id query parameter, so the resource string must end where the package
                // name value begins.
                HttpGet getRequest = new HttpGet(AdsCallMethod.readString(getApplicationContext(), "BASE_URL", "") + getResources().getString(R.string.adsManageUrl) + packageName + "&device_id=" + AdsCallMethod.getDeviceID(getApplicationContext()));
                BasicHttpParams basicHttpParams = new BasicHttpParams();
                // 60000 ms gives both the connection and the socket read a 60-second limit;
                // exceeding either raises an IOException, which is caught below.
                HttpConnectionParams.setConnectionTimeout(basicHttpParams, 60000);
                HttpConnectionParams.setSoTimeout(basicHttpParams, 60000);
                Client = new DefaultHttpClient(basicHttpParams);
                BasicResponseHandler responseHandler1 = new BasicResponseHandler();

                // BasicResponseHandler returns the response body as a string, and for status codes
                // of 300 and above it throws HttpResponseException, a ClientProtocolException
                // caught below.
                String String_Response = Client.execute(getRequest, responseHandler1);

                // An empty body is treated as a failure, so the fallback configuration is used.
                if (String_Response != null && String_Response.length() > 0) {

                    try {
                        JSONObject json = new JSONObject(String_Response);
                        AdResponse adResponse = new AdResponse();
                        String noti_text, noti_time;

                        // Each flag is an object whose "value" key holds the setting. A flag
                        // missing from "Flags" leaves that AdResponse field at whatever default
                        // AdResponse has.
                        JSONObject jsonFlags = json.optJSONObject("Flags");
                        if (jsonFlags != null) {

                            // optInt yields 0 when "value" is absent or not a number, so a flag
                            // present without a usable value still sets 0.
                            if (jsonFlags.optJSONObject("ads_priority") != null) {

                                adResponse.setAds_priority(jsonFlags.optJSONObject("ads_priority").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("google_banner") != null) {

                                adResponse.setGoogle_banner(jsonFlags.optJSONObject("google_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_rate") != null) {

                                adResponse.setShow_rate(jsonFlags.optJSONObject("show_rate").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("ads_sequence") != null) {

                                adResponse.setAds_sequence(jsonFlags.optJSONObject("ads_sequence").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("get_started") != null) {

                                adResponse.setGet_started(jsonFlags.optJSONObject("get_started").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_unity_fail") != null) {
                                adResponse.setIs_unity_fail(jsonFlags.optJSONObject("is_unity_fail").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_update") != null) {

                                adResponse.setIs_update(jsonFlags.optJSONObject("is_update").optInt("value"));
                            }
                            // The notification text and time are stored in preferences as well as
                            // in the response, so they are kept outside the in-memory AdResponse.
                            if (jsonFlags.optJSONObject("noti_text") != null) {
                                noti_text = jsonFlags.optJSONObject("noti_text").optString("value");
                                if (noti_text == null) {
                                    noti_text = "";
                                }
                                adResponse.setNoti_text(noti_text);
                                AdsCallMethod.writeString(getApplicationContext(), "NOTI_TEXT", noti_text);
                            }
                            if (jsonFlags.optJSONObject("noti_time") != null) {
                                noti_time = jsonFlags.optJSONObject("noti_time").optString("value");
                                if (noti_time == null) {
                                    noti_time = "";
                                }
                                adResponse.setNoti_time(noti_time);
                                AdsCallMethod.writeString(getApplicationContext(), "NOTI_TIME", noti_time);

                            }
                            // Only the exact string "0" disables notifications and clears
                            // TIME_SLOT to an empty JSON array; any other value, including an
                            // empty string, goes to setNotificationSlot.
                            if (jsonFlags.optJSONObject("is_notification") != null) {
                                String is_notification = jsonFlags.optJSONObject("is_notification").optString("value");
                                if (is_notification == null) {
                                    is_notification = "0";
                                }

                                adResponse.setIs_notification(is_notification);
                                AdsCallMethod.writeString(getApplicationContext(), "IS_NOTIFICATION", is_notification);

                                // Clear the stored notification time slots
                                if (is_notification.equals("0")) {
                                    AdsCallMethod.writeString(getApplicationContext(), "TIME_SLOT", "[]");
                                } else {
                                    // Set notification to time slot
                                    AdsCallMethod.setNotificationSlot(getApplicationContext());
                                }
                            }
                            if (jsonFlags.optJSONObject("show_native") != null) {

                                adResponse.setShow_native(jsonFlags.optJSONObject("show_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_banner") != null) {

                                adResponse.setShow_banner(jsonFlags.optJSONObject("show_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("show_reward") != null) {

                                adResponse.setShow_reward(jsonFlags.optJSONObject("show_reward").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("app_open") != null) {

                                adResponse.setApp_open(jsonFlags.optJSONObject("app_open").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_native") != null) {

                                adResponse.setGoogle_native(jsonFlags.optJSONObject("google_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_interstitial") != null) {

                                adResponse.setGoogle_interstitial(jsonFlags.optJSONObject("google_interstitial").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_reward") != null) {

                                adResponse.setGoogle_reward(jsonFlags.optJSONObject("google_reward").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("google_app_open") != null) {

                                adResponse.setGoogle_app_open(jsonFlags.optJSONObject("google_app_open").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_native_banner") != null) {

                                adResponse.setFacebook_native_banner(jsonFlags.optJSONObject("facebook_native_banner").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_native") != null) {

                                adResponse.setFacebook_native(jsonFlags.optJSONObject("facebook_native").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("facebook_interstitial") != null) {

                                adResponse.setFacebook_interstitial(jsonFlags.optJSONObject("facebook_interstitial").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("unity_game_id") != null) {
                                adResponse.setUnity_game_id(jsonFlags.optJSONObject("unity_game_id").optString("value"));
                            }
                            // Depends on google_app_open having been parsed above. "0" discards
                            // the server ID in favour of the bundled resource ID, and any other
                            // value passes the server ID on; either ID goes through
                            // getRnGoogleAppOpenAdID.
                            if (jsonFlags.optJSONObject("google_app_open_check") != null) {

                                if (jsonFlags.optJSONObject("google_app_open_check").optString("value").equals("0")) {
                                    String GoogleAppOpenAdID = getResources().getString(R.string.admob_app_open_id);
                                    adResponse.setGoogle_app_open(AdsCallMethod.getRnGoogleAppOpenAdID(GoogleAppOpenAdID, SplashActivity.this));
                                } else {
                                    adResponse.setGoogle_app_open(AdsCallMethod.getRnGoogleAppOpenAdID(adResponse.getGoogle_app_open(), SplashActivity.this));
                                }

                            }
                            // Depends on unity_game_id having been parsed above. "0" replaces it
                            // with the bundled resource ID, and any other value keeps the server
                            // value.
                            if (jsonFlags.optJSONObject("unity_game_id_check") != null) {
                                if (jsonFlags.optJSONObject("unity_game_id_check").optString("value").equals("0")) {
                                    String unity_game_id = getResources().getString(R.string.unity_game_id);
                                    adResponse.setUnity_game_id(unity_game_id);
                                } else {
                                    adResponse.setUnity_game_id(adResponse.getUnity_game_id());
                                }

                            }
                            if (jsonFlags.optJSONObject("app_version_code") != null) {
                                adResponse.setApp_version_code(jsonFlags.optJSONObject("app_version_code").optInt("value"));
                            }
                            if (jsonFlags.optJSONObject("is_preload_ads") != null) {
                                adResponse.setIs_preload_ads(jsonFlags.optJSONObject("is_preload_ads").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_adslog") != null) {
                                adResponse.setIs_adslog(jsonFlags.optJSONObject("is_adslog").optString("value"));
                            }
                            if (jsonFlags.optJSONObject("is_ads_onback") != null) {

                                adResponse.setIs_ads_onback(jsonFlags.optJSONObject("is_ads_onback").optInt("value"));
                            }
                        }

                        // Empty arrays are not stored, so an AdResponse only carries Popup_Ads or
                        // Trending_Apps when the server lists at least one entry.
                        if (json.optJSONArray("Popup_Ads") != null) {
                            if (json.optJSONArray("Popup_Ads").length() > 0) {
                                adResponse.setPopup_Ads(json.optJSONArray("Popup_Ads"));
                            }
                        }
                        if (json.optJSONArray("Trending_Apps") != null) {
                            if (json.optJSONArray("Trending_Apps").length() > 0) {
                                adResponse.setTrending_Apps(json.optJSONArray("Trending_Apps"));
                            }
                        }
                        Log.e(TAG, "Done Responce");
                        // The response is published from the background thread before apiCallDone
                        // is set, so onPostExecute can read it through getAdResponse.
                        AdsCallMethod.setAdResponse(adResponse);

                        apiCallDone = true;
                        return null;

                    } catch (JSONException exception) {
                        Log.e(TAG, "JSONException");
                        exception.printStackTrace();
                    }

                    // Reached only after a JSONException, because the success path returned above.
                    apiCallDone = false;
                    return null;

                } else {
                    apiCallDone = false;
                    return null;
                }

            } catch (ClientProtocolException exception) {
                // Protocol errors, including non-success HTTP statuses, fall through to the
                // failure result below.
                Log.e(TAG, "ClientProtocolException");
                exception.printStackTrace();
            } catch (IOException exception) {
                Log.e(TAG, "IOException");
                exception.printStackTrace();
            }
            // Shared failure exit for both caught exception types, which leads onPostExecute into
            // apiCallIssue.
            apiCallDone = false;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");

            // Success path: starts loading the app-open ad and resets every rotation counter,
            // including Pre_Load_FullscreenAdPosition, before any ad can be shown.
            if (apiCallDone) {
                AdsCallMethod.loadGoogleAppOpenAd();
                AdsCallMethod.writeInteger(activity, "FullscreenAdPosition_OnBackpress", 0);
                AdsCallMethod.writeInteger(activity, "Pre_Load_FullscreenAdPosition_OnBackpress", 0);
                AdsCallMethod.writeInteger(activity, "Pre_Load_FullscreenAdPosition", 0);
                AdsCallMethod.writeInteger(activity, "FullscreenAdPriority", 0);
                AdsCallMethod.writeInteger(activity, "FullscreenAdPosition", 0);
                AdsCallMethod.writeInteger(activity, "NativeAdPosition", 0);
                AdsCallMethod.writeInteger(activity, "BannerAdPosition", 0);

                // Preloading starts only when is_preload_ads is exactly "1". The back-press
                // preload is nested inside, so is_ads_onback has no effect while preloading is
                // off.
                if (AdsCallMethod.getAdResponse() != null && AdsCallMethod.getAdResponse().getIs_preload_ads() != null && AdsCallMethod.getAdResponse().getIs_preload_ads().equals("1")) {
                    AdsCallMethod.loadPreloadSequnce(SplashActivity.this);
                    if(AdsCallMethod.getAdResponse().getIs_ads_onback()>0){
                        BackButtonAd.loadPreloadSequnceOnBackPress(SplashActivity.this);
                    }
                }
                // setData runs after the counters are reset and preloading has begun, so the app
                // opens with the new configuration already in place.
                setData();
            } else {
                // Any failure in doInBackground, whether network, empty body or bad JSON, ends up
                // in the fixed fallback configuration.
                apiCallIssue();
            }
        }
    }

    /*
     * SET DATA AND FORCE UPDATE DIALOG
     */
    public void setData() {
        // A null response, or an installed version that is current, leads to openApp. For example,
        // with is_update 1 and a server app_version_code of 6, an installed version code of 5
        // shows the force-update dialog, while 6 opens the app.
        if (AdsCallMethod.getAdResponse() != null) {
            if (AdsCallMethod.getAdResponse().getIs_update() > 0 && AdsCallMethod.getAppVersionCode(getApplicationContext()) < AdsCallMethod.getAdResponse().getApp_version_code()) {
                AdsCallMethod.showForceUpdateDialog(SplashActivity.this);
            } else {
                AdsCallMethod.openApp(SplashActivity.this);
            }
        } else {
            AdsCallMethod.openApp(SplashActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats only the dialog half of setData, so returning to this screen with an outdated
        // install shows the dialog again without calling openApp.
        if (AdsCallMethod.getAdResponse() != null) {
            if (AdsCallMethod.getAdResponse().getIs_update() > 0 && AdsCallMethod.getAppVersionCode(getApplicationContext()) < AdsCallMethod.getAdResponse().getApp_version_code())
                AdsCallMethod.showForceUpdateDialog(SplashActivity.this);
        }
    }

    /**
     * Implemented in native-lib, and its result is only handed to AdsCallMethod.getBaseUrl in
     * onCreate.
     */
    public native String stringFromJNI();
}
