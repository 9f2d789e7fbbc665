/*
 * Preloads one native ad from either Google Mobile Ads or Facebook Audience Network into a shared
 * static slot, then inflates a size-specific layout and binds that ad into a caller's container.
 * Loading asks AdIDManage for the next sequence name and picks the network from it. For
 * full-native loads it starts a 15-second timeout. Outcomes are reported through two broadcasts
 * whose actions are prefixed with the package name, and load failures are handed to
 * PreloadFullScreenNativeAdOnFail. The static ad slot and timer are shared by every call, so a
 * load stores into the slot that showFullPrealoadAdForNative later reads.
 */
package com.example.asp_win_7.makemeold.AdsManage.fullscreen;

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

public class PreloadFullScreenAd {
    private static final String TAG = "PreloadFullScreenAd";
    /**
     * Holds the last loaded ad, either a com.google.android.gms.ads.nativead.NativeAd or a
     * com.facebook.ads.NativeAd. Null means nothing is preloaded, which is what makes
     * showFullPrealoadAdForNative start a new load. The load callbacks set it, and nothing here
     * clears it.
     */
    public static Object nativeFullAdobject;
    /**
     * Suffix of the outcome broadcast action; the full action is the package name plus this
     * suffix, for example "com.x.app_FULL_AD_LOAD_OR_FAIL_BROADCAST". Its extra FULL_NATIVE_LOAD
     * is true on success and false on failure or timeout.
     */
    public static String FULL_AD_LOAD_OR_FAIL_BROADCAST = "_FULL_AD_LOAD_OR_FAIL_BROADCAST";
    /**
     * Suffix of the confirmation broadcast, with extra FULL_NATIVE_COMPLETED_LOAD. It is sent when
     * an ad loads, whatever the value of loadIsfullNative, and when the sequence check fails.
     */
    public static String FULL_AD_LOAD_COMPLETE_BROADCAST = "_FULL_AD_LOAD_COMPLETE_BROADCAST";
    /**
     * The running 15-second load timeout, or null when none runs. sendFullScreenNativeBroadcast
     * nulls it, so a timer finish after a result has been reported sends nothing.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Reads the shared model from MasterCommanAdClass on each call. The view-binding methods call
     * getNativeBackgroundColor on it directly, so it must be set before an ad is shown.
     */
    public static MainAdModel getAdResponse(){
        return MasterCommanAdClass.mainAdModel;
    }

    /**
     * The activity's own R.id.adsLayout and R.id.shimmerLayout are used only when both arguments
     * are null. If just one of them is null, the passed pair is forwarded unchanged.
     */
    public static void showFullNativePreloadWithAdLayout(Activity context, String adTypeName, LinearLayout adsLayout,
                                                         ShimmerFrameLayout shimmerFrameLayout,
                                                         boolean loadIsfullNative, boolean isAltrnateAdCall){
        if (adsLayout==null && shimmerFrameLayout==null){
            LinearLayout cusadsLayout=context.findViewById(R.id.adsLayout);
            ShimmerFrameLayout cusshimmerFrameLayout_for_admob=context.findViewById(R.id.shimmerLayout);

            showFullPrealoadAdForNative(context,adTypeName,cusadsLayout,cusshimmerFrameLayout_for_admob,loadIsfullNative,isAltrnateAdCall);
        }else {
            showFullPrealoadAdForNative(context,adTypeName,adsLayout,shimmerFrameLayout,loadIsfullNative,isAltrnateAdCall);
        }
    }

    /**
     * Hides the shimmer first. If an ad is preloaded, the runtime class of nativeFullAdobject
     * picks Google or Facebook binding, and the result is added to adsLayout, which must then be
     * non-null. Only when loadIsfullNative is true and the slot is empty does it start a load. The
     * ad from that load is not shown by this call; it is announced by broadcast instead.
     */
    public static void showFullPrealoadAdForNative(Activity context, String adTypeName, LinearLayout adsLayout,
                                                   ShimmerFrameLayout shimmerFrameLayout, boolean loadIsfullNative, boolean isAltrnateAdCall) {

        //Hide Shimmer
        MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);

