/*
 * Loads Google app-open ads and shows one each time the app process returns to the foreground.
 * Activity callbacks keep the current activity, and the process ON_START event schedules a show
 * attempt 200 ms later. Loading is gated by the shared ad model from MasterCommanAdClass, which
 * must be present and have getAppOpen equal to "1". It is also skipped while a load runs or an
 * unused ad is held. A first load failure can be retried once with a fallback key. Showing is
 * skipped on the splash screen, over ad activities or while static suppress flags are set. With no
 * ad ready, the show attempt starts a load instead. Dismissing a shown ad clears it and preloads
 * the next one. State is shared through static fields and the model's appOpenBgRunning and
 * appOpenSingleRequest flags.
 */
package com.example.asp_win_7.makemeold.AdsManage.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.AllActivity.SplashActivity;
import com.example.asp_win_7.makemeold.MyApplication;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class GoogleAppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "GoogleAppOpenAdManager";
    protected MyApplication myApplication;

    /**
     * Static and process-wide; non-null means an ad is loaded and unused. onAdLoaded sets it;
     * dismissing the ad or failing to show it clears it.
     */
    public static AppOpenAd googleAppOpenAd = null;
    protected AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    /**
     * True from the start of a load until its callback, so overlapping calls to loadAppOpenAd
     * return without a second request.
     */
    public static boolean isAppOpenLoadingAd = false;
    public static boolean isAppOpenAdShowingAd = false;
    /**
     * Neither suppress flag is changed in this class; while either is true,
     * showAdIfAppOpenAdAvailable shows nothing.
     */
    public static boolean doNotShowAdOnRedirectToSettings = false;
    public static boolean doNotShowAdOnCallScreen = false;

    /**
     * The most recently started or resumed activity; it is cleared when any activity is destroyed,
     * and no ad is shown until the next start or resume.
     */
    private Activity activityContext;


    public GoogleAppOpenAdManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Registering for both kinds of event is needed: activity callbacks supply the activity to
        // show over, and the process lifecycle signals a return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AppManageUtils.showHintLogMessage(TAG, "0 fetchAd: GoogleAppOpenAdManager: 3410");

        // The next key in the sequence is mapped to an ad unit ID, so a load starts as soon as the
        // manager is built.
        String keyAdID = AdIDManage.getNextAppOpenAdSequenceID(MyApplication.getMyApplication());
        String appOpenAdID = AdIDManage.getAdIDKeyForGoogleAppOpen(MyApplication.getMyApplication(), keyAdID);
        loadAppOpenAd(appOpenAdID, keyAdID);

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Handler() binds to the calling thread's looper, which is the main thread for ON_START,
        // so the show attempt runs there 200 ms later rather than during the event dispatch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdIfAppOpenAdAvailable();
            }
        }, 200);
    }

    /**
     * Request an ad.
     */
    public void loadAppOpenAd(String appOpenAdID, String keyAdID) {
        AppManageUtils.showHintLogMessage(TAG, "loadAppOpenAd: >>>>>>>>>>>>>");
        // Each of the three checks that fails only logs and returns, and no request is sent.
        if (MasterCommanAdClass.getMainAdModel() != null) {
            if (appOpenAdID != null && !appOpenAdID.trim().isEmpty()) {
                if (MasterCommanAdClass.getMainAdModel().getAppOpen() != null && MasterCommanAdClass.getMainAdModel().getAppOpen().equals("1")) {
                    // Do not load ad if there is an unused ad or one is already loading.
                    if (isAppOpenLoadingAd || isAppOpenAdAvailable()) {
                        return;
                    }
                    // The flag is set before the asynchronous load, so the guard above stops
                    // another request until a callback clears it.
                    isAppOpenLoadingAd = true;
                    AppManageUtils.showHintLogMessage(TAG, "1 loadAppOpenAd:ID  " + appOpenAdID);
                    // The model's appOpenBgRunning mirrors the load state;
                    // showAdIfAppOpenAdAvailable reads it to avoid starting a second load.
                    MasterCommanAdClass.mainAdModel.setAppOpenBgRunning(true);

                    appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppManageUtils.showHintLogMessage(TAG, "2 loadAppOpenAd: App Open Loaded ad");
                            googleAppOpenAd = ad;
                            isAppOpenLoadingAd = false;
                            MasterCommanAdClass.mainAdModel.setAppOpenBgRunning(false);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppManageUtils.showHintLogMessage(TAG, "3 loadAppOpenAd: Google AppOpenAd onAdFailedToLoad:   " + loadAdError.getMessage());
                            isAppOpenLoadingAd = false;
                            // Example: key K fails while appOpenSingleRequest is false; the flag
                            // becomes true and a load with K's fallback key begins. If that also
                            // fails, the flag is true, so it is reset to false and no further
                            // request is made.
                            if (MasterCommanAdClass.mainAdModel.isAppOpenSingleRequest()) {
                                // the second request failed as well, stop retrying
                                MasterCommanAdClass.mainAdModel.setAppOpenBgRunning(false);
                                Log.e(TAG, "6 loadAppOpenAd: 2 time done: " + keyAdID);
                                MasterCommanAdClass.mainAdModel.setAppOpenSingleRequest(false);
                                return;
                            } else {
                                // try a second request with the fallback ID
                                MasterCommanAdClass.mainAdModel.setAppOpenBgRunning(false);
                                MasterCommanAdClass.mainAdModel.setAppOpenSingleRequest(true);
                                // The retry needs a non-empty value other than "0" from
                                // getIsAppOpenFail. Otherwise the flag stays true until
                                // showAdIfAppOpenAdAvailable or the dismiss callback resets it
                                // before their next load.
                                if (MasterCommanAdClass.getMainAdModel() == null || MasterCommanAdClass.getMainAdModel().getIsAppOpenFail().trim().isEmpty() ||
                                        MasterCommanAdClass.getMainAdModel().getIsAppOpenFail().equals("0")) {
                                    return;
                                }

                                Log.e(TAG, "4 loadAppOpenAd: onAdFailedToLoad: " + keyAdID);
                                String failKeyAdID = AdIDManage.getKeyOnAppOpenFail(keyAdID);
                                String failAppOpenAdID = AdIDManage.getAdIDKeyForGoogleAppOpen(MyApplication.getMyApplication(), failKeyAdID);
                                // This nested call passes the loading guard because
                                // isAppOpenLoadingAd was cleared above.
                                loadAppOpenAd(failAppOpenAdID, failKeyAdID);
                                return;
                            }
                        }
                    };
                    AdRequest request = getAdRequest();
                    // AppOpenAd.load returns at once; the flags and googleAppOpenAd change only
                    // when a callback runs later.
                    AppOpenAd.load(
                            myApplication, appOpenAdID, request,
                            appOpenAdLoadCallback);
                } else {
                    Log.e(TAG, "6 loadAppOpenAd: Google App Open No show Server side change Recive");
                }
            } else {
                Log.e(TAG, "7 loadAppOpenAd: App Open ad id not found");
            }
        } else {
            Log.e(TAG, "7 loadAppOpenAd: App Open ad id not found");
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAppOpenAdAvailable() {
        // Only a null check is made; the ad's age is not considered.
        return googleAppOpenAd != null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAppOpenAdAvailable() {
        // The attempt stops when the model is absent or MasterCommanAdClass.checkLifecycle()
        // returns false.
        if (MasterCommanAdClass.getMainAdModel() == null || !MasterCommanAdClass.checkLifecycle()) {
            Log.e(TAG, "showAdIfAppOpenAdAvailable Lifecycle State : " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
            return;
        }
        // No ad is shown without a current activity, or while the splash screen is in front.
        if (activityContext == null || activityContext.getComponentName() == null || activityContext.getComponentName().getClassName() == null ||
                activityContext.getComponentName().getClassName().equals(SplashActivity.class.getName())) {
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isAppOpenAdShowingAd || doNotShowAdOnRedirectToSettings || doNotShowAdOnCallScreen || activityContext instanceof AdActivity || activityContext instanceof AudienceNetworkActivity) {
            Log.e(TAG, "8 showAdIfAppOpenAdAvailable: App open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, load one unless a load is already running.
        if (!isAppOpenAdAvailable()) {
            // With a load already running nothing happens. Otherwise the single-request flag is
            // reset so the new load gets its one fallback retry. Either way nothing is shown now,
            // and a loaded ad waits for the next ON_START.
            if (!MasterCommanAdClass.mainAdModel.isAppOpenBgRunning()) {
                Log.e(TAG, "9 showAdIfAppOpenAdAvailable:");
                MasterCommanAdClass.mainAdModel.setAppOpenSingleRequest(false);

                String keyAdID = AdIDManage.getNextAppOpenAdSequenceID(MyApplication.getMyApplication());
                String appOpenAdID = AdIDManage.getAdIDKeyForGoogleAppOpen(MyApplication.getMyApplication(), keyAdID);
                loadAppOpenAd(appOpenAdID, keyAdID);

            } else {
                return;
            }
            return;
        }
        // The flag is set before showing, so a foreground event during the ad returns at the check
        // above.
        isAppOpenAdShowingAd = true;
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                googleAppOpenAd = null;
                Log.e(TAG, "moveToNextActivityScreen:00 null  ");
                isAppOpenAdShowingAd = false;
                MasterCommanAdClass.mainAdModel.setAppOpenBgRunning(false);
                MasterCommanAdClass.mainAdModel.setAppOpenSingleRequest(false);
                Log.e(TAG, "10 showAdIfAppOpenAdAvailable: onAdDismissed App Open");

                // The next ID is preloaded right after dismissal, so an ad can be ready for the
                // next return to the foreground.
                String keyAdID = AdIDManage.getNextAppOpenAdSequenceID(MyApplication.getMyApplication());
                String appOpenAdID = AdIDManage.getAdIDKeyForGoogleAppOpen(MyApplication.getMyApplication(), keyAdID);
                loadAppOpenAd(appOpenAdID, keyAdID);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when fullscreen content failed to show.
                // Set the reference to null so isAdAvailable() returns false.
                Log.e(TAG, "moveToNextActivityScreen:00 adError  " + adError);
                // No new load is started here; the next show attempt starts one if
                // appOpenBgRunning is false.
                googleAppOpenAd = null;
                isAppOpenAdShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
            }
        };

        googleAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        isAppOpenAdShowingAd = true;
        // The ad is shown over the activity last recorded by the activity callbacks.
        googleAppOpenAd.show(activityContext);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both record the activity, so activityContext follows whichever one is
        // in front.
        activityContext = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityContext = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, not only when it matches the stored one.
        activityContext = null;
    }
}
