/*
 * Shows a banner that was loaded on an earlier call, then starts loading the next one so it is
 * ready for the following call. The static bannerAdObject carries the ad between calls. The load
 * callbacks here and in PreloadBannerAdFail write it, and showSequnceBannerAdWithload reads it and
 * puts it into the caller's layout. A freshly loaded ad is only stored, not attached, so it
 * appears on the next show call. AdIDManage's banner sequence picks the network, and a Google
 * AdView or a Facebook NativeBannerAd is requested; a failed load hands the failed key to
 * PreloadBannerAdFail for one more try. MasterCommanAdClass supplies the config that gates loading
 * and the isBannerAdFail flag that records the latest outcome.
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
import android.view.ViewGroup;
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

public class PreloadBannerAd {
    private static final String TAG = "PreloadBannerAd";

    /**
     * Returns the shared ad configuration held in MasterCommanAdClass; loadPreloadBannerAd treats
     * a null result as "no banner" and hides the slot.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * Holds the last successfully loaded banner (a Google AdView or a Facebook NativeBannerAd), or
     * null before any load and after a failure. Within these two classes it is written only in
     * load callbacks and read only by showSequnceBannerAdWithload, so an ad stored here is
     * displayed on the next show call rather than when its load finishes.
     */
    public static Object bannerAdObject = null;

    /**
     * Entry point for a screen. When the caller passes neither a layout nor a shimmer, both are
     * looked up in the activity by the ids adsLayout and shimmerLayout, so the activity's content
     * must contain those views. If only one of the two is null, nothing is looked up and the null
     * is passed on as given.
     */
    public static void showBannerPreloadAdSequnceWithLayout(final Activity activity, LinearLayout adLayout,
                                                            ShimmerFrameLayout shimmerFrameLayout, boolean forbannerFbAdNative,
                                                            boolean isCollabsible, int collapsibalePosition,
                                                            boolean isShowShimmer, boolean isFromCallScreen) {

        if (adLayout == null && shimmerFrameLayout == null) {
            adLayout = activity.findViewById(R.id.adsLayout);
            shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
            showSequnceBannerAdWithload(activity, adLayout, shimmerFrameLayout, forbannerFbAdNative, isCollabsible, collapsibalePosition, isShowShimmer, isFromCallScreen);
        } else {
            showSequnceBannerAdWithload(activity, adLayout, shimmerFrameLayout, forbannerFbAdNative, isCollabsible, collapsibalePosition, isShowShimmer, isFromCallScreen);
        }
    }

    /**
     * Displays the cached banner, if any, and then always starts a new load, so each call both
     * uses and refills bannerAdObject. The cached ad is not cleared here; it stays until a later
     * load succeeds or fails and overwrites it, so the same ad can be shown again on a later call.
     */
    public static void showSequnceBannerAdWithload(final Activity activity, LinearLayout adLayout,
                                                   ShimmerFrameLayout shimmerFrameLayout, boolean forbannerFbAdNative,
                                                   boolean isCollabsible, int collapsibalePosition,
                                                   boolean isShowShimmer, boolean isFromCallScreen) {
        // The placeholder is hidden first because a cached ad may fill the slot right away; the
        // Google and Facebook native banner loaders below turn it back on when they start a
        // request.
        MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);

        if (bannerAdObject != null) {
            if (bannerAdObject instanceof AdView) {
                adLayout.setVisibility(View.VISIBLE);
                // Clears earlier children so the slot holds only one banner.
                adLayout.removeAllViews();
                // A view can have only one parent, so an AdView still attached to a previous
                // layout is removed from it first; without this, addView would throw
                // IllegalStateException. The old container is also set to GONE so it doesn't leave
                // an empty gap where the banner was.
                if (((AdView) bannerAdObject).getParent() != null) {
                    ((ViewGroup) ((AdView) bannerAdObject).getParent()).setVisibility(View.GONE);
                    ((ViewGroup) ((AdView) bannerAdObject).getParent()).removeView((AdView) bannerAdObject);
                }
                if (adLayout != null)
                    adLayout.addView((AdView) bannerAdObject);

            } else if (bannerAdObject instanceof NativeBannerAd) {
                adLayout.setVisibility(View.VISIBLE);
                adLayout.removeAllViews();
                // A native banner is not moved between layouts; fresh views are built for it each
                // time it is shown.
                setFacebookNativeBannerOnView((NativeBannerAd) bannerAdObject, activity, adLayout);
            }
        }

        // Runs after the display step, so the ad just shown stays in the cache until the new
        // request completes and replaces it.
        loadPreloadBannerAd(activity, adLayout, shimmerFrameLayout, forbannerFbAdNative, isCollabsible, collapsibalePosition, isShowShimmer, isFromCallScreen);
    }


    // Load Preload Ad Next Sequnce

    public static void loadPreloadBannerAd(final Activity activity, final LinearLayout adLayout,
                                           final ShimmerFrameLayout shimmerFrameLayout,
                                           boolean forbannerFbAdNative, boolean isCollabsible,
                                           int collapsibalePosition, boolean isShowShimmer, boolean isFromCallScreen) {
        // Loading goes ahead only with a network connection, a loaded config and a showBanner
        // value that is neither blank nor "0". Otherwise the outer else marks the banner as
        // failed, hides the slot and leaves bannerAdObject as it was.
        if (AppManageUtils.isNextworkConnected(activity) && getAdResponse() != null && getAdResponse().getShowBanner() != null &&
                !getAdResponse().getShowBanner().trim().isEmpty() && !getAdResponse().getShowBanner().equals("0")) {
            // The returned sequence is an AdType name that says which network to try on this call.
            String adSequence = AdIDManage.getNextBannerAdSequence(activity);

            // gs is tested before g because contains("g") also matches "gs"; both branches run the
            // same Google load. Any sequence containing the letter g goes to Google, while f and
            // fs below must match exactly.
            if (adSequence.contains(AdType.gs.name())) {
                String AdIdKey = AdIDManage.getAdIDKeyForGoogleBanner(activity, adSequence, isFromCallScreen);
                loadGooglePreloadAdForBanner(adLayout, activity, AdIdKey, adSequence, shimmerFrameLayout,
                        isShowShimmer, isCollabsible, collapsibalePosition, isFromCallScreen);

            } else if (adSequence.contains(AdType.g.name())) {
                String AdIdKey = AdIDManage.getAdIDKeyForGoogleBanner(activity, adSequence, isFromCallScreen);
                loadGooglePreloadAdForBanner(adLayout, activity, AdIdKey, adSequence, shimmerFrameLayout,
                        isShowShimmer, isCollabsible, collapsibalePosition, isFromCallScreen);

            } else if (adSequence.equals(AdType.f.name())) {
                // With forbannerFbAdNative a medium Facebook native ad is loaded through
                // FacebookAdOnListView instead of a native banner. In the native banner case the
                // key f is passed on as adKeyType, which the fallback uses to choose the
                // alternative network.
                if (forbannerFbAdNative) {
                    String AdIdKey = AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name());
                    FacebookAdOnListView.loadNativeAdForFacebook(adLayout, activity, AdIdKey, AdSize.MEDIUM.name(),
                            AdType.f.name(), shimmerFrameLayout, collapsibalePosition, isShowShimmer, isFromCallScreen);
                } else {
                    String AdIdKey = AdIDManage.getAdIDForFacebookNativeBanner(activity, AdType.f.name());
                    loadFacebookPrelaodAdForNativeBanner(adLayout, activity, AdIdKey, AdType.f.name(),
                            shimmerFrameLayout, isShowShimmer, collapsibalePosition, isFromCallScreen);
                }

            } else if (adSequence.equals(AdType.fs.name())) {
                // Same choice as for f, with the fs key and its own ad ids.
                if (forbannerFbAdNative) {
                    String AdIdKey = AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name());
                    FacebookAdOnListView.loadNativeAdForFacebook(adLayout, activity, AdIdKey, AdSize.MEDIUM.name(),
                            AdType.fs.name(), shimmerFrameLayout, collapsibalePosition, isShowShimmer, isFromCallScreen);
                } else {
                    String AdIdKey = AdIDManage.getAdIDForFacebookNativeBanner(activity, AdType.fs.name());
                    loadFacebookPrelaodAdForNativeBanner(adLayout, activity, AdIdKey, AdType.fs.name(),
                            shimmerFrameLayout, isShowShimmer, collapsibalePosition, isFromCallScreen);
                }

            } else {
                // Any other sequence, such as an empty string, hides the slot and flags failure
                // without a request. bannerAdObject is left untouched, so an ad cached earlier can
                // still be shown on the next call.
                MasterCommanAdClass.isBannerAdFail = true;
                AppManageUtils.showHintLogMessage(TAG, "loadPreloadBannerAd: No Match Sequnce");
                adLayout.setVisibility(View.GONE);
                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
            }
        } else {
            // Same outcome when offline, when there is no config, or when banners are disabled in
            // it.
            MasterCommanAdClass.isBannerAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "loadPreloadBannerAd: Empty Sequnce");
            adLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
        }
    }

    /**
     * Requests an inline adaptive Google banner sized to the slot's width. The result is only
     * cached in bannerAdObject, not added to adLayout. adKeyType is the sequence that was tried;
     * it is handed to the fallback if the request fails.
     */
    public static void loadGooglePreloadAdForBanner(final LinearLayout adLayout, final Activity activityObj,
                                                    final String id, final String adKeyType,
                                                    final ShimmerFrameLayout shimmerFrameLayout,
                                                    final boolean isShimmerShouldShow,
                                                    final boolean isCollabsible,
                                                    final int collapsibalePosition, final boolean isFromCallScreen) {

        // A null or blank id hides the slot and sends no request, and isBannerAdFail is not
        // changed.
        if (id != null && !id.trim().isEmpty()) {
            adLayout.setVisibility(View.VISIBLE);
            // Posting defers the work until after the next layout pass, so getWidth returns the
            // measured width of a freshly added slot instead of 0.
            adLayout.post(new Runnable() {
                @Override
                public void run() {
                    MasterCommanAdClass.showShimmerForBanner(shimmerFrameLayout, isShimmerShouldShow);
                    final AdView adView = new AdView(activityObj);
                    Display display = activityObj.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float density = outMetrics.density;

                    // Adaptive sizes are given in dp. For example, a 1080 px slot at density 2.625
                    // gives (int)(1080 / 2.625) = 411 dp; the cast truncates the fraction.
                    float adWidthPixels = adLayout.getWidth();

                    // If the ad hasn't been laid out, default to the full screen width.
                    if (adWidthPixels == 0) {
                        adWidthPixels = outMetrics.widthPixels;
                    }

                    int adWidth = (int) (adWidthPixels / density);

                    // The second argument of getInlineAdaptiveBannerAdSize is the maximum height
                    // in dp, so collapsibalePosition acts here as a height cap.
                    com.google.android.gms.ads.AdSize inlineAdSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize
                            (adWidth, collapsibalePosition);
                    adView.setAdSize(inlineAdSize);

                    adView.setAdUnitId(id);


                    AdRequest adRequest;
                    // For a collapsible banner, the AdMob adapter receives the network extra
                    // collapsible=bottom; otherwise a plain request is built.
                    if (isCollabsible) {
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", "bottom");

                        adRequest = new
                                AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    } else {
                        adRequest = new AdRequest.Builder().build();
                    }
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // On success only the cache and the placeholder are updated; the view
                            // appears when showSequnceBannerAdWithload next runs.
                            MasterCommanAdClass.isBannerAdFail = false;
                            MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                            bannerAdObject = adView;
                            AppManageUtils.showHintToastMessage(activityObj.getApplicationContext(), "onAdLoaded: Google Banner");
                            AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Banner");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // The failed view is detached from its listener and destroyed, and the
                            // cache is cleared so a broken view is never shown later.
                            MasterCommanAdClass.isBannerAdFail = true;
                            adView.setAdListener(null);
                            adView.destroy();
                            bannerAdObject = null;
                            AppManageUtils.showHintToastMessage(activityObj, "onAdFailedToLoad: Google Banner");
                            AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Banner");

                            // Passes the failed sequence so PreloadBannerAdFail can pick the
                            // alternative network. That path makes exactly one more attempt and
                            // does not call back here.
                            PreloadBannerAdFail.showAdOnBannerFail(adLayout, activityObj, adKeyType,
                                    shimmerFrameLayout, collapsibalePosition, isFromCallScreen);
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
                }
            });
        } else {
            adLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadGooglePreloadAdForBanner: no ad id found");
        }
    }


    /**
     * Facebook counterpart of the Google loader. It shows the placeholder before requesting,
     * caches the ad on success and falls back on error. A null or blank id hides the slot with no
     * request.
     */
    public static void loadFacebookPrelaodAdForNativeBanner(final LinearLayout adLayout, final Activity activityObj,
                                                            final String id, final String adKeyType,
                                                            final ShimmerFrameLayout shimmerFrameLayout,
                                                            final boolean isShimmerShouldShow,
                                                            final int collapsibalePosition,
                                                            final boolean isFromCallScreen) {
        if (id != null && !id.trim().isEmpty()) {
            MasterCommanAdClass.showShimmerForBanner(shimmerFrameLayout, isShimmerShouldShow);
            final NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(activityObj, id);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded: Facebook Native Banner");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    MasterCommanAdClass.isBannerAdFail = true;
                    bannerAdObject = null;
                    AppManageUtils.showHintToastMessage(activityObj, "onError: Facebook Native Banner");
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native Banner");
                    PreloadBannerAdFail.showAdOnBannerFail(adLayout, activityObj, adKeyType,
                            shimmerFrameLayout, collapsibalePosition, isFromCallScreen);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    MasterCommanAdClass.isBannerAdFail = false;
                    MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);
                    AppManageUtils.showHintToastMessage(activityObj, "onAdLoaded: Facebook Native Banner");
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native Banner");
                    // The ad is cached only when the callback refers to this exact instance; the
                    // flag, the placeholder, the toast and the log above are updated either way.
                    if (facebookNativeBannerAd == null || facebookNativeBannerAd != ad) {
                        return;
                    }
                    bannerAdObject = facebookNativeBannerAd;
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
            AppManageUtils.showHintLogMessage(TAG, "loadFacebookPrelaodAdForNativeBanner: no ad id found");
        }
    }


    /**
     * Builds fresh views for a loaded native banner and registers them for clicks and impressions.
     * The same cached ad can reach this method on several show calls, so it may be bound more than
     * once.
     */
    public static void setFacebookNativeBannerOnView(final NativeBannerAd nativeBannerAd, final Activity activity,
                                                     LinearLayout adLayout) {
        // Releases any views bound on an earlier display so the ad can be registered again with
        // the views created below.
        nativeBannerAd.unregisterView();

        adLayout.setVisibility(View.VISIBLE);

        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);

        // Inflated with nativeAdLayout as parent so its layout params resolve, but not attached;
        // it is added explicitly on the next lines.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook,
                nativeAdLayout, false);

        // The colour string comes from config. Color.parseColor throws IllegalArgumentException on
        // a value it cannot parse, and getAdResponse() must be non-null at this point.
        adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
        nativeAdLayout.addView(adView);

        adLayout.addView(nativeAdLayout);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);

        adChoicesContainer.removeAllViews();
        // The container is cleared before the AdChoices view is inserted at index 0, so repeated
        // displays in the same container don't stack copies.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        Button sponsoredLabel = adView.findViewById(R.id.native_ad_call_to_action);

        sponsoredLabel.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row doesn't shift for ads
        // without a call to action.
        sponsoredLabel.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        adTitle.setText(nativeBannerAd.getAdvertiserName());

        // Only the title and the button respond to clicks; the icon view is passed separately as
        // the icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(sponsoredLabel);

        nativeBannerAd.registerViewForInteraction(adView, adIconView, clickableViews);
    }


}
