/*
 * Runs process-wide setup before any activity. It records whether the VM reports a 64-bit
 * architecture, publishes the instance through a static field, starts the Audience Network and
 * Google Mobile Ads SDKs, and registers lifecycle callbacks. The only callback with a body tells
 * MasterCommanAdClass when an activity stops. getMyApplication returns non-null only once onCreate
 * has run.
 */
package com.example.asp_win_7.makemeold;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private static final String TAG = "MyApp";
    public static boolean is64Bit;
    public static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tests os.arch for the substring "64"; for example, aarch64 and x86_64 give true, while
        // armv7l gives false.
        is64Bit = System.getProperty("os.arch").contains("64");
        if (is64Bit) {
            Log.e("64", "true");
        } else {
            Log.e("32", "false");
        }
        myApplication = this;
        AudienceNetworkAds.initialize(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
          // Setup finishes asynchronously; the listener only logs, and nothing here waits for it.
          MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e(TAG, "onInitializationComplete Google: " );


            }
        });
    }
    /**
     * Registered once in onCreate, so it sees every activity in the process, and onActivityStopped
     * is its only method with a body.
     */
    private class AppLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
        @Override
        public void onActivityStarted(Activity activity) {
        }
        @Override
        public void onActivityResumed(Activity activity) {
        }
        @Override
        public void onActivityPaused(Activity activity) {
        }
        @Override
        public void onActivityStopped(Activity activity) {
            MasterCommanAdClass.onActivityStopped();
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
    public static MyApplication getMyApplication() {
        return myApplication;

    }

}
