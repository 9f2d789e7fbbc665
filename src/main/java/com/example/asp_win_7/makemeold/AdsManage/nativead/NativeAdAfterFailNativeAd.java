/*
 * Loads a fallback native ad after another native ad type has failed. AdIDManage maps the failed
 * type to the next type to try, and the code loads either a Google AdMob native ad or a Facebook
 * Audience Network native ad into the caller's LinearLayout. The SDK callbacks hide the shimmer
 * placeholder, set the shared MasterCommanAdClass.isNativeAdFail flag, and on success store the ad
 * in NativeNormalAdMethod.nativeAdobject. They then hand the ad to a binder that inflates a layout
 * chosen by the size string (MEDIUM, SMALL, FULL, anything else big) and fills it. Background and
 * call-to-action colors come from the shared MainAdModel, which is read only when an ad arrives.
 */
package com.example.asp_win_7.makemeold.AdsManage.nativead;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAfterFailNativeAd {

    private static final String TAG = "NativeAdAfterFailNativeAd";

    /**
     * Returns the shared model as it is at call time. The bind code calls it and uses the result
     * without a null check, so the model must already be set before an ad finishes loading.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * Picks one fallback network and starts its load, then returns at once; the result arrives
     * later through the SDK callbacks in the load methods below. Whenever no usable fallback
     * exists, the ad is marked failed and the shimmer is hidden on the spot.
     */
    public static void showNativeAdOnFailNativeAd(LinearLayout layoutAd, Activity activity, String adLayoutSize, String adTypeFailed, ShimmerFrameLayout shimmerNative, boolean isSmallPriority) {

        // A null result means there is no further fallback for the failed type, which leads to the
        // final else branch.
        String newAdType = AdIDManage.getKeyOnNativeAdFail(adTypeFailed);
        AppManageUtils.showHintLogMessage(TAG, "Native Ad Fail Ad Type: " + adTypeFailed + "  New Load --> " + newAdType);

        if (newAdType != null) {

            // The Google branches match by substring and the Facebook branches by exact equality.
            // Any returned key containing "g" is therefore routed to Google before the Facebook
            // comparisons are reached.
            if (newAdType.contains(AdType.gs.name())) {

                // isSmallPriority only affects Google key selection; the Facebook lookups below do
                // not take it.
                String nativeAdKey = AdIDManage.getAdKeyForGoogleNative(activity, newAdType, isSmallPriority);
                loadNativeAdForGoogle(layoutAd, activity, nativeAdKey, adLayoutSize, shimmerNative);

            } else if (newAdType.contains(AdType.g.name())) {

                String nativeAdKey = AdIDManage.getAdKeyForGoogleNative(activity, newAdType, isSmallPriority);
                loadNativeAdForGoogle(layoutAd, activity, nativeAdKey, adLayoutSize, shimmerNative);

            } else if (newAdType.equals(AdType.f.name())) {

                // Passes the enum name rather than newAdType; the two are the same string here
                // because the equals test just matched.
                String nativeAdKey = AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name());
                loadNativeAdForFacebook(layoutAd, activity, nativeAdKey, adLayoutSize, shimmerNative);

            } else if (newAdType.equals(AdType.fs.name())) {

                String nativeAdKey = AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name());
                loadNativeAdForFacebook(layoutAd, activity, nativeAdKey, adLayoutSize, shimmerNative);

            } else {
                // A key that matches no known type is treated like having no fallback: nothing is
                // loaded.
                MasterCommanAdClass.isNativeAdFail = true;
                MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);
            }

        } else {
            MasterCommanAdClass.isNativeAdFail = true;
            MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);
        }

    }

    /**
     * A null or blank id hides the ad container and sets the fail flag, but leaves the shimmer
     * untouched. Otherwise it builds an AdLoader with listeners and options and starts the
     * request.
     */
    public static void loadNativeAdForGoogle(LinearLayout layoutAd, Activity activity, String adID1, String adLayoutSize, ShimmerFrameLayout shimmerNative) {

        if (adID1 == null || adID1.trim().isEmpty()) {

            layoutAd.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");
            MasterCommanAdClass.isNativeAdFail = true;

        } else {

            AdLoader.Builder builder = new AdLoader.Builder(activity, adID1);

            // This listener only logs the load event; displaying the ad is done in the forNativeAd
            // callback.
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

                    // The flag is cleared and the ad stored before any view work, so other code
                    // sees the success even if the view binding below throws.
                    MasterCommanAdClass.isNativeAdFail = false;
                    NativeNormalAdMethod.nativeAdobject = nativeAd;
                    AppManageUtils.showHintLogMessage(TAG, "onNativeAdLoaded: Google Native");

                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);

                    layoutAd.setVisibility(View.VISIBLE);

                    NativeAdView googleAdView;

                    // The size string must be non-null because equals is called on it. Any value
                    // other than MEDIUM, SMALL or FULL, including BIG, inflates the big layout.
                    if (adLayoutSize.equals(AdSize.MEDIUM.name())) {

                        googleAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_medium_google, null);

                    } else if (adLayoutSize.equals(AdSize.SMALL.name())) {
                        googleAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
                    } else if (adLayoutSize.equals(AdSize.FULL.name())) {
                        googleAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_google, null);
                    } else {
                        googleAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_big_google, null);
                    }

                    // The background string is parsed as is, with no "#" added. It must already be
                    // a form Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
                    // IllegalArgumentException.
                    googleAdView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

                    setGoogleNativeAdOnView(nativeAd, googleAdView, adLayoutSize);

                    // Clearing first means a repeated load replaces the earlier ad view instead of
                    // stacking a second one.
                    layoutAd.removeAllViews();
                    layoutAd.addView(googleAdView);

                }
            });



            // Video assets start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            // On failure the shimmer is hidden and the fail flag set, but the container's
            // visibility is left unchanged and no further fallback is started from here.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);

                    AppManageUtils.showHintLogMessage(TAG, "onAdFailedToLoad: Google Native");

                    MasterCommanAdClass.isNativeAdFail = true;

                }
            }).build()
                    .loadAd(new AdRequest.Builder().build());

        }

    }

    /**
     * Registers the asset views on the NativeAdView, fills them from the ad, and attaches the ad
     * last. Which asset views exist depends on the same size string that chose the layout.
     */
    public static void setGoogleNativeAdOnView(NativeAd nativeAd, NativeAdView googleAdView, String adLayoutSize) {

        googleAdView.setHeadlineView(googleAdView.findViewById(R.id.ad_headline));
        googleAdView.setBodyView(googleAdView.findViewById(R.id.ad_body));
        Button buttonCount = googleAdView.findViewById(R.id.ad_call_to_action);
        googleAdView.setCallToActionView(buttonCount);

        if (buttonCount != null) {

            // The button color must be longer than five characters. For example, "#FF5722"
            // contains "#" and is parsed directly, while "FF5722" gets a "#" prefix and becomes
            // "#FF5722". A short value such as "FFF" matches neither branch, so the layout's own
            // tint stays.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {

                buttonCount.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));

            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {

                buttonCount.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));

            }
        }

        // All four named sizes register an icon view, but only BIG and FULL register a media view.
        // An unrecognized size string inflates the big layout yet registers neither.
        if (adLayoutSize.equals(AdSize.BIG.name())) {
            googleAdView.setIconView(googleAdView.findViewById(R.id.ad_app_icon));
            googleAdView.setMediaView((MediaView) googleAdView.findViewById(R.id.ad_media));
        }

        if (adLayoutSize.equals(AdSize.MEDIUM.name())) {
            googleAdView.setIconView(googleAdView.findViewById(R.id.ad_app_icon));
        }

        if (adLayoutSize.equals(AdSize.SMALL.name())) {
            googleAdView.setIconView(googleAdView.findViewById(R.id.ad_app_icon));
        }
        if (adLayoutSize.equals(AdSize.FULL.name())) {
            googleAdView.setIconView(googleAdView.findViewById(R.id.ad_app_icon));
            googleAdView.setMediaView((MediaView) googleAdView.findViewById(R.id.ad_media));
        }


        // The icon is handled only when one was registered above. INVISIBLE rather than GONE keeps
        // its space, so the layout does not shift when the ad has no icon.
        if (adLayoutSize.equals(AdSize.BIG.name()) || adLayoutSize.equals(AdSize.MEDIUM.name()) || adLayoutSize.equals(AdSize.SMALL.name()) || adLayoutSize.equals(AdSize.FULL.name())) {

            if (nativeAd.getIcon() == null) {
                googleAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) googleAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                googleAdView.getIconView().setVisibility(View.VISIBLE);
            }

        }

        ((TextView) googleAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content is bound only for layouts that registered a media view, BIG and FULL.
        if (googleAdView.getMediaView() != null){
            googleAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing body or call to action is made INVISIBLE so the rest of the layout keeps its
        // positions.
        if (nativeAd.getBody() == null) {
            googleAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            googleAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            googleAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            googleAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) googleAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Called after all asset views are registered and filled, so the ad is attached to the
        // complete view.
        googleAdView.setNativeAd(nativeAd);

    }

    /**
     * Uses the same id check as the Google loader. Otherwise it creates an Audience Network ad
     * whose listener binds the views once loading succeeds.
     */
    public static void loadNativeAdForFacebook(LinearLayout layoutAd, Activity activity, String adID1, String adLayoutSize, ShimmerFrameLayout shimmerNative) {

        if (adID1 == null || adID1.trim().isEmpty()) {
            layoutAd.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            MasterCommanAdClass.isNativeAdFail = true;
        } else {

            // The listener captures this instance and later compares the loaded ad against it.
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adID1);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded: Facebook Native");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");
                    MasterCommanAdClass.isNativeAdFail = true;
                }

                @Override
                public void onAdLoaded(Ad nativeObject) {
                    // The flag, stored object and shimmer are updated before the identity and
                    // validity checks. They change even when the ad is then not shown.
                    MasterCommanAdClass.isNativeAdFail = false;
                    NativeNormalAdMethod.nativeAdobject = nativeObject;
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerNative);
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");
                    // Binds only if the callback is for the ad this call created.
                    if (nativeAd == null || nativeAd != nativeObject) {
                        return;
                    }

                    // An invalidated ad is not shown. The container keeps whatever visibility it
                    // had.
                    if (nativeAd.isAdInvalidated()) {
                        return;
                    }

                    setFacebookNativeAdOnView(nativeAd, activity, layoutAd, adLayoutSize);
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

            // The listener is attached through the load config built from this same ad.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }
    }

    /**
     * Wraps a size-specific layout in a NativeAdLayout, adds it to the container, fills the text
     * and button, and registers views for interaction.
     */
    public static void setFacebookNativeAdOnView(com.facebook.ads.NativeAd nativeAd, Activity activity, LinearLayout layoutAd, String adLayoutSize) {

        // Detaches the ad from any views it was registered with before, so it can be registered
        // with the new ones at the end.
        nativeAd.unregisterView();
        layoutAd.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(activity);

        // The NativeAdLayout is the root that AdOptionsView is tied to below.
        NativeAdLayout adView = new NativeAdLayout(activity);

        LinearLayout adNativeFacebook;

        if (adLayoutSize.equals(AdSize.MEDIUM.name())) {

            // attachToRoot is false here, so the inflated layout is added to adView explicitly
            // afterwards.
            adNativeFacebook = (LinearLayout) inflater.inflate(R.layout.native_medium_facebook, adView, false);

        } else if (adLayoutSize.equals(AdSize.SMALL.name())) {

            adNativeFacebook = (LinearLayout) inflater.inflate(R.layout.native_extra_small_facebook, adView, false);

        } else if (adLayoutSize.equals(AdSize.FULL.name())) {

            adNativeFacebook = (LinearLayout) inflater.inflate(R.layout.native_full_facebook, adView, false);

        } else {

            adNativeFacebook = (LinearLayout) inflater.inflate(R.layout.native_big_facebook, adView, false);

        }

        adNativeFacebook.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

        adView.addView(adNativeFacebook);
        // Unlike the Google path, the container is not cleared first, so the ad is appended after
        // anything already inside it.
        layoutAd.addView(adView);

        LinearLayout adChoicesContainer = adNativeFacebook.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);

        // The AdChoices container is emptied and the options view inserted at index 0, so exactly
        // one options view is there.
        adChoicesContainer.removeAllViews();

        adChoicesContainer.addView(adOptionsView, 0);

        // The icon and media views are not filled here; they are passed to
        // registerViewForInteraction, which binds them.
        com.facebook.ads.MediaView nativeAdIcon = adNativeFacebook.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adNativeFacebook.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adNativeFacebook.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adNativeFacebook.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adNativeFacebook.findViewById(R.id.native_ad_call_to_action);

        if (nativeAdCallToAction != null) {

            // Follows the same color rule as the Google button: longer than five characters, with
            // "#" prefixed when it is absent.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {

                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));

            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {

                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));

            }
        }


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        // The button text is set even when it is hidden. INVISIBLE keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Only the title and the call-to-action button are made clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registers the whole inflated layout with its media and icon views, so the SDK can render
        // them and track clicks on the listed views.
        nativeAd.registerViewForInteraction(adNativeFacebook, nativeAdMedia, nativeAdIcon, clickableViews);

    }

}
