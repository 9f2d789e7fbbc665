/*
 * Preloads one native ad from either Google Mobile Ads or Facebook Audience Network, keeps it in a
 * static slot, and later inflates it into a caller's LinearLayout at a chosen size. A screen calls
 * showNativePreloadWithAdLayout or showPrealoadAdForNative. That call renders whatever ad is
 * cached and then may start loading the next one through loadPreloadNativeSequnceAd. That method
 * reads the next network code from AdIDManage and dispatches to the Google or Facebook loader,
 * whose callbacks store the loaded ad in nativeAdobject or hand off to PreloadNativeAdOnFail. For
 * splash callers, a 15-second timer and a package-scoped broadcast report whether an ad arrived;
 * the timer and the cached ad are static, so all screens share them.
 */
package com.example.asp_win_7.makemeold.AdsManage.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class PreloadNativeAd {

    private static final String TAG = "PreloadNativeAd";
    /**
     * Suffix appended to the app's package name to form the broadcast action; receivers must build
     * the same string to hear the result.
     */
    public static String AD_LOAD_OR_FAIL_BROADCAST = "_AD_LOAD_OR_FAIL";
    /**
     * Holds the last loaded ad, either a Google NativeAd or a Facebook NativeAd, or null when
     * nothing is cached; showPrealoadAdForNative picks the binder by checking its runtime type.
     */
    public static Object nativeAdobject;
    /**
     * Only one splash timeout is tracked through this field; sendBroadcastOnADLoadORFail cancels
     * and clears it so the timeout does not send a second result.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Returns the shared ad config model; loadPreloadNativeSequnceAd treats a null result as no
     * native ads configured.
     */
    public static MainAdModel getAdResponse() {
        return MasterCommanAdClass.mainAdModel;
    }

    public static void showNativePreloadWithAdLayout(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout adsShimmerLayout, boolean isFromSplash,boolean isFromCallScreen) {
        // Only when both views are null are they looked up by the fixed ids adsLayout and
        // shimmerLayout in the activity; passing just one leaves the other null.
        if (adsLayout == null && adsShimmerLayout == null) {
            adsLayout = activity.findViewById(R.id.adsLayout);
            adsShimmerLayout = activity.findViewById(R.id.shimmerLayout);
        }
        showPrealoadAdForNative(activity, adSize, adsLayout, adsShimmerLayout, isFromSplash,isFromCallScreen);
    }

    public static void showPrealoadAdForNative(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout adsShimmerLayout, boolean isFromSplash,boolean isFromCallScreen) {
        // The shimmer placeholder is hidden first, whether or not a cached ad exists.
        MasterCommanAdClass.hideShimmerForNativeAd(adsShimmerLayout);
        // Nothing is drawn when no ad is cached or there is no container, but the reload step
        // below still runs.
        if (nativeAdobject != null && adsLayout != null) {

            if (nativeAdobject instanceof NativeAd) {
                adsLayout.setVisibility(View.VISIBLE);
                NativeAdView adView = null;
                // Size strings are compared with AdSize enum names; any other value, including
                // BIG, falls through to the big layout.
                if (adSize.equals(AdSize.MEDIUM.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_medium_google, null);
                } else if (adSize.equals(AdSize.SMALL.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
                } else if (adSize.equals(AdSize.FULL.name())) {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_full_google, null);
                } else {
                    adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_big_google, null);
                }
                // The background colour string from the config is parsed as given, with no '#'
                // prefix added here, unlike the button tint.
                adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));
                setGoogleNativeAdOnView((NativeAd) nativeAdobject, adView, adSize);
                // The ad view is added to the container without removing its existing children.
                adsLayout.addView(adView);
            } else if (nativeAdobject instanceof com.facebook.ads.NativeAd) {
                adsLayout.setVisibility(View.VISIBLE);
                setFacebookNativeAdOnView((com.facebook.ads.NativeAd) nativeAdobject, activity, adsLayout, adSize);
            }
        }

        // Splash callers always request a fresh ad; other screens reload only when AdIDManage says
        // so, otherwise the cached ad stays and is shown again on the next call. Clearing the
        // cache first means a failed load leaves nothing to show.
        if (isFromSplash || AdIDManage.isCallNewAdRequest(activity)) {
            nativeAdobject = null;
            loadPreloadNativeSequnceAd(activity, isFromSplash,isFromCallScreen);
        }
    }

    /**
     * Decides which network to request next and starts that load, or hides the ad area and, for
     * splash, reports failure at once.
     */
    public static void loadPreloadNativeSequnceAd(Activity activity, boolean isFromSplash,boolean isFromCallScreen) {

        // The container is looked up by id in the activity rather than taken from the caller and
        // may be null; it is passed on to the loaders and the failure handlers.
        LinearLayout adsLayout = activity.findViewById(R.id.adsLayout);
        MasterCommanAdClass.hideShimmerForNativeAd(activity.findViewById(R.id.shimmerLayout));
        // Loading needs a network connection and a config whose showNative value is non-null,
        // non-blank and not "0"; for example "1" enables it, while "0" or " " disables it.
        if (AppManageUtils.isNextworkConnected(activity) && getAdResponse() != null && getAdResponse().getShowNative() != null && !getAdResponse().getShowNative().trim().isEmpty() && !getAdResponse().getShowNative().equals("0")) {
            String adSequnceResponce = AdIDManage.getNextNativeAdSequence(activity);
            // Google codes match by substring, so any sequence value containing g, such as gs or
            // g, goes to the Google loader; the gs branch is checked first but both branches make
            // the same call. Facebook codes must equal f or fs exactly.
            if (adSequnceResponce.contains(AdType.gs.name())) {
                loadNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, adSequnceResponce,isFromCallScreen), adSequnceResponce, isFromSplash,isFromCallScreen);
            } else if (adSequnceResponce.contains(AdType.g.name())) {
                loadNativeAdForGoogle(adsLayout, activity, AdIDManage.getAdKeyForGoogleNative(activity, adSequnceResponce,isFromCallScreen), adSequnceResponce, isFromSplash,isFromCallScreen);
            } else if (adSequnceResponce.equals(AdType.f.name())) {
                loadNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.f.name()), AdType.f.name(), isFromSplash,isFromCallScreen);
            } else if (adSequnceResponce.equals(AdType.fs.name())) {
                loadNativeAdForFacebook(adsLayout, activity, AdIDManage.getAdIDForFacebookNative(activity, AdType.fs.name()), AdType.fs.name(), isFromSplash,isFromCallScreen);
            } else {
                // An unrecognised code clears the failure flag, since no request was made, and
                // hides the container.
                MasterCommanAdClass.isNativeAdFail = false;
                AppManageUtils.showHintLogMessage(TAG, "loadPreloadNativeSequnceAd: No Match Sequnce");
                if (adsLayout != null) {
                    adsLayout.setVisibility(View.GONE);
                }
                if (isFromSplash) {
                    sendBroadcastOnADLoadORFail(activity, false);
                }
            }
        } else {
            // Same outcome as an unrecognised code when offline, when the config is absent, or
            // when native ads are turned off.
            MasterCommanAdClass.isNativeAdFail = false;
            AppManageUtils.showHintLogMessage(TAG, "loadPreloadNativeSequnceAd: Empty Sequnce");
            if (adsLayout != null) {
                adsLayout.setVisibility(View.GONE);
            }
            if (isFromSplash) {
                sendBroadcastOnADLoadORFail(activity, false);
            }
        }
    }

    /**
     * Requests a Google native ad with muted video; on success the ad is cached and nothing is
     * drawn, and on failure control passes to PreloadNativeAdOnFail with the same container and
     * key type.
     */
    public static void loadNativeAdForGoogle(LinearLayout adsLayout, Activity activity, String adID, String adKeyType, boolean isFromSplash,boolean isFromCallScreen) {
        if (adID != null && !adID.trim().isEmpty()) {
            // The 15-second timeout is armed only for splash requests, before the request is sent,
            // so whichever comes first, the callback or the timeout, stops the timer and sends the
            // splash result.
            if (isFromSplash) {
                startAdLoadTimer(activity);
            }
            AdLoader.Builder builder = new AdLoader.Builder(activity, adID);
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
                    // Success only caches the ad; rendering waits for the next
                    // showPrealoadAdForNative call.
                    MasterCommanAdClass.isNativeAdFail = false;
                    nativeAdobject = nativeAd;
                    if (isFromSplash) {
                        sendBroadcastOnADLoadORFail(activity, true);
                    }
                    AppManageUtils.showHintLogMessage(TAG, "onNativeAdLoaded: Google Native");
                }
            });
            // Video creatives start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions.Builder builderNative = new NativeAdOptions.Builder();
            builderNative.setVideoOptions(videoOptions);
            builder.withNativeAdOptions(builderNative.build());
            // This listener handles failure: splash is told false before the fallback path runs,
            // and isNativeAdFail is set so other code can see that the last attempt failed.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (isFromSplash) {
                        sendBroadcastOnADLoadORFail(activity, false);
                    }
                    MasterCommanAdClass.isNativeAdFail = true;
                    PreloadNativeAdOnFail.showNativeAdOnFail(adsLayout, activity, adKeyType,isFromCallScreen);
                }
            })
                    .build();

            // Default request with no extra targeting.
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } else {
            // No timer is started when the ID is missing. The splash still gets a false broadcast.
            if (adsLayout != null) {
                adsLayout.setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");
            if (isFromSplash) {
                sendBroadcastOnADLoadORFail(activity, false);
            }
        }
    }

    /**
     * Mirrors the Google loader for Facebook Audience Network: the ad object is created up front
     * and cached only from onAdLoaded, while onError hands off to the same fallback path.
     */
    public static void loadNativeAdForFacebook(LinearLayout adsLayout, Activity activity, String adID, String adKeyType, boolean isFromSplash,boolean isFromCallScreen) {
        if (adID != null && !adID.trim().isEmpty()) {
            if (isFromSplash) {
                startAdLoadTimer(activity);
            }
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adID);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.d(TAG, "onMediaDownloaded: Facebook Native");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");
                    if (isFromSplash) {
                        sendBroadcastOnADLoadORFail(activity, false);
                    }
                    PreloadNativeAdOnFail.showNativeAdOnFail(adsLayout, activity, adKeyType,isFromCallScreen);
                    MasterCommanAdClass.isNativeAdFail = true;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");
                    // The outer nativeAd instance is cached; it is the same object the listener
                    // was attached to.
                    nativeAdobject = nativeAd;
                    if (isFromSplash) {
                        sendBroadcastOnADLoadORFail(activity, true);
                    }
                    MasterCommanAdClass.isNativeAdFail = false;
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
            // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media, since the ad is
            // shown later rather than at load time.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        } else {
            if (adsLayout != null) {
                adsLayout.setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            if (isFromSplash) {
                sendBroadcastOnADLoadORFail(activity, false);
            }
        }
    }

    /**
     * Inflates the Facebook layout for the size inside a NativeAdLayout, adds it to the container,
     * fills the title, body, button and AdChoices view, and registers the title and button as
     * click targets.
     */
    public static void setFacebookNativeAdOnView(com.facebook.ads.NativeAd nativeAd, Activity activity, LinearLayout adsLayout, String adSize) {
        // Detaches the ad from any views it was registered with before, since a cached ad can be
        // bound more than once.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout adView = null;
        // The layout is inflated with this wrapper as parent but not attached, so its layout
        // params come from the wrapper; it is added explicitly below.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        if (adSize.equals(AdSize.MEDIUM.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_medium_facebook, nativeAdLayout, false);
        } else if (adSize.equals(AdSize.SMALL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_extra_small_facebook, nativeAdLayout, false);
        } else if (adSize.equals(AdSize.FULL.name())) {
            adView = (LinearLayout) inflater.inflate(R.layout.native_full_facebook, nativeAdLayout, false);
        } else {
            adView = (LinearLayout) inflater.inflate(R.layout.native_big_facebook, nativeAdLayout, false);

        }
        adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

        nativeAdLayout.addView(adView);
        adsLayout.addView(nativeAdLayout);

        // The container is cleared and the AdChoices view placed first in it, so rebinding does
        // not stack icons.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        if (nativeAdCallToAction != null) {
            // Tint rule, shared with the Google binder: a colour longer than five characters is
            // used as is when it contains '#', else '#' is prefixed; for example FF5722 becomes
            // #FF5722, while null or a value of five characters or fewer leaves the layout's own
            // tint.
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // The advertiser name, not a headline, fills the title view.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Media and icon views go in as separate arguments; only the title and button are in the
        // clickable list.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Wires the Google NativeAdView's asset views, fills them from the ad, and attaches the ad
     * last; which asset views get bound depends on the size.
     */
    public static void setGoogleNativeAdOnView(NativeAd nativeAd, NativeAdView adView, String adSize) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(adCallToAction);

        if (adCallToAction != null) {
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                adCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {
                adCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // The icon is bound for all four sizes and media only for BIG and FULL; any other size
        // string leaves both unbound.
        if (adSize.equals(AdSize.BIG.name())) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        }
        if (adSize.equals(AdSize.MEDIUM.name())) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (adSize.equals(AdSize.SMALL.name())) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (adSize.equals(AdSize.FULL.name())) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        }

        // The icon is touched only for the four known sizes, where setIconView was just called.
        if (adSize.equals(AdSize.BIG.name()) || adSize.equals(AdSize.MEDIUM.name()) || adSize.equals(AdSize.SMALL.name()) || adSize.equals(AdSize.FULL.name())) {
            // A missing icon hides the view but keeps its space, as the headline, body and button
            // handling below does.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if ((nativeAd.getHeadline() == null)) {
            ((TextView) adView.getHeadlineView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getHeadlineView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // Media content is set only when a media view was bound, that is for BIG and FULL.
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        if ((nativeAd.getBody() == null)) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Starts a 15000 ms countdown ticking every 1000 ms that logs the seconds left, for example 14
     * then 13; if it reaches the end, it sends a false result broadcast.
     */
    public static void startAdLoadTimer(Context context) {
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppManageUtils.showHintLogMessage(TAG, "startAdLoadTimer onTick: " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The field is cleared before broadcasting, so the call below finds no timer left
                // to cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    AppManageUtils.showHintLogMessage(TAG, "onFinish: ");
                    sendBroadcastOnADLoadORFail(context, false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops any pending splash timeout, then broadcasts the result under the boolean extra
     * AD_LOAD; the parameter carries the load result, and callers pass true when an ad loaded and
     * false on failure, missing ID or timeout.
     */
    public static void sendBroadcastOnADLoadORFail(Context context, boolean isFromSplash) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (context != null) {
            AppManageUtils.showHintLogMessage(TAG, "sendBroadcastOnADLoadORFail: " + isFromSplash);
            // The action is the package name followed by _AD_LOAD_OR_FAIL, so it matches only
            // receivers registered for this app's own action string.
            Intent intent = new Intent(context.getPackageName() + AD_LOAD_OR_FAIL_BROADCAST);
            intent.putExtra("AD_LOAD", isFromSplash);
            context.sendBroadcast(intent);
        }
    }
}
