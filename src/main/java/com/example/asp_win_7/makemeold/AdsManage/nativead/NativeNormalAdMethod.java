/*
 * Shows native ads inside a caller-supplied LinearLayout, using Google Mobile Ads or Facebook
 * Audience Network according to a sequence string from AdIDManage. showNativeAdWithSequnce
 * resolves the container views and passes them to manageNativeAdReq, which either redraws the last
 * loaded ad held in the static nativeAdobject or requests a new one through loadNativeAd. The
 * network loaders show a shimmer placeholder while loading, store the loaded ad in nativeAdobject,
 * and bind it to a layout picked by size name. Failures set MasterCommanAdClass.isNativeAdFail and
 * pass control to NativeAdAfterFailNativeAd. All state is static, so every screen shares it.
 */
package com.example.asp_win_7.makemeold.AdsManage.nativead;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class NativeNormalAdMethod {

    private final static String TAG = "NativeNormalAdMethod";

    /**
     * Holds the most recently loaded native ad of either network, as a Google NativeAd or a
     * com.facebook.ads.NativeAd, and showOldReqAd chooses how to draw it by its runtime type.
     * Every screen shares it, and manageNativeAdReq sets it to null when AdIDManage says a new
     * request is due.
     */
    public static Object nativeAdobject = null;

    /**
     * Returns the shared config model, which may be null; callers check for null before reading
     * colours or request settings from it.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    public static void showNativeAdWithSequnce(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isCollapsible, boolean isFromCallScreen) {

        // The views are looked up in the activity by the ids adsLayout and shimmerLayout only when
        // both arguments are null; if just one is null, the null one is passed on unchanged.
        if (adsLayout == null && shimmerFrameLayout == null) {
            adsLayout = activity.findViewById(R.id.adsLayout);
            shimmerFrameLayout = activity.findViewById(R.id.shimmerLayout);
        }

        manageNativeAdReq(activity, adSize, adsLayout, shimmerFrameLayout, isCollapsible, isFromCallScreen);
    }

    public static void manageNativeAdReq(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isCollapsible, boolean isFromCallScreen) {

        // With no config, or a native_request value of zero or less, the cache is bypassed and
        // every call loads a fresh ad.
        if (NativeNormalAdMethod.getAdResponse() == null || !(NativeNormalAdMethod.getAdResponse().getNative_request() > 0)) {
            loadNativeAd(activity, adSize, adsLayout, shimmerFrameLayout, isCollapsible, isFromCallScreen);
        } else {
            // Preload mode is on only when getIsPreloadNativeAds returns exactly 2.
            boolean isPreload = MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getIsPreloadNativeAds() == 2;

            // When a new request is due, the cached ad is dropped first, so it is not shown and
            // the load at the end of this method runs.
            boolean isAdReq = AdIDManage.isCallNewAdRequest(activity);

            if (isAdReq) {
                nativeAdobject = null;
            }

            // A cached ad is drawn straight away; in preload mode the shimmer is shown briefly
            // first, so the cached ad appears the way a freshly loaded one would.
            if (nativeAdobject != null) {

                if (isPreload) {


                    // Cancelling any earlier timer keeps at most one pending reveal, so two quick
                    // calls cannot draw the ad twice from stale timers.
                    MasterCommanAdClass.cancelAdCloseCountDownTimer();
                    MasterCommanAdClass.showShimmerForNativeAd(shimmerFrameLayout, isCollapsible);

                    // With a 750 ms duration and a 500 ms interval, onFinish runs about 750 ms
                    // after start and the single tick does nothing, so the shimmer stays up for
                    // that span.
                    MasterCommanAdClass.adCloseCountDownTimer = new CountDownTimer(750, 500) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            MasterCommanAdClass.cancelAdCloseCountDownTimer();
                            MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                            // nativeAdobject is read when the timer fires, not when it was
                            // scheduled.
                            showOldReqAd(activity, adSize, adsLayout, shimmerFrameLayout);
                        }
                    }.start();

                } else {

                    // Without preload, the cached ad replaces the shimmer immediately.
                    MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                    showOldReqAd(activity, adSize, adsLayout, shimmerFrameLayout);
                }
            }

            // This runs when there was no cached ad or the cache was dropped above, because
            // isAdReq already cleared the object; an ad just drawn from the cache is not reloaded
            // in the same call.
            if (nativeAdobject == null || isAdReq) {
                loadNativeAd(activity, adSize, adsLayout, shimmerFrameLayout, isCollapsible, isFromCallScreen);
            }
        }
    }

    /**
     * Draws the cached ad into adsLayout without clearing its existing children, so the new view
     * is appended. Nothing happens when nativeAdobject is null, and shimmerFrameLayout is not used
     * here.
     */
    public static void showOldReqAd(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout) {

        if (nativeAdobject instanceof NativeAd) {

            adsLayout.setVisibility(View.VISIBLE);

            NativeAdView headerBigAdView;

            // Size names map to layouts: MEDIUM to native_medium_google, SMALL to
            // native_extra_small_google, FULL to native_full_google, and anything else, for
            // example "BIG", to native_big_google. adSize must be non-null because equals is
            // called on it.
            if (adSize.equals(AdSize.MEDIUM.name())) {
                headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_medium_google, null);
            } else if (adSize.equals(AdSize.SMALL.name())) {
                headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
            } else if (adSize.equals(AdSize.FULL.name())) {
                headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_google, null);
            } else {
                headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_big_google, null);
            }

            if (getAdResponse() != null) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // the configured background must be a valid colour such as "#RRGGBB".
                headerBigAdView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
            }

            setGoogleNativeAdOnView((NativeAd) nativeAdobject, headerBigAdView, adSize);
            adsLayout.addView(headerBigAdView);

        } else if (nativeAdobject instanceof com.facebook.ads.NativeAd) {

            adsLayout.setVisibility(View.VISIBLE);
            setFacebookNativeAdOnView((com.facebook.ads.NativeAd) nativeAdobject, activity, adsLayout, adSize);
        }
    }

    public static void loadNativeAd(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isCollapsible, boolean isFromCallScreen) {

        // When offline or without config, no request is made: the failure flag is set and both the
        // container and the shimmer are hidden.
        if (!AppManageUtils.isNextworkConnected(activity) || getAdResponse() == null) {

            MasterCommanAdClass.isNativeAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAd: Empty Sequnce");
            adsLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
            return;
        }

        String adSequence = "";

        // Call-screen placements draw from their own rotation, so they advance independently of
        // the normal native sequence.
        if (isFromCallScreen) {
            adSequence = AdIDManage.getNextNativeCallendAdSequence(activity);
        } else {
            adSequence = AdIDManage.getNextNativeAdSequence(activity);
        }

        // Google is matched with contains and Facebook with equals, so "gs" and "g" both reach the
        // Google loader, while Facebook needs exactly "f" or "fs". Any string containing "g" goes
        // to Google, even if it also contains "f".
        if (adSequence.contains(AdType.gs.name())) {
            loadNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, adSequence, isFromCallScreen), adSize, adSequence, shimmerFrameLayout, isCollapsible, isFromCallScreen);
        } else if (adSequence.contains(AdType.g.name())) {
            loadNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, adSequence, isFromCallScreen), adSize, adSequence, shimmerFrameLayout, isCollapsible, isFromCallScreen);
        } else if (adSequence.equals(AdType.f.name())) {
            // The key type passed on is the constant name, which equals adSequence on this branch.
            loadNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name()), adSize, AdType.f.name(), shimmerFrameLayout, isCollapsible, isFromCallScreen);
        } else if (adSequence.equals(AdType.fs.name())) {
            loadNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name()), adSize, AdType.fs.name(), shimmerFrameLayout, isCollapsible, isFromCallScreen);
        } else {

            // Any other value, including an empty sequence, is handled like the offline case.
            MasterCommanAdClass.isNativeAdFail = true;
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAd: No Match Sequnce");
            adsLayout.setVisibility(View.GONE);
            MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
        }
    }

    /**
     * Requests one Google native ad and draws it into adsLayout when it arrives. The method
     * returns right after sending the request, and the outcome comes later through the callbacks.
     */
    public static void loadNativeAdForGoogle(LinearLayout adsLayout, Activity activity, String adID, String adLayoutSize, String adKeyType, ShimmerFrameLayout shimmerFrameLayout, boolean isCollapsible, boolean isFromCallScreen) {

        // A blank id hides the container before the shimmer is shown; isNativeAdFail is left
        // unchanged and no fallback is tried.
        if (adID == null || adID.trim().isEmpty()) {
            adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");
            return;
        }

        // The shimmer stays visible until the load or failure callback handles it.
        MasterCommanAdClass.showShimmerForNativeAd(shimmerFrameLayout, isCollapsible);

        AdLoader.Builder builder = new AdLoader.Builder(activity, adID);

        // This listener only logs the load; the failure listener is registered by a second
        // withAdListener call below.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Google Native");

            }
        });

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                // On success the ad is cached for later redraws, the failure flag is cleared, and
                // the shimmer gives way to the ad view.
                MasterCommanAdClass.isNativeAdFail = false;
                nativeAdobject = nativeAd;
                AppManageUtils.showHintLogMessage(TAG, "onNativeAdLoaded: Google Native");

                MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                adsLayout.setVisibility(View.VISIBLE);

                NativeAdView headerBigAdView;

                // The size mapping matches showOldReqAd, so cached and fresh ads use the same
                // layouts.
                if (adLayoutSize.equals(AdSize.MEDIUM.name())) {
                    headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_medium_google, null);
                } else if (adLayoutSize.equals(AdSize.SMALL.name())) {
                    headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
                } else if (adLayoutSize.equals(AdSize.FULL.name())) {
                    headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_google, null);
                } else {
                    headerBigAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_big_google, null);
                }

                if (getAdResponse() != null) {
                    headerBigAdView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
                }

                setGoogleNativeAdOnView(nativeAd, headerBigAdView, adLayoutSize);

                // Clearing the container first means a repeated load into the same layout replaces
                // the earlier ad instead of stacking below it.
                adsLayout.removeAllViews();
                adsLayout.addView(headerBigAdView);
            }
        });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // On failure the flag is set and the same container, size, key type and shimmer are handed
        // to NativeAdAfterFailNativeAd; only the ad id is not passed on.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        MasterCommanAdClass.isNativeAdFail = true;
                        NativeAdAfterFailNativeAd.showNativeAdOnFailNativeAd(adsLayout, activity, adLayoutSize, adKeyType, shimmerFrameLayout, isFromCallScreen);
                    }
                })
                .build();

        // A default AdRequest is sent.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and calls setNativeAd
     * last, after every view is registered and filled.
     */
    public static void setGoogleNativeAdOnView(@NonNull NativeAd nativeAd, NativeAdView nativeAdView, String adSize) {

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));

        Button callActionBtn = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(callActionBtn);

        // The configured button colour is applied only if it is longer than 5 characters: it is
        // used as is when it contains "#", and otherwise "#" is prepended. For example, "FF5722"
        // becomes "#FF5722", while "#FFF" (4 characters) is ignored and the layout's own tint
        // stays.
        if (callActionBtn != null) {

            if ((MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                callActionBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if ((MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5)) {
                callActionBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // Every known size gets an icon view, but only BIG and FULL register a media view; for
        // MEDIUM and SMALL, getMediaView stays null and media is skipped below.
        if (adSize.equals(AdSize.BIG.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        }

        if (adSize.equals(AdSize.MEDIUM.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }

        if (adSize.equals(AdSize.SMALL.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }

        if (adSize.equals(AdSize.FULL.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        }

        // For a size outside these four names, no icon view is registered and icon handling is
        // skipped.
        if (adSize.equals(AdSize.BIG.name()) || adSize.equals(AdSize.MEDIUM.name()) || adSize.equals(AdSize.SMALL.name()) || adSize.equals(AdSize.FULL.name())) {
            if (nativeAd.getIcon() == null) {
                // INVISIBLE rather than GONE keeps the missing asset's space, so the layout does
                // not shift.
                nativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content is set only when a media view was registered for this size.
        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing body or call to action is hidden the same way, keeping its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Passing the ad to the view ties clicks and impressions to the registered asset views.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Facebook counterpart of loadNativeAdForGoogle: it creates an ad object for this call and
     * loads it with a listener that captures that object, the container and the shimmer.
     */
    public static void loadNativeAdForFacebook(LinearLayout adsLayout, Activity activity, String adID, String adLayoutSize, String adKeyType, ShimmerFrameLayout shimmerFrameLayout, boolean isCollapsible, boolean isFromCallScreen) {

        // As with Google, a blank id hides the container without showing the shimmer, setting the
        // failure flag or trying a fallback.
        if (adID == null || adID.trim().isEmpty()) {
            adsLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            return;
        }

        MasterCommanAdClass.showShimmerForNativeAd(shimmerFrameLayout, isCollapsible);

        com.facebook.ads.NativeAd facebookNativeAd = new com.facebook.ads.NativeAd(activity, adID);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

                Log.d(TAG, "onMediaDownloaded: Facebook Native");
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Failure is handed to NativeAdAfterFailNativeAd with the same arguments the
                // Google path uses.
                MasterCommanAdClass.isNativeAdFail = true;
                AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");
                NativeAdAfterFailNativeAd.showNativeAdOnFailNativeAd(adsLayout, activity, adLayoutSize, adKeyType, shimmerFrameLayout, isFromCallScreen);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The cache, failure flag and shimmer are updated before the checks below, so they
                // change even when this listener returns without drawing.
                nativeAdobject = ad;
                MasterCommanAdClass.isNativeAdFail = false;
                MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);
                AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");

                if (facebookNativeAd == null || facebookNativeAd != ad) {
                    // Only show the ad this listener was created for
                    return;
                }
                // Check if ad is already expired or invalidated, and do not show ad if that is the case.
                if (facebookNativeAd.isAdInvalidated()) {
                    return;
                }
                // Unlike the Google path, the container is not cleared first, so
                // setFacebookNativeAdOnView appends to whatever adsLayout already holds.
                setFacebookNativeAdOnView(facebookNativeAd, activity, adsLayout, adLayoutSize);
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "onAdClicked: Facebook Native");
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d(TAG, "onLoggingImpression: Facebook Native");
                // Ad impression logged callback
            }
        };

        // Request an ad
        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds a Facebook ad view from the layout matching the size name, appends it to adsLayout,
     * fills its assets and registers it for clicks; showOldReqAd also uses it to redraw a cached
     * ad.
     */
    public static void setFacebookNativeAdOnView(com.facebook.ads.NativeAd nativeAd, Activity activity, LinearLayout adsLayout, String adLayoutSize) {

        // Unregistering first detaches views from an earlier registerViewForInteraction, so a
        // cached ad can be registered again on the newly built views.
        nativeAd.unregisterView();
        adsLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(activity);

        LinearLayout adViewLayout;
        // NativeAdLayout wraps the inflated layout; the inflation uses it for layout parameters
        // without attaching, and it is then added explicitly.
        NativeAdLayout adView = new NativeAdLayout(activity);

        // Set the Layout.
        if (adLayoutSize.equals(AdSize.MEDIUM.name())) {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.native_medium_facebook, adView, false);
        } else if (adLayoutSize.equals(AdSize.SMALL.name())) {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.native_extra_small_facebook, adView, false);
        } else if (adLayoutSize.equals(AdSize.FULL.name())) {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.native_full_facebook, adView, false);
        } else {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.native_big_facebook, adView, false);
        }

        if (getAdResponse() != null) {
            adViewLayout.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
        }

        adView.addView(adViewLayout);
        adsLayout.addView(adView);

        // The layout must contain ad_choices_container. It is emptied, and the AdOptionsView is
        // inserted at index 0 so a redraw does not leave a second options view.
        LinearLayout adChoicesContainer = adViewLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        com.facebook.ads.MediaView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

        // Same colour rule as the Google path: longer than 5 characters, with "#" added when
        // missing.
        if (nativeAdCallToAction != null) {

            if ((MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if ((MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5)) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // Every Facebook layout must provide the title, body and button views, since they are used
        // without null checks from here on; the title shows the advertiser name.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Only the title and the button are listed as clickable; the media and icon views are
        // passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adViewLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
