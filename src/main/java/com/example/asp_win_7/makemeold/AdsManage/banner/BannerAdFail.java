/*
 * Retries a banner slot after a banner ad fails. It asks AdIDManage for a replacement key based on
 * the failed one and loads either an inline adaptive Google banner or a Facebook native banner
 * into the given LinearLayout. Results go to the shared MasterCommanAdClass.isBannerAdFail flag,
 * and the shimmer placeholder is hidden on both success and failure. When there is no usable key
 * or ad id, the slot is hidden instead. The Facebook path fills the slot through
 * setFacebookNativeBannerOnView only after the ad loads.
 */
package com.example.asp_win_7.makemeold.AdsManage.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class BannerAdFail {
    private static final String TAG = "BannerAdFail";

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * adbannerFromPA is the failed key, and the replacement key chooses the network. Google keys
     * are matched with contains, Facebook keys with equals. A null or unmatched key marks the
     * banner failed, hides the slot and stops the shimmer. isWithShimmer only affects which Google
     * id is fetched, and adsize is passed on as the Google banner height limit.
     */
    public static void showAdOnBannerFail(LinearLayout adPlaceBanner, Activity activityObject, String adbannerFromPA, ShimmerFrameLayout shimmer_view_container, int adsize, boolean isWithShimmer) {
        String adBannerNewKeyId = AdIDManage.getKeyOnBannerAdFail(adbannerFromPA);
        AppManageUtils.showHintLogMessage(TAG, "Banner Ad Fail Ad Type: " + adbannerFromPA + "  New Load --> " + adBannerNewKeyId);

        if (adBannerNewKeyId != null) {

            // Both Google branches make the same call, so the gs-before-g order only matters for
            // readability.
            if (adBannerNewKeyId.contains(AdType.gs.name())) {
                loadBannerForGoogleAd(adPlaceBanner, activityObject, AdIDManage.getAdIDKeyForGoogleBanner(activityObject, adBannerNewKeyId, isWithShimmer), shimmer_view_container, adsize);
            } else if (adBannerNewKeyId.contains(AdType.g.name())) {
                loadBannerForGoogleAd(adPlaceBanner, activityObject, AdIDManage.getAdIDKeyForGoogleBanner(activityObject, adBannerNewKeyId, isWithShimmer), shimmer_view_container, adsize);
            } else if (adBannerNewKeyId.equals(AdType.f.name())) {
                loadBannerForFacebookAd(adPlaceBanner, activityObject, AdIDManage.getAdIDForFacebookNativeBanner(activityObject, AdType.f.name()), shimmer_view_container);
            } else if (adBannerNewKeyId.equals(AdType.fs.name())) {
                loadBannerForFacebookAd(adPlaceBanner, activityObject, AdIDManage.getAdIDForFacebookNativeBanner(activityObject, AdType.fs.name()), shimmer_view_container);
            } else {
                MasterCommanAdClass.isBannerAdFail = true;
                AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFail: No Match Sequnce");
                adPlaceBanner.setVisibility(View.GONE);
                MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
            }

        } else {
            MasterCommanAdClass.isBannerAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFail: Empty Sequnce");
            adPlaceBanner.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
        }
    }

    /**
     * Makes the slot visible first, then defers the work with post so it runs after layout, when
     * getWidth can return the measured width.
     */
    public static void loadBannerForGoogleAd(LinearLayout adPlaceBanner, Activity activityObject, String adId, ShimmerFrameLayout shimmer_view_container, int adsize) {
        if (adId != null && !adId.trim().isEmpty()) {
            adPlaceBanner.setVisibility(View.VISIBLE);
            adPlaceBanner.post(new Runnable() {
                @Override
                public void run() {
                    if (AppManageUtils.isNextworkConnected(activityObject)) {
                        AdView adView = new AdView(activityObject);
                        Display display = activityObject.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = adPlaceBanner.getWidth();
                        // The width can still be 0 before layout, so the screen width is used
                        // instead. Example: a 1080-pixel slot at density 2.75 gives (int)(1080 /
                        // 2.75) = 392 dp.
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }
                        int adWidth = (int) (adWidthPixels / density);
                        // Inline adaptive size: the first argument is the width in dp from above,
                        // and adsize is the maximum height in dp.
                        AdSize adBannerSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, adsize);
                        adView.setAdSize(adBannerSize);
                        adView.setAdUnitId(adId);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                MasterCommanAdClass.isBannerAdFail = false;
                                MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
                                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Banner");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Unlike the missing-id case, a failed load does not hide the
                                // slot; it only records the failure and stops the shimmer.
                                MasterCommanAdClass.isBannerAdFail = true;
                                MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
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
                        // The Google view is added at once, before loading ends, while the
                        // Facebook path adds its view only after onAdLoaded.
                        adPlaceBanner.addView(adView);
                    } else {
                        // With no network, the slot is hidden and no request is made.
                        adPlaceBanner.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            adPlaceBanner.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadBannerForGoogleAd: no ad id found");
        }
    }

    /**
     * Loads a Facebook native banner. Slot visibility stays unchanged until the ad arrives, and
     * setFacebookNativeBannerOnView then makes the slot visible. A null or blank id hides the
     * slot.
     */
    public static void loadBannerForFacebookAd(LinearLayout adPlaceBanner, Activity activityObject, String adId, ShimmerFrameLayout shimmer_view_container) {
        if (adId != null && !adId.trim().isEmpty()) {
            NativeBannerAd facebookNativeBannerAd = new NativeBannerAd(activityObject, adId);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded: Facebook Native Banner");

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    MasterCommanAdClass.isBannerAdFail = true;
                    MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native Banner");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The flag and shimmer are updated before the identity check below, so they
                    // change even if no view is built.
                    MasterCommanAdClass.isBannerAdFail = false;
                    MasterCommanAdClass.hideShimmerForBanner(shimmer_view_container);
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native Banner");
                    // Ignores callbacks for any ad other than the one created here, so the view is
                    // built only for this request.
                    if (facebookNativeBannerAd == null || facebookNativeBannerAd != ad) {
                        return;
                    }
                    setFacebookNativeBannerOnView(facebookNativeBannerAd, activityObject, adPlaceBanner);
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
            facebookNativeBannerAd.loadAd(facebookNativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else {
            adPlaceBanner.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadBannerForFacebookAd: no ad id found");
        }
    }

    /**
     * Builds the banner from the native_banner_facebook layout inside a NativeAdLayout, adds it to
     * the slot and binds the ad data. unregisterView comes first so the ad is detached from any
     * earlier view before it is registered again at the end. Each call adds a new child to the
     * slot.
     */
    public static void setFacebookNativeBannerOnView(NativeBannerAd facebookNativeBannerAd, Activity activityObject, LinearLayout adPlaceBanner) {
        facebookNativeBannerAd.unregisterView();
        adPlaceBanner.setVisibility(View.VISIBLE);

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activityObject);
        // Inflate the Ad view.
        LayoutInflater inflater = LayoutInflater.from(activityObject);
        // Inflated with attachToRoot false so nativeAdLayout supplies layout params, then added
        // explicitly on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_facebook, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        adPlaceBanner.addView(nativeAdLayout);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activityObject, facebookNativeBannerAd, nativeAdLayout);
        // Clearing the container first leaves exactly one options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(facebookNativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(facebookNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(facebookNativeBannerAd.getAdvertiserName());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the icon view is passed
        // separately so the ad icon is drawn into it.
        facebookNativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }
}
