/*
 * Runs a single fallback banner load for the call-end screen after a primary attempt in
 * SimpleBannerAd has failed. AdIDManage maps the failed type string to the next type, which
 * selects either the AdView loader or the NativeBannerAd loader. Each loader reports straight to
 * the stored callbacks, passing the SDK's error text on failure, with no further retry. Results
 * are left in public fields so the caller's success callback can read googleFailAdView or
 * fbFailBannerView once onLoaded runs.
 */
package com.example.asp_win_7.makemeold.AdsManage.callend;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class SimpleBannerAdFail {

    /**
     * Public so that SimpleBannerAd can take the loaded view inside its success callback. Only the
     * field for the path that actually ran gets set.
     */
    public AdView googleFailAdView;
    public NativeBannerAd fbFailBannerAd;
    public View fbFailBannerView;

    private Runnable onLoaded;
    private Consumer<String> onFailed;
    /**
     * Set only by the listeners and the unknown-type branch. It is not cleared when a new request
     * starts.
     */
    public boolean isFaileAdLoaded = false;

    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }


    /**
     * Stores the callbacks, then routes on the mapped type. A substring match on gs or g selects
     * AdView, an exact f or fs selects NativeBannerAd, and anything else fails with a fixed
     * message. With no network or no shared model it returns without calling either callback, so
     * the caller's flag stays as it was.
     */
    public void showCallendBannerAdOnFail(Context context,
                                  String adKeyName,
                                  int bannerHeightValue,
                                  Runnable onBannerAdLoaded,
                                  Consumer<String> onBannerAdFailed) {
        if (AppManageUtils.isNextworkConnected(context)) {
            if (getAdResponse() != null) {
                // Maps the failed key to the type to try next, so the choice of fallback network
                // is made in AdIDManage.
                String nextAdType = AdIDManage.getKeyOnBannerCallendAdFail(adKeyName);
                this.onLoaded = onBannerAdLoaded;
                this.onFailed = onBannerAdFailed;
                if (nextAdType.contains(AdType.gs.name()) || nextAdType.contains(AdType.g.name())) {
                    String adId = AdIDManage.getAdIDKeyForGoogleBanner(context, nextAdType, true);
                    loadCallendGoogleBannerFailAd(context, adId, bannerHeightValue);
                } else if (nextAdType.equals(AdType.f.name()) || nextAdType.equals(AdType.fs.name())) {
                    String adId = AdIDManage.getAdIDForFacebookNativeBanner(context, nextAdType);
                    loadCallendFacebookBannerFailAd(context, adId);
                } else {
                    isFaileAdLoaded = false;
                    if (onFailed != null) {
                        onFailed.accept("Unknown ad type");
                    }
                }
            }
        }
    }


    public void loadCallendGoogleBannerFailAd(Context context, String adId, int bannerHeightValue) {
        googleFailAdView = new AdView(context);
        googleFailAdView.setAdUnitId(adId);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Uses the same dp width as the primary banner. For example, 720 px at density 2.0 gives
        // 360.
        int adWidth = (int) (widthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getInlineAdaptiveBannerAdSize(adWidth, bannerHeightValue);
        googleFailAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // This listener reports directly to the stored callbacks, with no further fallback after
        // it.
        googleFailAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isFaileAdLoaded = true;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                isFaileAdLoaded = false;
                if (onFailed != null) {
                    // The caller's onFailed receives the SDK's own message text, not a fixed
                    // string.
                    onFailed.accept(adError.getMessage());
                }
            }
        });
        googleFailAdView.loadAd(adRequest);
    }

    private void loadCallendFacebookBannerFailAd(Context context, String adId) {
        fbFailBannerAd = new NativeBannerAd(context, adId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isFaileAdLoaded = false;
                if (onFailed != null) {
                    onFailed.accept(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view is built after fill and stored before onLoaded runs, so the caller's
                // callback finds it in fbFailBannerView.
                fbFailBannerView = setFbCallendBannerFailView(context, fbFailBannerAd);
                isFaileAdLoaded = true;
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
        fbFailBannerAd.loadAd(
                fbFailBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the same wrapper as the primary banner view. It unregisters the ad, inflates the
     * native banner layout into a new NativeAdLayout and puts the options view at index 0. It then
     * fills the text from the ad and registers the title and button as clickable. The model's
     * color string must parse with Color.parseColor, otherwise this throws.
     */
    private View setFbCallendBannerFailView(Context context, NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        NativeAdLayout adView = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View adContainer = inflater.inflate(R.layout.native_banner_facebook, adView, false);
        adContainer.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
        adView.addView(adContainer);

        RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the row when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adContainer, nativeAdIconView, clickableViews);
        // The outer NativeAdLayout is returned, and the caller later adds it to a layout.
        return adView;
    }
}
