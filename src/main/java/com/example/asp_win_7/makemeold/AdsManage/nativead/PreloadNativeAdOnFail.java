/*
 * Retries a native ad after an earlier one failed. AdIDManage maps the failed type to a fallback
 * key, which is sent to either a Google or a Facebook loader, and a loaded ad of either kind is
 * stored in the shared field PreloadNativeAd.nativeAdobject. The flag
 * MasterCommanAdClass.isNativeAdFail records the outcome: it is true when there is no fallback
 * key, no ad id or a load error, and false once an ad arrives. Loading is asynchronous, so the
 * flag and the stored ad change later in callbacks, not when the show method returns. The layout
 * passed in is never filled here; it is only hidden on failure.
 */
package com.example.asp_win_7.makemeold.AdsManage.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class PreloadNativeAdOnFail {


    private static final String TAG = "PreloadNativeAdOnFail";

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    public static void showNativeAdOnFail(final LinearLayout adsLayout, final Activity activity, String oldAdType,
        boolean isSmall) {
        // AdIDManage turns the type that just failed into the next key to try; a null result means
        // there is no fallback, so only the failure flag is set.
        String adKey =  AdIDManage.getKeyOnNativeAdFail(oldAdType);
        AppManageUtils.showHintLogMessage(TAG, "Native Ad Fail Ad Type: " + oldAdType + "  New Load --> " + adKey);
        if (adKey != null) {
            // The gs name is tested before g, but both use contains and call the same loader with
            // the same arguments, so any key holding either substring goes to Google; isSmall is
            // passed only to the Google id lookup.
            if (adKey.contains(AdType.gs.name())) {
                loadNativeAdForGoogle(adsLayout, activity,
                    AdIDManage.getAdKeyForGoogleNative(activity, adKey, isSmall));

            } else if (adKey.contains(AdType.g.name())) {
                loadNativeAdForGoogle(adsLayout, activity,
                    AdIDManage.getAdKeyForGoogleNative(activity, adKey, isSmall));

            } else if (adKey.equals(AdType.f.name())) {
                loadNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name()));
            } else if (adKey.equals(AdType.fs.name())) {
                loadNativeAdForFacebook(adsLayout, activity,
                    AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name()));
            } else {
                //( no native ads on failed native ad )
                MasterCommanAdClass.isNativeAdFail = true;
            }
        } else {
            MasterCommanAdClass.isNativeAdFail = true;
        }
    }

    /**
     * Builds and starts an asynchronous Google native request. The method returns before any
     * result, and success or failure reaches the rest of the app only through the listeners
     * registered below.
     */
    public static void loadNativeAdForGoogle(final LinearLayout adsLayout, final Activity activity, String adKey) {

        // A null or blank id hides the layout when one was given and sets the failure flag without
        // making any request.
        if (adKey == null || adKey.trim().isEmpty()) {
            if (adsLayout != null)
                adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");
            //( no native ads on failed native ad )
            MasterCommanAdClass.isNativeAdFail = true;

            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, adKey);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Native");
            }
        });

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // On success the flag is cleared and the ad replaces whatever was in
                // PreloadNativeAd.nativeAdobject; nothing is put into adsLayout here.
                MasterCommanAdClass.isNativeAdFail = false;
                AppManageUtils.showHintLogMessage(TAG, "onNativeAdLoaded: Google Native");
                PreloadNativeAd.nativeAdobject = nativeAd;

            }
        });

        // Video assets inside the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
            .setStartMuted(true)
            .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build();

        builder.withNativeAdOptions(adOptions);

        // On a load error the layout is hidden and the flag set to true. build() and loadAd() are
        // chained onto this same builder, so every option has to be set on it before this
        // statement.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                if (adsLayout != null)
                    adsLayout.setVisibility(View.GONE);
                AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Native");
                //( no native ads on failed native ad )
                MasterCommanAdClass.isNativeAdFail = true;
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does the same job as the Google loader for Facebook native ads: a null or blank id hides the
     * layout and sets the flag, and otherwise an asynchronous load starts.
     */
    public static void loadNativeAdForFacebook(final LinearLayout adsLayout, final Activity activity, String adKey) {
        if (adKey == null || adKey.trim().isEmpty()) {
            if (adsLayout != null)
                adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            //( no native ads on failed native ad )
            MasterCommanAdClass.isNativeAdFail = true;
            return;
        }

        // The ad is final so the anonymous listener can capture it and, on success, publish this
        // same instance to the shared field.
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adKey);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded: Facebook Native");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook error has the same effect as a Google load failure: the layout is
                // hidden and isNativeAdFail becomes true.
                if (adsLayout != null)
                    adsLayout.setVisibility(View.GONE);
                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");
                //( no native ads on failed native ad )
                MasterCommanAdClass.isNativeAdFail = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");
                // This writes into the same field the Google path uses, so code that reads it can
                // get an ad object from either SDK.
                PreloadNativeAd.nativeAdobject = nativeAd;
                MasterCommanAdClass.isNativeAdFail = false;

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: Facebook Native");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: Facebook Native");
            }
        };

        // The listener is attached through the load config, and loadAd starts the request and
        // returns at once.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeAd.loadAd(loadAdConfig);
    }
}
