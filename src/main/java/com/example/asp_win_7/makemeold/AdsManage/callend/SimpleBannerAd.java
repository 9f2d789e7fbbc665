/*
 * Loads one call-end banner, picking the ad network from the type string that AdIDManage returns
 * next, and keeps the ready view until showCallendAd places it in a layout.
 * showNormalCallendBannerAd stores the two callbacks and then routes to the AdView loader or the
 * NativeBannerAd loader. A load failure on either path hands the same type to
 * loadCallendNextAdOnFail, which runs one SimpleBannerAdFail attempt and copies its view back into
 * this object's fields. The isLoaded flag, the view fields and the stored callbacks are shared by
 * all these paths, so showCallendAd only has content after a success callback has run.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleBannerAd {

    /**
     * Set by the primary load path. It is replaced by the fallback's AdView when that fallback
     * succeeds with one, and showCallendAd adds it whenever it is non-null.
     */
    private AdView googleAdView;
    private NativeBannerAd fbBannerAd;
    /**
     * The NativeAdLayout wrapper built after a Facebook load, from either the primary or the
     * fallback attempt. This, not fbBannerAd, is the view that gets added to the layout.
     */
    private View fbBannerView;

    private Runnable onLoaded;
    private Consumer<String> onFailed;
    /**
     * Read by showCallendAd. It is cleared at each new request and set true by any success
     * callback, whether primary or fallback.
     */
    public boolean isLoaded = false;

    /**
     * Returns the shared model held in MasterCommanAdClass. When it is null,
     * showNormalCallendBannerAd does nothing.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    public void showNormalCallendBannerAd(Context context,
                                  int bannerHeightValue,
                                  Runnable onBannerAdLoaded,
                                  Consumer<String> onBannerAdFailed) {
        // With no network or no model, nothing is loaded and neither callback runs, so a caller
        // waiting on a callback gets no answer in that case.
        if (AppManageUtils.isNextworkConnected(context)) {
            if (getAdResponse() != null) {
                String nextAdType = AdIDManage.getNextBannerCallendAdSequence(context);
                this.onLoaded = onBannerAdLoaded;
                this.onFailed = onBannerAdFailed;
                isLoaded = false;
                // This is a substring test: any type string containing gs or g takes the AdView
                // path. The second branch needs an exact f or fs, and any other value fails at
                // once with a fixed message.
                if (nextAdType.contains(AdType.gs.name()) || nextAdType.contains(AdType.g.name())) {
                    String adId = AdIDManage.getAdIDKeyForGoogleBanner(context, nextAdType, true);
                    loadCallendScreenGoogleBannerAd(context, adId, bannerHeightValue, nextAdType);
                } else if (nextAdType.equals(AdType.f.name()) || nextAdType.equals(AdType.fs.name())) {
                    String adId = AdIDManage.getAdIDForFacebookNativeBanner(context, nextAdType);
                    loadCallendScreenFacebookBannerAd(context, adId, bannerHeightValue, nextAdType);
                } else {
                    isLoaded = false;
                    if (onFailed != null) {
                        onFailed.accept("Unknown ad type");
                    }
                }
            }
        }
    }

    public void loadCallendScreenGoogleBannerAd(Context context,
                                        String adId,
                                        int bannerHeightValue,
                                        String nextAdType) {
        googleAdView = new AdView(context);
        googleAdView.setAdUnitId(adId);
        // Converts the screen width to dp for the adaptive size. For example, 1080 px at density
        // 2.75 gives 392.7, which the cast truncates to 392.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // The caller's height value is passed as the maximum height of the inline adaptive size.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize(adWidth, bannerHeightValue);
        googleAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd, so no result arrives before it is in place.
        googleAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure does not reach onFailed directly. It goes through the single fallback
                // attempt with the same type and height, and the fallback reports through the
                // stored callbacks.
                loadCallendNextAdOnFail(context, nextAdType, bannerHeightValue);
            }
        });
        googleAdView.loadAd(adRequest);
    }

    private void loadCallendScreenFacebookBannerAd(Context context,
                                           String adId,
                                           int bannerHeightValue,
                                           String nextAdType) {
        fbBannerAd = new NativeBannerAd(context, adId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadCallendNextAdOnFail(context, nextAdType, bannerHeightValue);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view is built only after the load succeeds, because the title, social text
                // and call to action exist only then. It is stored before onLoaded runs so the
                // caller can show it straight away.
                fbBannerView = setFbCallendBannerOnView(context, fbBannerAd);
                isLoaded = true;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbBannerAd.loadAd(
                fbBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Wraps the loaded NativeBannerAd in a new NativeAdLayout and fills it from the ad's fields.
     * unregisterView first drops any earlier view registration of this ad object. The layout is
     * inflated with attachToRoot false and then added by hand, so the container is a child of the
     * same NativeAdLayout that AdOptionsView receives. The model's color string must be a format
     * Color.parseColor accepts, otherwise this throws inside onAdLoaded.
     */
    private View setFbCallendBannerOnView(Context context, NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        NativeAdLayout adView = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View adContainer = inflater.inflate(R.layout.native_banner_facebook, adView, false);
        adContainer.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
        adView.addView(adContainer);

        RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adView);
        adChoicesContainer.removeAllViews();
        // The choices container is emptied first, so exactly one options view sits at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        // Only the title and the button are registered as clickable. The icon goes in separately
        // as the MediaView.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adContainer, nativeAdIconView, clickableViews);
        // Returns the outer NativeAdLayout rather than adContainer, and that outer view is what
        // showCallendAd adds.
        return adView;
    }

    /**
     * Creates a fresh SimpleBannerAdFail for each failure and maps its outcome onto this object.
     * On success, each fail view that is non-null is copied into the matching field, then isLoaded
     * is set and onLoaded runs. On failure, isLoaded is cleared and the fallback's error text goes
     * to onFailed.
     */
    private void loadCallendNextAdOnFail(Context context, String adKey, int adSize) {
        SimpleBannerAdFail simpleBannerAdFail = new SimpleBannerAdFail();
        simpleBannerAdFail.showCallendBannerAdOnFail(context, adKey, adSize, () -> {
                    if (simpleBannerAdFail.googleFailAdView != null) {
                        googleAdView = simpleBannerAdFail.googleFailAdView;
                    }
                    if (simpleBannerAdFail.fbFailBannerView != null) {
                        fbBannerView = simpleBannerAdFail.fbFailBannerView;
                    }
                    isLoaded = true;
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                },
                errorMessage -> {
                    isLoaded = false;
                    if (onFailed != null) {
                        onFailed.accept(errorMessage);
                    }
                });
    }


    /**
     * Does nothing until isLoaded is true. Each held view is first detached from its previous
     * parent, because Android throws IllegalStateException when a view that already has a parent
     * is added elsewhere; this lets the same loaded ad move into a new layout on a later call.
     */
    public void showCallendAd(LinearLayout layout) {
        if (isLoaded) {
            // Clear existing views
            layout.removeAllViews();

            if (googleAdView != null) {
                if (googleAdView.getParent() instanceof ViewGroup)
                    ((ViewGroup) googleAdView.getParent()).removeView(googleAdView);
                layout.addView(googleAdView);
            }

            if (fbBannerView != null) {
                if (fbBannerView.getParent() instanceof ViewGroup)
                    ((ViewGroup) fbBannerView.getParent()).removeView(fbBannerView);
                layout.addView(fbBannerView);
            }
        }
    }


    /**
     * method to release google ad and fb ad object
     */
    public void destroy() {
        // The SDK objects get destroy. fbBannerView is a plain view, so its reference is only
        // dropped.
        if (googleAdView != null) googleAdView.destroy();
        if (fbBannerAd != null) fbBannerAd.destroy();
        if (fbBannerView != null) fbBannerView = null;
    }

}