        //Show Native Which is object is not null
        if(nativeFullAdobject != null) {
            // Both SDKs name their class NativeAd, so the fully qualified names tell them apart.
            if (nativeFullAdobject instanceof com.google.android.gms.ads.nativead.NativeAd) {
                adsLayout.setVisibility(View.VISIBLE);
                NativeAdView adView;
                // adTypeName is compared with AdSize enum names. Any other value, BIG included,
                // gets the big layout.
                if (adTypeName.equals(AdSize.MEDIUM.name())) {
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_medium_google, null);
                } else if (adTypeName.equals(AdSize.SMALL.name())) {
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_extra_small_google, null);
                } else if (adTypeName.equals(AdSize.FULL.name())) {
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_full_google, null);
                }else {
                    adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_big_google, null);
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the model's background color must be valid, such as "#FFFFFF".
                adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

                // The ad is bound to the inflated view before that view is attached to adsLayout.
                setGoogleNativeAdOnView((NativeAd) nativeFullAdobject, adView,adTypeName);
                adsLayout.addView(adView);
            } else if (nativeFullAdobject instanceof com.facebook.ads.NativeAd) {
                adsLayout.setVisibility(View.VISIBLE);

                setFacebookNativeAdOnView((com.facebook.ads.NativeAd) nativeFullAdobject,context,
                        adsLayout,adTypeName);
            }
        }

        //Load a native ad when none is preloaded
        if (loadIsfullNative) {
            if(nativeFullAdobject == null){
                loadPreloadNativeSequnceAd(context,loadIsfullNative,isAltrnateAdCall);
            }

        }
    }

    /**
     * Looks up the layout and shimmer from the activity. A load needs network, a non-null model
     * and showNative set to a non-empty value other than "0"; otherwise the else branch reports
     * failure. The sequence name from AdIDManage must be non-null, because contains is called on
     * it.
     */
    public static void loadPreloadNativeSequnceAd(Activity context, boolean loadIsfullNative, boolean isAltrnateAdCall) {
        LinearLayout adsLayout=context.findViewById(R.id.adsLayout);
        ShimmerFrameLayout shimmerFrameLayout=context.findViewById(R.id.shimmerLayout);

        //hide shimmer
        MasterCommanAdClass.hideShimmerForNativeAd(shimmerFrameLayout);

        //Load Next or Current Native Ad
        if (AppManageUtils.isNextworkConnected(context) && getAdResponse() != null && getAdResponse().getShowNative() != null &&
                !getAdResponse().getShowNative().trim().isEmpty() && !getAdResponse().getShowNative().equals("0")){

            //Get Next Native Ad Sequence
            String nativeSequencename=AdIDManage.getNextNativeAdSequence(context);

            //Google Native Check
            if(nativeSequencename.contains(AdType.gs.name())){
                // Google names are matched with contains, so any sequence name holding "g" goes to
                // Google, before the exact Facebook checks run. The "gs" and "g" branches make the
                // same call, and the alternate flag is passed on to the key lookup.
                loadNativeAdForGoogle(adsLayout,context,AdIDManage.getAdKeyForGoogleNative(context,nativeSequencename,isAltrnateAdCall),
                        nativeSequencename,loadIsfullNative);
            }else if(nativeSequencename.contains(AdType.g.name())){
                loadNativeAdForGoogle(adsLayout,context,AdIDManage.getAdKeyForGoogleNative(context,nativeSequencename,isAltrnateAdCall),
                        nativeSequencename,loadIsfullNative);
            }

            //Facebook Native Check
            else if(nativeSequencename.equals(AdType.f.name())){
                // Facebook needs an exact match of "f" or "fs". The enum name chooses which
                // Facebook ID AdIDManage returns and is passed on as the sequence type for
                // fallback.
                loadNativeAdForFacebook(adsLayout,context,AdIDManage.getAdIDForFacebookNative(context,AdType.f.name()),
                        AdType.f.name(),loadIsfullNative);
            }
            else if(nativeSequencename.equals(AdType.fs.name())){
                loadNativeAdForFacebook(adsLayout,context,AdIDManage.getAdIDForFacebookNative(context,AdType.fs.name())
                        ,AdType.fs.name(),loadIsfullNative);
            }
            else {
                // An unmatched sequence marks the ad as failed, sends a negative confirmation and
                // hides the container. The outcome broadcast goes out only for full-native loads.
                MasterCommanAdClass.isFullNativeAdFail=true;
                sendFullScreenNativeConfirmationBroadcast(context,false);
                AppManageUtils.showHintLogMessage(TAG,"loadPreloadNativeSequnceAd: No Match Sequnce");
                if (adsLayout!=null)
                    adsLayout.setVisibility(View.GONE);

                if (loadIsfullNative){
                    sendFullScreenNativeBroadcast(context,false);
                }
            }
        }else {
            // The same failure reporting applies when offline, when the model is missing, or when
            // showNative is blank or "0".
            MasterCommanAdClass.isFullNativeAdFail=true;
            sendFullScreenNativeConfirmationBroadcast(context,false);
            AppManageUtils.showHintLogMessage(TAG,"loadPreloadNativeSequnceAd: Empty Sequnce");
            if (adsLayout!=null)
                adsLayout.setVisibility(View.GONE);

            if (loadIsfullNative){
                sendFullScreenNativeBroadcast(context,false);
            }
        }

    }

    /**
     * A null or blank key hides the container and returns before any timer or broadcast, so a
     * caller waiting for the outcome broadcast gets none from this path. Otherwise, full-native
     * loads start the timeout before the request is built.
     */
    public static void loadNativeAdForGoogle(LinearLayout adsLayout, final Activity context,
                                             String admobKey, String adKeyType,boolean loadIsfullNative){
        if(admobKey == null || admobKey.trim().isEmpty()){
            if (adsLayout!=null)
                adsLayout.setVisibility(View.GONE);
             AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForGoogle: ad id not found");
            return;
        }
        if (loadIsfullNative){
            startAdLoadTimer(context);
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, admobKey);

        // This listener only logs the load.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AppManageUtils.showHintLogMessage(TAG,"onAdLoaded: Google Native");
            }
        };
        builder.withAdListener(adListener);
        // On success it sends a positive confirmation, clears the failure flag and stores the ad
        // in the shared slot. For full loads it then sends the outcome broadcast, which also
        // cancels the timeout.
        builder.forNativeAd(nativeAd -> {

            sendFullScreenNativeConfirmationBroadcast(context,true);

            //Mark Ad is not failed
            MasterCommanAdClass.isFullNativeAdFail=false;
            nativeFullAdobject=nativeAd;

            if (loadIsfullNative){
                sendFullScreenNativeBroadcast(context,true);
            }
            AppManageUtils.showHintLogMessage(TAG,"onNativeAdLoaded: Google Native");
        });
        // Set video options
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // Video creatives start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // On failure, full loads get a negative outcome broadcast, which cancels the timer.
        // isFullNativeAdFailCall is set before the hand-off to PreloadFullScreenNativeAdOnFail,
        // with the sequence type that failed.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                //Send failed of Native Ad
                if (loadIsfullNative) {
                    sendFullScreenNativeBroadcast(context, false);
                }
                MasterCommanAdClass.isFullNativeAdFailCall = true;
                PreloadFullScreenNativeAdOnFail.showFullNativeAdOnFail(context, adsLayout, adKeyType, false);
                return;

            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Works like the Google loader: a null or blank ID hides the container and returns with no
     * broadcast, and full loads start the timeout.
     */
    public static void loadNativeAdForFacebook(LinearLayout adsLayout,Activity context,
                                               String admobFacebookKey, String adKeyType,boolean loadIsfullNative){
        if(admobFacebookKey == null || admobFacebookKey.trim().isEmpty()){
            if (adsLayout!=null)
                adsLayout.setVisibility(View.GONE);
             AppManageUtils.showHintLogMessage(TAG, "loadNativeAdForFacebook: ad id not found");
            return;
        }

        if (loadIsfullNative)
            startAdLoadTimer(context);

        // The ad object is created before the listener, so onAdLoaded can store this same instance
        // in the shared slot.
        com.facebook.ads.NativeAd fbNativeAd=new com.facebook.ads.NativeAd(context, admobFacebookKey);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                 Log.d(TAG, "onMediaDownloaded: Facebook Native");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                 // Errors mirror the Google failure path: a negative outcome for full loads, the
                 // fail-call flag, then the hand-off to the fallback class.
                 AppManageUtils.showHintLogMessage(TAG, "onError: Facebook Native");

                if (loadIsfullNative) {
                    sendFullScreenNativeBroadcast(context, false);
                }
                MasterCommanAdClass.isFullNativeAdFailCall = true;
                PreloadFullScreenNativeAdOnFail.showFullNativeAdOnFail(context, adsLayout, adKeyType, false);
                return;

            }

            @Override
            public void onAdLoaded(Ad ad) {

                 AppManageUtils.showHintLogMessage(TAG, "onAdLoaded: Facebook Native");
                // Unlike the Google path, the outcome broadcast here goes out before the failure
                // flag is cleared and before the confirmation is sent.
                nativeFullAdobject=fbNativeAd;

                if (loadIsfullNative){
                    sendFullScreenNativeBroadcast(context,true);
                }
                //Mark Ad is not failed
                MasterCommanAdClass.isFullNativeAdFail=false;
                sendFullScreenNativeConfirmationBroadcast(context,true);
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

        // MediaCacheFlag.ALL asks the SDK to cache the ad's media while loading, so it is ready
        // when the ad is bound.
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());

    }

    public static void setFacebookNativeAdOnView(com.facebook.ads.NativeAd fbNativeAd, Activity context,
                                                 LinearLayout adsLayout, String adTypeName) {
        // Detaches the ad from any views it was registered with before, so
        // registerViewForInteraction below can attach it to the new layout.
        fbNativeAd.unregisterView();
        LayoutInflater layoutInflater = LayoutInflater.from(context);


        // The ad view is wrapped in a NativeAdLayout, and the same wrapper is passed to
        // AdOptionsView.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);

        LinearLayout adView;
        if (adTypeName.equals(AdSize.MEDIUM.name())) {
            // Inflating with the wrapper as root but attachToRoot false gives the view layout
            // params without attaching it; addView attaches it below.
            adView = (LinearLayout) layoutInflater.inflate(R.layout.native_medium_facebook, nativeAdLayout, false);
        }else if (adTypeName.equals(AdSize.SMALL.name())) {
            adView = (LinearLayout) layoutInflater.inflate(R.layout.native_extra_small_facebook, nativeAdLayout, false);
        }else if (adTypeName.equals(AdSize.FULL.name())) {
            adView = (LinearLayout) layoutInflater.inflate(R.layout.native_full_facebook, nativeAdLayout, false);
        }else {
            adView = (LinearLayout) layoutInflater.inflate(R.layout.native_big_facebook, nativeAdLayout, false);
        }

        adView.setBackgroundColor(Color.parseColor(getAdResponse().getNativeBackgroundColor()));

        nativeAdLayout.addView(adView);
        adsLayout.addView(nativeAdLayout);

        // Each Facebook layout must contain ad_choices_container. Clearing it first leaves exactly
        // one options view at index 0.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // A button color longer than 5 characters that contains "#" is parsed as is. If it is
        // longer than 5 with no "#", one is prepended, so "FF5722" becomes "#FF5722". A null or
        // shorter value keeps the layout's own tint.
        if (nativeAdCallToAction != null){
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null
                    && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null
                    && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {
                nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // Set the Text.
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button take clicks; the body and media do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fbNativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * Registers the headline, body and call-to-action views with the NativeAdView and applies the
     * same button color rules as the Facebook path. Icon and media registration depends on the
     * size name, and the ad is passed to setNativeAd last.
     */
    public static void setGoogleNativeAdOnView(NativeAd nativeAds, NativeAdView adView,String adTypeName) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        final Button adButtonAction = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(adButtonAction);
        if (adButtonAction != null){
            if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null
                    && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5 && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().contains("#")) {
                adButtonAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            } else if (MasterCommanAdClass.getMainAdModel() != null && MasterCommanAdClass.getMainAdModel().getNativeButtonColor() != null
                    && MasterCommanAdClass.getMainAdModel().getNativeButtonColor().length() > 5) {
                adButtonAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + MasterCommanAdClass.getMainAdModel().getNativeButtonColor())));
            }
        }

        // BIG and FULL register both icon and media. MEDIUM and SMALL register only the icon, so
        // their media view stays null and media binding below is skipped.
        if (adTypeName.equals(AdSize.BIG.name())){
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView(adView.findViewById(R.id.ad_media));
        }
        if (adTypeName.equals(AdSize.MEDIUM.name())){
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (adTypeName.equals(AdSize.SMALL.name())){
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        }
        if (adTypeName.equals(AdSize.FULL.name())){
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView(adView.findViewById(R.id.ad_media));
        }

        // For the four known sizes the layout must have ad_app_icon, since getIconView is used
        // unguarded. Any other name falls back to the big layout but leaves no icon registered, so
        // this block is skipped.
        if (adTypeName.equals(AdSize.BIG.name()) || adTypeName.equals(AdSize.MEDIUM.name()) || adTypeName.equals(AdSize.SMALL.name()) || adTypeName.equals(AdSize.FULL.name())){
            if (nativeAds.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAds.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Set the headline.
        if (nativeAds.getHeadline() == null) {
            ((TextView) adView.getHeadlineView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getHeadlineView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAds.getHeadline());
        }

        // The media view is set only for BIG and FULL, and this guard skips media for the other
        // sizes.
        if (adView.getMediaView() != null){
            adView.getMediaView().setMediaContent(nativeAds.getMediaContent());
        }

        // Set the body of the ad.
        if (nativeAds.getBody() == null) {
            // Missing fields are made INVISIBLE, not GONE, so the layout keeps its shape.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAds.getBody());
        }

        // Set the call to action button text. Visibility makes the call to action visible.
        if (nativeAds.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAds.getCallToAction());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad.
        adView.setNativeAd(nativeAds);

    }

    /**
     * Counts down 15000 ms, ticking every 1000 ms and logging the seconds left (14, 13, ...). If
     * no result has cancelled it by then, onFinish sends a failed outcome broadcast.
     */
    public static void startAdLoadTimer(Context context){

        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {

                AppManageUtils.showHintLogMessage(TAG,"startAdLoadTimer onTick: "+(l/1000));
            }

            @Override
            public void onFinish() {
                // If sendFullScreenNativeBroadcast already cancelled and nulled the timer, the
                // null check stops a second, contradictory broadcast.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    //Call For Full Native
                    AppManageUtils.showHintLogMessage(TAG,"onFinish: ");
                    sendFullScreenNativeBroadcast(context,false);

                }
            }
        }.start();
    }

    /**
     * Cancels and clears the timeout before broadcasting, so a later timer finish cannot report
     * failure after a success. Nothing is sent if context is null.
     */
    public static void sendFullScreenNativeBroadcast(Context context,boolean loadSuccess){
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }

        if (context!=null){
            AppManageUtils.showHintLogMessage(TAG,"sendFullScreenNativeBroadcast:    "+loadSuccess);
            Intent intent = new Intent(context.getPackageName() + FULL_AD_LOAD_OR_FAIL_BROADCAST);
            intent.putExtra("FULL_NATIVE_LOAD",loadSuccess);
            context.sendBroadcast(intent);
        }
    }
    /**
     * Leaves the timeout alone. The action is the package name plus the completion suffix.
     */
    public static void sendFullScreenNativeConfirmationBroadcast(Context context, boolean isLoadSuccess){
        if (context!=null){
            Intent intent = new Intent(context.getPackageName() + FULL_AD_LOAD_COMPLETE_BROADCAST);
            intent.putExtra("FULL_NATIVE_COMPLETED_LOAD",isLoadSuccess);
            context.sendBroadcast(intent);
        }
    }


}
