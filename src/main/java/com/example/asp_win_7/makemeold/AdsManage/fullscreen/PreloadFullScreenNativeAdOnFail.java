/*
 * Loads a replacement full-screen native ad after an earlier native load has failed, using either
 * the Google mobile ads SDK or the Facebook audience network SDK. showFullNativeAdOnFail asks
 * AdIDManage for the next ad type key, picks a loader by matching that key against AdType names,
 * and hands it the resolved ad id. Each loader reports through shared static state. On success it
 * stores the ad in PreloadFullScreenAd.nativeFullAdobject, clears both MasterCommanAdClass fail
 * flags and broadcasts true. On failure it sets isFullNativeAdFail and broadcasts false, hiding
 * the optional layout where one is given.
 */
package com.example.asp_win_7.makemeold.AdsManage.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class PreloadFullScreenNativeAdOnFail {
    private static final String TAG = "PreloadFullScreenNativeAdOnFail";


    /**
     * Returns as soon as the request is queued, and the outcome arrives later through the listener
     * callbacks below.
     */
    public static void loadFullScreenNativeAdForGoogle(final LinearLayout adsLayout, final Activity activity, String nativeAdID) {
        // A null or blank id counts as a failed load.
        if (nativeAdID == null || nativeAdID.trim().isEmpty()) {
            if (adsLayout != null)
                adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");

            MasterCommanAdClass.isFullNativeAdFail = true;
            PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);

            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdID);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Native");
            }
        });
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeFullAdobject) {

                // Both flags are reset and the ad is stored before the broadcast is sent, so
                // receivers of the true broadcast find the new ad and a cleared fail state.
                MasterCommanAdClass.isFullNativeAdFail = false;
                MasterCommanAdClass.isFullNativeAdFailCall = false;


                AppManageUtils.showHintLogMessage(TAG, "onNativeAdLoaded: Google Native");

                // A single static slot shared with PreloadFullScreenAd, overwritten by every
                // successful load from either network.
                PreloadFullScreenAd.nativeFullAdobject = nativeFullAdobject;

                PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, true);
            }
        });

        // Video assets in the loaded ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = nativeAdOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);

        // Failure sets only isFullNativeAdFail and leaves isFullNativeAdFailCall untouched, unlike
        // success, which clears both.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (adsLayout != null)
                    adsLayout.setVisibility(View.GONE);

                AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Native");

                MasterCommanAdClass.isFullNativeAdFail = true;
                PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);
            }
        }).build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    public static void loadFullScreenNativeAdForFacebook(final LinearLayout adsLayout, final Activity activity, String nativeAdID) {
        if (nativeAdID == null || nativeAdID.trim().isEmpty()) {
            if (adsLayout != null)
                adsLayout.setVisibility(View.GONE);

            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");

            MasterCommanAdClass.isFullNativeAdFail = true;
            PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);

            return;
        }
        // Declared final so the delayed runnable in onAdLoaded can capture it and store it as the
        // shared ad.
        final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(activity, nativeAdID);

        NativeAdListener myFbAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                if (adsLayout != null)
                    adsLayout.setVisibility(View.GONE);

                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");

                MasterCommanAdClass.isFullNativeAdFail = true;
                PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");

                // Success is reported on the main looper 5000 ms after the SDK's load callback, so
                // for those five seconds the shared slot and flags still hold their earlier
                // values.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreloadFullScreenAd.nativeFullAdobject = fbNativeAd;
                        MasterCommanAdClass.isFullNativeAdFail = false;
                        MasterCommanAdClass.isFullNativeAdFailCall = false;

                        PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, true);
                    }
                }, 5000L);
            }

            // The click, impression and media callbacks only log and change no shared state.
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: Facebook Native");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: Facebook Native");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded: Facebook Native");
            }
        };

        // The listener is attached through the load config, so every result of this request
        // reaches myFbAdListener.
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(myFbAdListener)
                        .build());
    }

    public static void showFullNativeAdOnFail(final Activity activity, final LinearLayout adsLayout, String AdTypeForList, boolean isMessageSend) {
        // The key is derived from the ad type that just failed and may be null, which is handled
        // by the final else.
        String CurrentAdType = AdIDManage.getKeyOnNativeAdFail(AdTypeForList);

        AppManageUtils.showHintLogMessage(TAG, "Native Ad Fail Ad Type: " + AdTypeForList + "  New Load --> " + CurrentAdType);

        if (CurrentAdType != null) {
            // Google keys are matched with contains and checked before Facebook. Any key holding
            // "g" goes to Google, and both Google branches make the same call with the full key.
            // Facebook keys must equal "f" or "fs" exactly.
            if (CurrentAdType.contains(AdType.gs.name())) {
                // isMessageSend only affects the Google id lookup and is not used on the Facebook
                // path.
                loadFullScreenNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, CurrentAdType, isMessageSend));
            } else if (CurrentAdType.contains(AdType.g.name())) {
                loadFullScreenNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, CurrentAdType, isMessageSend));
            } else if (CurrentAdType.equals(AdType.f.name())) {
                // Passing the enum name is the same as passing CurrentAdType here, since equals
                // has just matched them.
                loadFullScreenNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name()));

            } else if (CurrentAdType.equals(AdType.fs.name())) {
                loadFullScreenNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name()));
            } else {
                // An unrecognised key reports failure directly without hiding adsLayout, unlike
                // the loaders' failure paths.
                MasterCommanAdClass.isFullNativeAdFail = true;
                PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);
            }
        } else {
            // A null key also reports failure, and no load is attempted.
            MasterCommanAdClass.isFullNativeAdFail = true;
            PreloadFullScreenAd.sendFullScreenNativeConfirmationBroadcast(activity, false);
        }
    }
}
