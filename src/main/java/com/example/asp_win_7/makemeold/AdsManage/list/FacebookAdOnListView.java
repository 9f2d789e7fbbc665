/*
 * Loads a Facebook native ad into a list-row container and draws it in one of four layouts.
 * loadNativeAdForFacebook checks the id, optionally shows a shimmer placeholder, then creates a
 * NativeAd and requests it with a listener. On success the listener hides the shimmer and passes
 * the ad to setFacebookNativeAdOnView. On error it sets the shared
 * MasterCommanAdClass.isBannerAdFail flag and hands the same container to
 * ListBannerAdFailMethod.showAdOnBannerFails so another network can be tried.
 * setFacebookNativeAdOnView inflates the layout chosen by the size string, applies colours from
 * the shared main ad model, fills in the text and registers the views for clicks.
 */
package com.example.asp_win_7.makemeold.AdsManage.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asp_win_7.makemeold.AdsManage.model.AdSize;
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

import java.util.ArrayList;
import java.util.List;

public class FacebookAdOnListView {
    private static final String TAG = "FacebookAdOnListView";


    /**
     * adype and adtype are not used here; they are only forwarded to the fallback. There, adype
     * selects the next network, and adtype becomes the maximum height for a Google inline adaptive
     * banner. showShimmer decides whether the placeholder appears at all, and isFromAudioPlaying
     * only reaches the fallback's Google id lookup.
     */
    public static void loadNativeAdForFacebook(final LinearLayout adsLayout, final Activity context, String adID, final String sizeType,
                                               final String adype, ShimmerFrameLayout shimmer_for_native_ad, int adtype, boolean showShimmer, boolean isFromAudioPlaying) {
        // A null, empty or whitespace-only id hides the container and returns before any request.
        // No listener runs and no fallback is tried, and the shimmer is never shown.
        if (adID == null || adID.trim().isEmpty()) {
            adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            return;
        }

        MasterCommanAdClass.showShimmerForNativeAd(shimmer_for_native_ad, showShimmer);
        // Copied into a final local so the anonymous listener can capture it.
        final ShimmerFrameLayout shimmer_for_native_ad_fianl = shimmer_for_native_ad;
        /********************* This is a Native Ads Code **********************************/
        final NativeAd fbnativeAd = new NativeAd(context, adID);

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


                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");

                // The shimmer is not hidden here; that is left to whichever fallback branch runs.
                // The fallback reuses this container, shimmer and size string.
                ListBannerAdFailMethod.showAdOnBannerFails(adsLayout, context, adype, shimmer_for_native_ad_fianl, sizeType, adtype, isFromAudioPlaying);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                MasterCommanAdClass.isBannerAdFail = false;

                // Hidden before the checks below, so the placeholder also goes away when the
                // callback is then ignored.
                MasterCommanAdClass.hideShimmerForNativeAd(shimmer_for_native_ad_fianl);


                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");

                // Continues only when the callback's ad is the exact instance created above.
                if (fbnativeAd == null || fbnativeAd != ad) {
                    return;
                }
                // Inflate Ad into the Ad Container
                if (fbnativeAd.isAdInvalidated()) {
                    // An invalidated ad is dropped without rendering, and the container's
                    // visibility is left unchanged.
                    return;
                }

                setFacebookNativeAdOnView(fbnativeAd, context, adsLayout, sizeType);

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
     * Renders a loaded ad into adsLayout. sizeType must be non-null, and the main ad model must
     * hold a parseable background colour. Each call adds a new NativeAdLayout to whatever the
     * container already holds.
     */
    public static void setFacebookNativeAdOnView(NativeAd fbnativeAd, Activity context,
                                                 LinearLayout adsLayout, String sizeType) {

        // Detaches the ad from any earlier view, so the registration at the end binds it only to
        // the view built here.
        fbnativeAd.unregisterView();

        adsLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView;
        NativeAdLayout adContainer = new NativeAdLayout(context);

        // Compares against enum names exactly: "MEDIUM" picks the medium layout, while any other
        // string, including "medium", falls through to the big layout.
        if (sizeType.equals(AdSize.MEDIUM.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_medium_facebook, adContainer, false);
        } else if (sizeType.equals(AdSize.SMALL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_extra_small_facebook, adContainer, false);
        } else if (sizeType.equals(AdSize.FULL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_full_facebook, adContainer, false);
        } else {
            adView = (LinearLayout) inflater.inflate(R.layout.native_big_facebook, adContainer, false);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        adView.setBackgroundColor(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeBackgroundColor()));

        adContainer.addView(adView);
        adsLayout.addView(adContainer);


        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(context, fbnativeAd, adContainer);
        // Clearing first keeps a single AdOptionsView, placed at index 0 of its container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        if (nativeAdCallToAction != null) {

            // A button colour longer than five characters that contains "#" is parsed as it
            // stands. One without "#" gets the prefix, so "FF5722" becomes "#FF5722". A null
            // model, a null colour or five characters or fewer keep the layout's own tint.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5)
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
        }

        // Setting the Text.
        nativeAdTitle.setText(fbnativeAd.getAdvertiserName());
        nativeAdBody.setText(fbnativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the row.
        nativeAdCallToAction.setVisibility(fbnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbnativeAd.getAdCallToAction());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The SDK fills the icon and media views and handles clicks only on the title and the
        // call-to-action button.
        fbnativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
