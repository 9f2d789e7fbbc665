/*
 * Shows one banner ad in a LinearLayout, choosing Google or Facebook from a sequence string that
 * AdIDManage supplies. showBannerNormalAdWithLayout resolves the containers, then
 * showNormalBannerAd checks the network and the shared MainAdModel, picks the network and calls
 * the matching loader. Each loader shows a shimmer placeholder, requests the ad asynchronously and
 * writes the outcome to the shared MasterCommanAdClass.isBannerAdFail flag. On a load error it
 * hands the same layout, shimmer and sequence key to BannerAdFail.showAdOnBannerFail for a
 * fallback. A loaded Facebook native banner is inflated and bound by
 * setFacebookNativeBannerOnView, while a Google AdView is added to the layout before its result is
 * known.
 */
package com.example.asp_win_7.makemeold.AdsManage.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.AdsManage.list.FacebookAdOnListView;
import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; all state shared between calls lives in MasterCommanAdClass.
 */
@SuppressWarnings("ALL")
public class BannerNormalAd {
    private final static String TAG = "BannerNormalAd";

    /**
     * Reads the shared MainAdModel; a null result means no ad configuration is available, and
     * showNormalBannerAd then treats the request as failed.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    public static void showBannerNormalAdWithLayout(Activity activityObj, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isNativeBanner, boolean isCollapsible, int adSize, boolean isShimmerShouldShow, boolean isFromCallScreen) {

        // The activity's own R.id.adsLayout and R.id.shimmerLayout are looked up only when both
        // arguments are null; if just one is null, both values are passed on unchanged.
        if (adsLayout == null && shimmerFrameLayout == null) {
            LinearLayout bannerLayout = activityObj.findViewById(R.id.adsLayout);
            ShimmerFrameLayout mShimmerViewContainer = activityObj.findViewById(R.id.shimmerLayout);
            showNormalBannerAd(activityObj, bannerLayout, mShimmerViewContainer, isNativeBanner, isCollapsible, adSize, isShimmerShouldShow,isFromCallScreen);
        } else {
            showNormalBannerAd(activityObj, adsLayout, shimmerFrameLayout, isNativeBanner, isCollapsible, adSize, isShimmerShouldShow,isFromCallScreen);
        }
    }

    public static void showNormalBannerAd(Activity activityObj, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isNativeBannerAd, boolean isCollapsible, int adSize, boolean isShimmerShouldShow, boolean isFromCallScreen) {

        // With no connection or no configuration it gives up at once: it marks the banner as
        // failed, hides the container and stops the shimmer, so no placeholder is left spinning.
        if (!AppManageUtils.isNextworkConnected(activityObj) || getAdResponse() == null) {
            MasterCommanAdClass.isBannerAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "showNormalBannerAd: Empty Sequnce");
            adsLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
            return;
        }

        String mSequnceTotalString = "";
        // Call screens draw from their own sequence, so the two screens advance through separate
        // ad orders.
        if (isFromCallScreen) {
            mSequnceTotalString = AdIDManage.getNextBannerCallendAdSequence(activityObj);
        } else {
            mSequnceTotalString = AdIDManage.getNextBannerAdSequence(activityObj);
        }

        // Google branches match with contains, but Facebook branches need an exact match. Any
        // sequence with a "g" anywhere, including "gs", therefore goes to Google. The "gs" test
        // runs first, and both Google branches pass the whole sequence string as the key.
        if (mSequnceTotalString.contains(AdType.gs.name())) {
            String adID = AdIDManage.getAdIDKeyForGoogleBanner(activityObj, mSequnceTotalString, isFromCallScreen);
            loadGoogleBannerAd(adsLayout, activityObj, adID, mSequnceTotalString, shimmerFrameLayout, isShimmerShouldShow, isCollapsible, adSize, isFromCallScreen);
        } else if (mSequnceTotalString.contains(AdType.g.name())) {
            String adID = AdIDManage.getAdIDKeyForGoogleBanner(activityObj, mSequnceTotalString, isFromCallScreen);
            loadGoogleBannerAd(adsLayout, activityObj, adID, mSequnceTotalString, shimmerFrameLayout, isShimmerShouldShow, isCollapsible, adSize, isFromCallScreen);
        } else if (mSequnceTotalString.equals(AdType.f.name())) {
            // isNativeBannerAd selects the full native layout at MEDIUM size through
            // FacebookAdOnListView; otherwise the compact native banner below is used.
            if (isNativeBannerAd) {
                String adIDForFacebook = AdIDManage.getAdIDForFacebookNative(activityObj, AdType.f.name());
                FacebookAdOnListView.loadNativeAdForFacebook(adsLayout, activityObj, adIDForFacebook, AdSize.MEDIUM.name(), AdType.f.name(), shimmerFrameLayout, adSize, isShimmerShouldShow, isFromCallScreen);
            } else {
                String adIDForFacebook = AdIDManage.getAdIDForFacebookNativeBanner(activityObj, AdType.f.name());
                loadNativeBannerForFacebookAd(adsLayout, activityObj, adIDForFacebook, AdType.f.name(), shimmerFrameLayout, isShimmerShouldShow, adSize, isFromCallScreen);
            }
        } else if (mSequnceTotalString.equals(AdType.fs.name())) {
            if (isNativeBannerAd) {
                String adIDForFacebook = AdIDManage.getAdIDForFacebookNative(activityObj, AdType.fs.name());
                FacebookAdOnListView.loadNativeAdForFacebook(adsLayout, activityObj, adIDForFacebook, AdSize.MEDIUM.name(), AdType.fs.name(), shimmerFrameLayout, adSize, isShimmerShouldShow, isFromCallScreen);
            } else {
                String adIDForFacebook = AdIDManage.getAdIDForFacebookNativeBanner(activityObj, AdType.fs.name());
                loadNativeBannerForFacebookAd(adsLayout, activityObj, adIDForFacebook, AdType.fs.name(), shimmerFrameLayout, isShimmerShouldShow, adSize, isFromCallScreen);
            }
        } else {
            MasterCommanAdClass.isBannerAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "showNormalBannerAd: No Match Sequnce");
            adsLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
        }
    }

    public static void loadGoogleBannerAd(final LinearLayout adLayout, final Activity activityObj, final String id, final String adKey, final ShimmerFrameLayout shimmerFrameLayout, final boolean isShimmerShouldShow, final boolean isCollapsible, final int adSize, final boolean isFromCallScreen) {

        // A missing or blank unit id hides the container and returns before any AdView or request
        // is created.
        if (id == null || id.trim().isEmpty()) {
            adLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadGoogleBannerAd: no ad id found");
            return;
        }
        adLayout.setVisibility(View.VISIBLE);
        // The work is posted to the layout's queue so that getWidth() has had a chance to return
        // the measured width rather than 0.
        adLayout.post(new Runnable() {
            @Override
            public void run() {
                MasterCommanAdClass.showShimmerForBanner(shimmerFrameLayout, isShimmerShouldShow);
                AdView googleAdView = new AdView(activityObj);
                final Display display = activityObj.getWindowManager().getDefaultDisplay();
                final DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                final float density = outMetrics.density;
                float adWidthPixels = adLayout.getWidth();
                // If the layout is still unmeasured, the full screen width is used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size, truncating the result. For example,
                // 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
                final int adWidth = (int) (adWidthPixels / density);
                // Builds an inline adaptive size with the computed width, using adSize as the
                // maximum height in dp.
                com.google.android.gms.ads.AdSize googles_AdSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize(adWidth, adSize);
                googleAdView.setAdSize(googles_AdSize);
                googleAdView.setAdUnitId(id);
                AdRequest adRequest;
                // Collapsible banners are requested through AdMob network extras with the
                // "collapsible" key set to "bottom"; other banners use a plain request.
                if (isCollapsible) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    adRequest = new AdRequest
                            .Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                googleAdView.loadAd(adRequest);
                googleAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        MasterCommanAdClass.isBannerAdFail = false;
                        MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                        AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Banner");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the listener is detached and the AdView destroyed before the
                        // fallback runs, so this view raises no further callbacks. adKey carries
                        // the original sequence on to BannerAdFail.
                        MasterCommanAdClass.isBannerAdFail = true;
                        googleAdView.setAdListener(null);
                        googleAdView.destroy();
                        AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Banner");
                        BannerAdFail.showAdOnBannerFail(adLayout, activityObj, adKey, shimmerFrameLayout, adSize, isFromCallScreen);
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
                // The AdView is added right away, while the ad is still loading; the shimmer
                // covers the wait until onAdLoaded hides it.
                adLayout.addView(googleAdView);
            }
        });
    }

    public static void loadNativeBannerForFacebookAd(final LinearLayout adLayout, final Activity activityObj, final String adID, final String adKey, final ShimmerFrameLayout shimmerFrameLayout, final boolean isShimmerShouldShow, final int adSize, final boolean isFromCallScreen) {
        if (adID == null || adID.trim().isEmpty()) {
            adLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeBannerForFacebookAd: no ad id found");
            return;
        }
        // The layout's visibility is not changed here; setFacebookNativeBannerOnView makes it
        // visible once the ad has loaded.
        MasterCommanAdClass.showShimmerForBanner(shimmerFrameLayout, isShimmerShouldShow);
        final NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(activityObj, adID);
        NativeAdListener facebokListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded: Facebook Native Banner");
            }

            // Failure falls back through BannerAdFail with the same key; the shimmer is not hidden
            // here, so any cleanup is left to the fallback path.
            @Override
            public void onError(Ad ad, AdError adError) {
                MasterCommanAdClass.isBannerAdFail = true;
                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native Banner");
                BannerAdFail.showAdOnBannerFail(adLayout, activityObj, adKey, shimmerFrameLayout, adSize, isFromCallScreen);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag and shimmer are updated before the identity check below, so they change
                // even when the callback is for a different Ad object.
                MasterCommanAdClass.isBannerAdFail = false;
                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native Banner");
                // Only show the ad this listener was created for
                if (facebookNativeBannerAd == null || facebookNativeBannerAd != ad) {
                    return;
                }
                setFacebookNativeBannerOnView(facebookNativeBannerAd, activityObj, adLayout);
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
        // The listener is attached through the load config, so every callback above belongs to
        // this single load call.
        facebookNativeBannerAd.loadAd(facebookNativeBannerAd.buildLoadAdConfig().withAdListener(facebokListener).build());
    }

    public static void setFacebookNativeBannerOnView(NativeBannerAd nativeBannerAd, Activity activityObj, LinearLayout adLayout) {

        // Clears any earlier view registration on this ad before it is bound to a newly inflated
        // view.
        nativeBannerAd.unregisterView();
        adLayout.setVisibility(View.VISIBLE);
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activityObj);
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(activityObj);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_facebook, nativeAdLayout, false);
        // Requires a non-null MainAdModel whose background colour parses, such as "#FFFFFF";
        // Color.parseColor throws IllegalArgumentException on an unknown format.
        adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
        nativeAdLayout.addView(adView);
        adLayout.addView(nativeAdLayout);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is tied to this ad and the NativeAdLayout; it replaces any earlier
        // content of the container and is placed at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activityObj, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        // Only the title and the call-to-action button are made clickable; the icon is passed
        // separately as the ad's MediaView icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
