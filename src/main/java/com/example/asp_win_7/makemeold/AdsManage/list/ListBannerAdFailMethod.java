/*
 * Supplies the fallback step for list-row ad slots after a primary load has failed.
 * showAdOnBannerFails asks AdIDManage for the network key that follows the failed one and routes
 * by it. Keys containing g or gs load a Google inline adaptive banner; exact f or fs load a
 * Facebook native ad drawn by setFacebookNativeOnView; a null or unmatched key hides the slot. The
 * loaders write the shared MasterCommanAdClass.isBannerAdFail flag from their listeners and hide
 * the shimmer placeholder. Neither loader's error handler starts another fallback, so the chain
 * stops after this attempt.
 */
package com.example.asp_win_7.makemeold.AdsManage.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.AdsManage.utils.AdIDManage;
import com.example.asp_win_7.makemeold.AdsManage.utils.AppManageUtils;
import com.example.asp_win_7.makemeold.AdsManage.utils.MasterCommanAdClass;
import com.example.asp_win_7.makemeold.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class ListBannerAdFailMethod {
    private static final String TAG = "ListBannerAdFailMethod";


    /**
     * Reads the static field directly; in this class it supplies only the native background
     * colour.
     */
    public static com.example.asp_win_7.makemeold.AdsManage.model.MainAdModel getAdResponse() {

        return MasterCommanAdClass.mainAdModel;
    }


    /**
     * adTypeOBJ is the key of the network that just failed. adSizeType is used only on the
     * Facebook path, while adType and isFromAudioPlaing are used only on the Google path.
     */
    public static void showAdOnBannerFails(LinearLayout adLayout, Activity context, String adTypeOBJ, ShimmerFrameLayout shimmerF,
                                           String adSizeType, int adType, boolean isFromAudioPlaing) {
        String newLayout = AdIDManage.getKeyOnBannerAdFail(adTypeOBJ);

        AppManageUtils.showHintLogMessage(TAG, "Banner Ad Fail Ad Type: " + adTypeOBJ + "  New Load --> " + newLayout);

        if (newLayout != null) {
            // Uses contains, so any key holding the letter g, such as gs, goes to Google. This
            // test runs before the exact f and fs matches.
            if (newLayout.contains(AdType.gs.name()) || newLayout.contains(AdType.g.name())) {

                String id = AdIDManage.getAdIDKeyForGoogleBanner(context, newLayout, isFromAudioPlaing);
                loadBannerAdForGoogle(adLayout, context, id, shimmerF, adType);
            } else if (newLayout.equals(AdType.f.name())) {

                // Facebook keys must match exactly, and each passes its own key to the id lookup.
                String id = AdIDManage.getAdIDForFacebookNative(context, AdType.f.name());
                loadBannerAdForFacebook(adLayout, context, id, adSizeType, shimmerF);
            } else if (newLayout.equals(AdType.fs.name())) {
                String id = AdIDManage.getAdIDForFacebookNative(context, AdType.fs.name());
                loadBannerAdForFacebook(adLayout, context, id, adSizeType, shimmerF);
            } else {

                // An unmatched key ends the chain: the failure is recorded, and the slot and its
                // shimmer are both hidden.
                MasterCommanAdClass.isBannerAdFail = true;


                AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFails: No Match Sequnce");

                adLayout.setVisibility(View.GONE);

                MasterCommanAdClass.hideShimmerForBanner(shimmerF);
            }

        } else {

            // A null key means no network is configured after the failed one, so the result
            // matches the unmatched case.
            MasterCommanAdClass.isBannerAdFail = true;


            AppManageUtils.showHintLogMessage(TAG, "showAdOnBannerFails: Empty Sequnce");

            adLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForBanner(shimmerF);


        }
    }


    /**
     * adType is passed as the maximum banner height, in dp, for the inline adaptive size. A null
     * id hides the slot without touching the shimmer or the flag.
     */
    public static void loadBannerAdForGoogle(final LinearLayout adLayout, final Activity context, String adId, final ShimmerFrameLayout shimmerFrameLayout, final int adType) {
        if (adId != null) {
            adLayout.setVisibility(View.VISIBLE);


            // Posting defers the work until after the next layout pass, so getWidth usually
            // returns the measured width rather than 0.
            adLayout.post(new Runnable() {
                @Override
                public void run() {
                    // When offline, the slot is hidden while the flag and the shimmer are left
                    // unchanged.
                    if (AppManageUtils.isNextworkConnected(context)) {

                        AdView adView = new AdView(context);
                        Display display = context.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        float adWidthPixels = adLayout.getWidth();

                        // If the ad hasn't been laid out, default to the full screen width.
                        if (adWidthPixels == 0) {
                            // The width is in pixels here; it is converted to dp below.
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        // Pixel width converted to dp and truncated, e.g. 1080 px at density 2.75
                        // gives 392.7, so 392 dp.
                        int adWidth = (int) (adWidthPixels / density);

                        // Width comes from the container or the screen; adType caps the height.
                        AdSize adaptiveSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, adType);
                        adView.setAdSize(adaptiveSize);

                        adView.setAdUnitId(adId);


                        final AdRequest adRequest = new AdRequest.Builder()
                                .build();

                        // The request starts before the listener is attached and before the view
                        // is added to the layout.
                        adView.loadAd(adRequest);

                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                MasterCommanAdClass.isBannerAdFail = false;


                                // The AdView is already in the slot, so hiding the shimmer is
                                // enough to reveal it.
                                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);

                                // Code to be executed when an ad finishes loading.

                                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Banner");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Code to be executed when an ad request fails.
                                MasterCommanAdClass.isBannerAdFail = true;

                                // The slot stays visible and no further network is tried; only the
                                // flag and the shimmer change.
                                MasterCommanAdClass.hideShimmerForBanner(shimmerFrameLayout);



                                AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Banner");
                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                                Log.d(TAG, "onAdOpened: Google Banner");

                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.

                                Log.d(TAG, "onAdClicked: Google Banner");

                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                                Log.d(TAG, "onAdClosed: Google Banner");

                            }
                        });

                        // Added right after the request, so the banner appears in place once the
                        // ad arrives.
                        adLayout.addView(adView);
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // No id: the slot is hidden, but the shimmer and the flag are left as they were.
            adLayout.setVisibility(View.GONE);

            AppManageUtils.showHintLogMessage(TAG, "loadBannerAdForGoogle: no ad id found");
        }
    }


    /**
     * Mirrors FacebookAdOnListView's loader but never shows the shimmer itself, and on error it
     * ends the chain instead of falling back again.
     */
    public static void loadBannerAdForFacebook(final LinearLayout adsLayout, final Activity context, String adId, final String sizeType,
                                               ShimmerFrameLayout shimmer_for_native_ad) {
        // A blank id hides the slot and returns, leaving the shimmer and the flag unchanged.
        if (adId == null || adId.trim().isEmpty()) {
            adsLayout.setVisibility(View.GONE);

            AppManageUtils.showHintLogMessage(TAG, "loadBannerAdForFacebook: ad id not found");

            return;
        }

        // Final copy so the anonymous listener can capture it.
        final ShimmerFrameLayout shimmer_for_native_ad_fianl = shimmer_for_native_ad;
        /********************* This is a Native Ads Code **********************************/
        final NativeAd fbnativeAd = new NativeAd(context, adId);

        /************ Add Ads Listener and Set Loded Ads **************/
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.d(TAG, "onMediaDownloaded: Facebook Native");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                MasterCommanAdClass.isBannerAdFail = true;

                // Last step of the chain: the failure is recorded and the placeholder removed, and
                // the slot's visibility is not changed.
                MasterCommanAdClass.hideShimmerForBanner(shimmer_for_native_ad_fianl);


                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                MasterCommanAdClass.isBannerAdFail = false;

                // Hidden before the checks below, so it also goes away when the ad is then
                // discarded.
                MasterCommanAdClass.hideShimmerForBanner(shimmer_for_native_ad_fianl);


                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");

                // Ignores callbacks for any ad other than the one created in this call.
                if (fbnativeAd == null || fbnativeAd != ad) {
                    return;
                }
                // Inflate Ad into the Ad Container
                if (fbnativeAd.isAdInvalidated()) {
                    // An invalidated ad is dropped without rendering.
                    return;
                }

                setFacebookNativeOnView(fbnativeAd, context, adsLayout, sizeType);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "onAdClicked: Facebook Native");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "onLoggingImpression: Facebook Native");
            }
        };

        // Request an Ad
        fbnativeAd.loadAd(
                fbnativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }


    /**
     * Same rendering as setFacebookNativeAdOnView, except that the background colour is read
     * through getAdResponse. Each call appends a new NativeAdLayout to adsLayout.
     */
    public static void setFacebookNativeOnView(NativeAd fbnativeAd, Activity context,
                                               LinearLayout adsLayout, String sizeType) {

        // Releases earlier view bindings so the ad is registered only on the view built here.
        fbnativeAd.unregisterView();

        adsLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView;
        NativeAdLayout adContainer = new NativeAdLayout(context);

        // Exact enum-name match; any other string, including lowercase, falls back to the big
        // layout.
        if (sizeType.equals(com.example.asp_win_7.makemeold.AdsManage.model.AdSize.MEDIUM.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_medium_facebook, adContainer, false);
        } else if (sizeType.equals(com.example.asp_win_7.makemeold.AdsManage.model.AdSize.SMALL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_extra_small_facebook, adContainer, false);
        } else if (sizeType.equals(com.example.asp_win_7.makemeold.AdsManage.model.AdSize.FULL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_full_facebook, adContainer, false);
        } else {
            adView = (LinearLayout) inflater.inflate(R.layout.native_big_facebook, adContainer, false);
        }
        // Throws if the model is null or its background colour cannot be parsed.
        adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

        adContainer.addView(adView);
        adsLayout.addView(adContainer);


        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(context, fbnativeAd, adContainer);
        // Clearing first keeps a single options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        if (nativeAdCallToAction != null) {

            // A colour containing "#" is used as it stands; otherwise "#" is prepended, so
            // "2196F3" becomes "#2196F3". Five characters or fewer, or null, keep the layout's
            // tint.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5)
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
        }
        // Setting the Text.
        nativeAdTitle.setText(fbnativeAd.getAdvertiserName());
        nativeAdBody.setText(fbnativeAd.getAdBodyText());
        // INVISIBLE keeps the button's space, so the row height does not change.
        nativeAdCallToAction.setVisibility(fbnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbnativeAd.getAdCallToAction());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks, while the SDK fills the media and icon
        // views.
        fbnativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
