/*
 * Loads one call-end native ad and renders it into a LinearLayout on demand.
 * showNormalCallendNativeAd asks AdIDManage for the next type and starts either a Google AdLoader
 * or a Facebook NativeAd load. The loaded ad is stored in the static nativeCallendadObject, which
 * every instance shares, while isNativeLoaded and the stored callbacks record the outcome. A load
 * failure goes to loadNativeCallendNextAdOnFail for one SimpleNativeAdFail attempt, and
 * showOldCallendReqAd, called after a success callback, picks the renderer from the runtime class
 * of the stored object.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.nativead.NativeNormalAdMethod;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;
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
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.function.Consumer;

public class SimpleNativeAd {

    /**
     * Holds either a Google NativeAd or a Facebook NativeAd. Because it is static, a later load in
     * any instance replaces what an earlier one stored.
     */
    public static Object nativeCallendadObject;

    private Runnable onNativeLoaded;
    private Consumer<String> onNativeFailed;
    /**
     * Gates showOldCallendReqAd. It is reset to false at each request and set true on primary or
     * fallback success.
     */
    public boolean isNativeLoaded = false;

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /* Load Native ads*/
    public void showNormalCallendNativeAd(Context context, Runnable onAdLoaded, Consumer<String> onFailed) {
        // With no network or no model, no load starts and neither callback runs.
        if (AppManageUtils.isNextworkConnected(context)) {
            // Check if mainAdModel is not null
            if (getAdResponse() != null) {
                String nextAdType = AdIDManage.getNextNativeCallendAdSequence(context);
                onNativeLoaded = onAdLoaded;
                onNativeFailed = onFailed;
                isNativeLoaded = false;
                // Any type containing gs or g takes the Google path, and only an exact f or fs
                // takes the Facebook path. Any other value fails at once.
                if (nextAdType.contains(AdType.gs.name()) || nextAdType.contains(AdType.g.name())) {
                    String adId = AdIDManage.getAdKeyForGoogleNative(context, nextAdType, true);
                    loadNativeAdForGoogle(context, adId, nextAdType);
                } else if (nextAdType.equals(AdType.f.name()) || nextAdType.equals(AdType.fs.name())) {
                    String adId = AdIDManage.getAdIDForFacebookNative(context, nextAdType);
                    loadNativeAdForFacebook(context, adId, nextAdType);
                } else {
                    // Handle unknown ad type
                    isNativeLoaded = false;
                    if (onNativeFailed != null) {
                        onNativeFailed.accept("Unknown ad type");
                    }
                }
            }
        }
    }

    /**
     * Builds an AdLoader for the given ID, with video set to start muted. With a null or blank ID
     * it returns without loading or calling back. On success it stores the NativeAd in the static
     * field before running onNativeLoaded; on failure it passes the same type to the fallback.
     */
    public void loadNativeAdForGoogle(Context context, String adIdGoogleNative, String nextAdType) {
        if (adIdGoogleNative != null && !adIdGoogleNative.trim().isEmpty()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, adIdGoogleNative);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            // Set up the native ad loader listener
            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeCallendadObject = nativeAd;
                    isNativeLoaded = true;
                    if (onNativeLoaded != null) {
                        onNativeLoaded.run();
                    }
                }
            };
            builder.forNativeAd(nativeAdLoadedListener);
            // Set up video options for the native ad
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            // Set up native ad options
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.setVideoOptions(videoOptions);
            // Build the native options
            NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
            // Set up native ad options for the loader
            builder.withNativeAdOptions(nativeAdOptions);
            // Failure handling lives in this listener, which hands the original type to
            // loadNativeCallendNextAdOnFail.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    loadNativeCallendNextAdOnFail(context, nextAdType);
                }
            };
            // Assign the AdListener to the AdLoader
            AdLoader adLoader = builder.withAdListener(adListener).build();
            // Create an AdRequest object to load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load the native ad using the AdLoader
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * With a null or blank ID there is no load and no callback. On load, the ad object itself is
     * stored in the static field, and filling a view is left to NativeNormalAdMethod at show time.
     * Errors go to the same fallback as the Google path.
     */
    public void loadNativeAdForFacebook(Context context, String fb_native_ad_id, String nextAdType) {
        if (fb_native_ad_id != null && !fb_native_ad_id.trim().isEmpty()) {
            com.facebook.ads.NativeAd facebookNativeAd = new com.facebook.ads.NativeAd(context, fb_native_ad_id);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    loadNativeCallendNextAdOnFail(context, nextAdType);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    nativeCallendadObject = facebookNativeAd;
                    isNativeLoaded = true;
                    if (onNativeLoaded != null) {
                        onNativeLoaded.run();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }

    /**
     * Runs only once isNativeLoaded is true, and clears adLayout first. The size string is
     * compared with AdSize names: MEDIUM, SMALL and FULL each pick their own Google layout, and
     * any other value picks the big one; for example, "SMALL" inflates native_extra_small_google.
     * Each layout root must be a NativeAdView, or the cast throws. The Google view is filled and
     * added here, while the Facebook path hands adLayout itself to NativeNormalAdMethod.
     */
    public void showOldCallendReqAd(Activity activity, String nativeAdSize, LinearLayout adLayout) {
        if (isNativeLoaded) {
            adLayout.removeAllViews();
            if (nativeCallendadObject instanceof NativeAd) {
                adLayout.setVisibility(View.VISIBLE);
                NativeAdView adView;
                if (nativeAdSize.equals(AdSize.MEDIUM.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_medium_google, null);
                } else if (nativeAdSize.equals(AdSize.SMALL.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
                } else if (nativeAdSize.equals(AdSize.FULL.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_google, null);
                } else {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_big_google, null);
                }
                // The background color is applied only when the model exists. A string that
                // Color.parseColor rejects would throw here.
                if (getAdResponse() != null) {
                    adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
                }
                NativeNormalAdMethod.setGoogleNativeAdOnView((NativeAd) nativeCallendadObject, adView, nativeAdSize);
                adLayout.addView(adView);
            } else if (nativeCallendadObject instanceof com.facebook.ads.NativeAd) {
                adLayout.setVisibility(View.VISIBLE);
                NativeNormalAdMethod.setFacebookNativeAdOnView((com.facebook.ads.NativeAd) nativeCallendadObject, activity, adLayout, nativeAdSize);
            }
        }
    }


    /**
     * Runs one SimpleNativeAdFail attempt with the failed type and maps its outcome onto this
     * object's flag and stored callbacks. No ad object is copied here, so showOldCallendReqAd
     * renders whatever the static field holds at that time.
     */
    private void loadNativeCallendNextAdOnFail(Context context, String nextAdType) {
        SimpleNativeAdFail simpleNativeAdFail = new SimpleNativeAdFail();
        simpleNativeAdFail.showNativeAdOnFailNativeAd(context, nextAdType,
                () -> {
                    isNativeLoaded = true;
                    if (onNativeLoaded != null) {
                        onNativeLoaded.run();
                    }
                },
                errorMessage -> {
                    isNativeLoaded = false;
                    if (onNativeFailed != null) {
                        onNativeFailed.accept(errorMessage);
                    }
                });
    }

}
