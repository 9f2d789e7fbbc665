/*
 * Loads one fallback native ad from Google or Facebook, picked by the key that AdIDManage returns
 * for an ad name. showNativeAdOnFailNativeAd stores the caller's callbacks, then hands off to the
 * matching loader, whose asynchronous listeners later run either the loaded or the failed
 * callback. On success the ad object goes into SimpleNativeAd's static slot, and
 * isNativeFailAdLoaded records the latest outcome.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.Context;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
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

import java.util.function.Consumer;

public class SimpleNativeAdFail {

    public static Object nativeCallendadObject;
    /**
     * Callbacks from the most recent showNativeAdOnFailNativeAd call. The listeners read them only
     * when a load finishes, so a second call before then replaces the callbacks the first load
     * will run.
     */
    private Consumer<String> onNativeFailed;
    private Runnable onNativeLoaded;
    /**
     * Set true only in a success listener and false on every failure path. It is not cleared when
     * a new load starts, so it keeps the previous outcome until the new one arrives.
     */
    public boolean isNativeFailAdLoaded = false;


    /**
     * Returns the shared ad model held by MasterCommanAdClass.
     */
    public static MainAdModel getAdResponse() {

        return MasterCommanAdClass.mainAdModel;
    }

    public void showNativeAdOnFailNativeAd(
            Context activity,
            String adName,
            Runnable onNativeLoaded,
            Consumer<String> onNativeFailed
    ) {

        String nativeKey = AdIDManage.getKeyOnNativeCallendAdFail(adName);

        // The callbacks are stored before dispatch because the loaders' listeners and failure
        // branches read these fields, not the parameters.
        this.onNativeLoaded = onNativeLoaded;
        this.onNativeFailed = onNativeFailed;

        if (nativeKey != null) {
            // Google keys match by substring while Facebook keys must equal "f" or "fs" exactly.
            // For example "gs" goes to Google, "fs" contains no "g" and goes to Facebook, and any
            // other key, like null, reports "Unknown ad type".
            if (nativeKey.contains(AdType.gs.name()) || nativeKey.contains(AdType.g.name())) {
                // The loader takes the resolved unit id, not the raw key; a null or blank id is
                // rejected inside the loader.
                String adId = AdIDManage.getAdKeyForGoogleNative(activity, nativeKey, true);
                loadNativeAdForGoogle(activity, adId);
            } else if (nativeKey.equals(AdType.f.name()) || nativeKey.equals(AdType.fs.name())) {
                String adId = AdIDManage.getAdIDForFacebookNative(activity, nativeKey);
                loadNativeAdForFacebook(activity, adId);
            } else {
                isNativeFailAdLoaded = false;
                if (onNativeFailed != null) {
                    onNativeFailed.accept("Unknown ad type");
                }
            }

        } else {
            isNativeFailAdLoaded = false;
            if (onNativeFailed != null) {
                onNativeFailed.accept("Unknown ad type");
            }
        }
    }


    public void loadNativeAdForGoogle(Context context, String adLivo) {
        if (adLivo != null && !adLivo.trim().isEmpty()) {
            AdLoader.Builder build_google = new AdLoader.Builder(context, adLivo);

            build_google.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

            });


            // Runs on the Google SDK callback after loadAd, not before this method returns. The ad
            // is published through SimpleNativeAd's static field for the code that shows it.
            build_google.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    SimpleNativeAd.nativeCallendadObject = nativeAd;
                    isNativeFailAdLoaded = true;
                    if (onNativeLoaded != null) {
                        onNativeLoaded.run();
                    }
                }
            });


            // Video assets in the native ad begin muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions.Builder adOptions2 = new NativeAdOptions.Builder();
            adOptions2.setVideoOptions(videoOptions);
            build_google.withNativeAdOptions(adOptions2.build());
            // This listener is the one that reports failures, passing the SDK's error message to
            // the caller.
            AdLoader adLoader = build_google.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isNativeFailAdLoaded = false;

                    if (onNativeFailed != null) {
                        onNativeFailed.accept(loadAdError.getMessage());
                    }
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            isNativeFailAdLoaded = false;
            if (onNativeFailed != null) {
                onNativeFailed.accept("Id is null or empty");
            }
        }
    }


    public void loadNativeAdForFacebook(Context activity, String adID) {
        if (adID != null && !adID.trim().isEmpty()) {

            // Final so the success listener can store this same instance once its assets arrive.
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adID);
            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Facebook errors are forwarded with the SDK's error text, mirroring the
                    // Google failure path.
                    isNativeFailAdLoaded = false;
                    if (onNativeFailed != null) {
                        onNativeFailed.accept(adError.getErrorMessage());
                    }
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    SimpleNativeAd.nativeCallendadObject = nativeAd;
                    isNativeFailAdLoaded = true;
                    if (onNativeLoaded != null) {
                        onNativeLoaded.run();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // The listener is attached through the load config, so callbacks come only from this
            // request.
            nativeAd.loadAd(
                    nativeAd
                            .buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());

        } else {
            isNativeFailAdLoaded = false;
            if (onNativeFailed != null) {
                onNativeFailed.accept("Ad id is null or empty");
            }
        }
    }
}
