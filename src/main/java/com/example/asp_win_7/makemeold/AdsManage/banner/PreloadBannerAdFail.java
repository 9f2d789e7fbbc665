/*
 * Makes a single fallback attempt after a preload banner fails. showAdOnBannerFail asks AdIDManage
 * for the alternative to the key that failed, then loads either a Google adaptive banner or a
 * Facebook native banner. A success writes PreloadBannerAd.bannerAdObject just as the primary
 * loaders do, so the ad shows on the next PreloadBannerAd.showSequnceBannerAdWithload call. A
 * failure clears the cache and hides the placeholder, and the chain stops there, because these
 * listeners trigger no further load. Unlike the primary path, this one shows no placeholder of its
 * own, sends no collapsible extras, shows no toasts and never loads the medium native ad.
 */
package com.example.asp_win_7.makemeold.AdsManage.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class PreloadBannerAdFail {
    private static final String TAG = "PreloadBannerAdFail";

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * adKeyType is the sequence that just failed, and getKeyOnBannerAdFail maps it to the one to
     * try instead. A null result ends the attempt with the slot hidden and the failure flag set.
     */
    public static void showAdOnBannerFail(final LinearLayout adLayout, final Activity activity, String adKeyType,
                                          ShimmerFrameLayout shimmerFrameLayout, int collapsibalePosition,
                                          boolean isFromCallScreen) {

        String adSequence = AdIDManage.getKeyOnBannerAdFail(adKeyType);
        AppManageUtils.showHintLogMessage(TAG, "Banner Ad Fail Ad Type: " + adKeyType + "  New Load --> " + adSequence);
        if (adSequence != null) {
            // Same matching rules as the primary loader: gs is tested before g because "gs"
            // contains "g", and f and fs must match exactly.
            if (adSequence.contains(AdType.gs.name())) {
                String AdIdKey = AdIDManage.getAdIDKeyForGoogleBanner(activity, adSequence, isFromCallScreen);
                loadAdForGoogleBanner(adLayout, activity, AdIdKey, shimmerFrameLayout, collapsibalePosition);

            } else if (adSequence.contains(AdType.g.name())) {
                String AdIdKey = AdIDManage.getAdIDKeyForGoogleBanner(activity, adSequence, isFromCallScreen);
                loadAdForGoogleBanner(adLayout, activity, AdIdKey, shimmerFrameLayout, collapsibalePosition);

            } else if (adSequence.equals(AdType.f.name())) {
                // A Facebook fallback always uses a native banner, even when the primary request
                // was a medium native ad, because only the key reaches this method.
                String AdIdKey = AdIDManage.getAdIDForFacebookNativeBanner(activity, AdType.f.name());
                loadAdForFacebookNativeBanner(adLayout, activity, AdIdKey, shimmerFrameLayout);

            } else if (adSequence.equals(AdType.fs.name())) {
                String AdIdKey = AdIDManage.getAdIDForFacebookNativeBanner(activity, AdType.fs.name());
                loadAdForFacebookNativeBanner(adLayout, activity, AdIdKey, shimmerFrameLayout);

            } else {
                // An unknown key also flags failure and hides the slot and the placeholder.
                MasterCommanAdClass.isBannerAdFail = true;
                AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFail: No Match Sequnce");
                adLayout.setVisibility(View.GONE);
                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
            }

        } else {
            MasterCommanAdClass.isBannerAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFail: Empty Sequnce");
            adLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
        }
    }


    /**
     * Uses the same adaptive sizing as the primary Google loader but always sends a plain request,
     * so a collapsible setting on the failed request is not carried over. A null or blank id hides
     * the slot without a request.
     */
    public static void loadAdForGoogleBanner(final LinearLayout adLayout, final Activity activityObj,
                                             final String id, final ShimmerFrameLayout shimmerFrameLayout,
                                             final int collapsibalePosition) {

        if (id != null && !id.trim().isEmpty()) {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.post(new Runnable() {
                @Override
                public void run() {

                    // Connectivity is checked when the posted task runs, since the fallback starts
                    // from a load callback rather than straight after the primary connectivity
                    // check.
                    if (AppManageUtils.isNextworkConnected(activityObj)) {
                        final AdView adView = new AdView(activityObj);
                        Display display = activityObj.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        float adWidthPixels = adLayout.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        // For example, a 720 px slot at density 2.0 gives 360 dp; an unmeasured
                        // slot (width 0) uses the full screen width instead.
                        int adWidth = (int) (adWidthPixels / density);

                        // collapsibalePosition is passed as the maximum height in dp, as in the
                        // primary loader.
                        com.google.android.gms.ads.AdSize inlineAdSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize
                                (adWidth, collapsibalePosition);
                        adView.setAdSize(inlineAdSize);

                        adView.setAdUnitId(id);
                        adView.loadAd(new AdRequest.Builder().build());

                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                MasterCommanAdClass.isBannerAdFail = false;
                                // Cached for the next show call rather than added to adLayout
                                // here.
                                PreloadBannerAd.bannerAdObject = adView;
                                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Banner");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Last step of the chain: the cache is cleared and the placeholder
                                // hidden, while adLayout keeps the VISIBLE state set above.
                                MasterCommanAdClass.isBannerAdFail = true;
                                PreloadBannerAd.bannerAdObject = null;
                                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                                AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Banner");
                            }

                            @Override
                            public void onAdOpened() {
                                Log.d(TAG, "onAdOpened: Google Banner");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "onAdClicked: Google Banner");
                            }

                            @Override
                            public void onAdClosed() {
                                Log.d(TAG, "onAdClosed: Google Banner");
                            }
                        });
                    } else {
                        // Offline when the task runs: the slot is hidden and no request is made.
                        adLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            adLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadAdForGoogleBanner: no ad id found");
        }
    }

    /**
     * Shows no placeholder of its own; both outcome callbacks hide whatever placeholder the failed
     * primary request left showing.
     */
    public static void loadAdForFacebookNativeBanner(final LinearLayout adLayout, final Activity activity,
                                                     final String id, final ShimmerFrameLayout shimmerFrameLayout) {
        if (id != null && !id.trim().isEmpty()) {
            final NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(activity, id);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded: Facebook Native Banner");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ends the chain without another attempt; the slot's visibility is left as it
                    // was.
                    MasterCommanAdClass.isBannerAdFail = true;
                    PreloadBannerAd.bannerAdObject = null;
                    MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native Banner");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    MasterCommanAdClass.isBannerAdFail = false;
                    // Unlike the primary Facebook listener, this stores the ad without checking
                    // that the callback refers to this instance.
                    PreloadBannerAd.bannerAdObject = facebookNativeBannerAd;
                    MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native Banner");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "onAdClicked: Facebook Native Banner");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "onLoggingImpression: Facebook Native Banner");
                }
            };
            // The listener is attached through the load config, so it is in place before the
            // request starts.
            facebookNativeBannerAd.loadAd(
                    facebookNativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            adLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadAdForFacebookNativeBanner: no ad id found");
        }
    }

}
