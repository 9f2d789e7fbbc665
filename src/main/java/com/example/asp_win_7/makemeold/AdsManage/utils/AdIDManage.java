/*
 * Chooses which ad network type or ad unit id to use at each ad slot. It works from comma-, dash-
 * and at-sign-separated strings on the model that MasterCommanAdClass.getMainAdModel() returns,
 * plus integer counters kept through PrefrenceManage. Three patterns repeat: frequency gates that
 * increment a stored counter and answer true once per N calls, rotators that walk a comma list
 * with a stored cursor and wrap to the start, and lookups that map a failed ad type to a fallback
 * type. The chosen type string (such as g, gs, f, fs) feeds the id resolvers, which read local
 * string resources or server strings and pick one id. State lives only in preferences under the
 * key constants, so cursors survive restarts, and each preload load method must run before its
 * show method.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import android.app.Activity;
import android.content.Context;

import com.example.asp_win_7.makemeold.AdsManage.model.AdType;
import com.example.asp_win_7.makemeold.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Has no instance state and only static members; every counter is persisted rather than held in a
 * field, so calls from different activities see the same values.
 */
public class AdIDManage {
    /**
     * Tag passed to AppManageUtils.showHintLogMessage by the logging calls here.
     */
    private static final String TAG = "AdIDManage";

    /**
     * Preference keys, each string equal to its own name and each naming a separate stored
     * integer. Two methods using different keys never disturb each other, even when they read the
     * same server list. Keys ending in Priority hold frequency-gate counters. Most keys ending in
     * Position hold rotation cursors, while RateDialogPosition and AdRequestPosition hold
     * counters.
     */
    public static final String InterstitialAdPriority="InterstitialAdPriority";
    public static final String NativeAdPriority="NativeAdPriority";
    public static final String NativeAdCallendPriority="NativeAdCallendPriority";
    public static final String BannerAdPriority="BannerAdPriority";
    public static final String BannerAdCallendPriority="BannerAdCallendPriority";
    public static final String PopupNativeAdPriority="PopupNativeAdPriority";
    /**
     * Cursor for interstitial rotation over the shared ad sequence; InterstitialAdPositionForText
     * is a second, independent cursor over the same list.
     */
    public static final String InterstitialAdPosition="InterstitialAdPosition";
    public static final String InterstitialAdPositionForText="InterstitialAdPositionForText";
    /**
     * Preload pair: the load method writes the index it just served to
     * ShowInterstitialPreLoadAdPosition before advancing this cursor, so the show method can later
     * return that same entry.
     */
    public static final String InterstitialPreLoadAdPosition="InterstitialPreLoadAdPosition";
    public static final String ShowInterstitialPreLoadAdPosition="ShowInterstitialPreLoadAdPosition";
    public static final String NativeAdPosition="NativeAdPosition";
    public static final String AppOpenAdPriority="AppOpenAdPriority";
    /**
     * Separate counter for the text variant of the app-open gate, compared against the same
     * app-open priority as AppOpenAdPriority.
     */
    public static final String AppOpenTextPriority="AppOpenTextPriority";
    public static final String IsAppopenPosition="IsAppopenPosition";
    public static final String IsAppopenPositionText="IsAppopenPositionText";
    public static final String RateDialogPosition="RateDialogPosition";
    public static final String AdPriorityOnFullscreenAdBackButtonClick="AdPriorityOnFullscreenAdBackButtonClick";
    /**
     * Cursor used only by the back-press fullscreen rotation; the two back-press preload keys
     * below mirror the interstitial preload pair.
     */
    public static final String AdPostionOnFullscreenBackpress="AdPostionOnFullscreenBackpress";
    /**
     * Counter for isCallNewAdRequest; unlike the other counters it is compared before it is
     * incremented.
     */
    public static final String AdRequestPosition="AdRequestPosition";
    public static final String RewardedAdPosition="RewardedAdPosition";
    public static final String RewardedInterstialAdPosition="RewardedInterstialAdPosition";
    public static final String IsRewardOrRewardInterstialAdPosition="IsRewardOrRewardInterstialAdPosition";
    public static final String FullscreenPreLoadAdPositionOnBackpress="FullscreenPreLoadAdPositionOnBackpress";
    public static final String ShowFullscreenPreLoadAdPositionOnBackpress="ShowFullscreenPreLoadAdPositionOnBackpress";
    public static final String BannerCallendAdPosition="BannerCallendAdPosition";
    public static final String CallerScreenAdPosition="CallerScreenAdPosition";
    public static final String NativeCallendAdPosition="NativeCallendAdPosition";

    /**
     * Banner and app-open cursors; the app-open cursor and its ForText twin walk the same app-open
     * sequence independently.
     */
    public static final String GoogleBannerAdPosition="GoogleBannerAdPosition";
    public static final String GoogleAppOpenAdPosition="GoogleAppOpenAdPosition";
    public static final String GoogleAppOpenAdPositionForText="GoogleAppOpenAdPositionForText";

    //interstitial ad priority counter
    public static boolean getPriorityForInterstitialAd(Activity context) {
        // Frequency gate: parses the priority N, increments the stored counter and returns true
        // only when the counter reaches N, resetting it to 0. With N = 3 and nothing stored, the
        // calls return false (stored 1), false (stored 2), then true (stored 0), so every third
        // call passes. A null model, a null priority, or N of 0 or less returns false without
        // touching the counter. A non-numeric priority makes Integer.parseInt throw
        // NumberFormatException.
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getAdPriority()!=null) {
            int priority = Integer.parseInt(MasterCommanAdClass.getMainAdModel().getAdPriority().trim());
            if (priority>0){
                int i = PrefrenceManage.readIntegerFromPrefrences(context,InterstitialAdPriority,0);
                i+=1;

                AppManageUtils.showHintLogMessage(TAG,"getPriorityForInterstitialAd: "+i);
                // If the server lowers N below a stored count, for example stored 4 with N now 2,
                // i becomes 5 and never equals N. The counter is then written back as 0 and
                // counting restarts; the same overshoot guard appears in every gate in this class.
                if(i==priority){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPriority,(i > priority) ? 0 : i);
                }
            }
        }
        return false;
    }

    //ad type based on app open count ("count-adType" pairs)
    public static String getAllAdPriorityBaseOnAppopenCount(String appOpenCount, String adType) {
       // Maps an app-open count to an ad type using a list like "1-g,3-f,5-gs", where each entry
       // is count-dash-type. An exact count match returns its type at once; otherwise the type of
       // the last entry, in list order, whose count is at or below appOpenCount is used. With that
       // list and count "4", entries 1 and 3 qualify and none equals 4, so "f" is returned. Count
       // "3" hits "3-f" directly, and count "0" qualifies nothing, so "0" comes back.
       String isShowFullscreenAd="0";
        // A missing model or an adType of null or "0" returns "0", the value callers receive
        // whenever no type applies.
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(adType==null || adType.trim().equals("0")){ return isShowFullscreenAd; }

        if(adType!=null){
            int prevP=0;
            String prevFullscreenAdType="";
                if(adType!=null){
                String[] allKeys = adType.trim().split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        // An entry of zero or one characters ends the scan and is returned as it
                        // stands. So a list "g" yields "g", and "1-g,x" yields "x" even after
                        // "1-g" qualified.
                        if(key==null||key.trim().length()<=1){
                            return (key==null) ? "0" :key;
                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// app open count
                                    String adKey=oneKey[1];// ad type
                                    // Counts are parsed without trimming, so a space beside a
                                    // comma, as in "1-g, 3-f", hands " 3" to Integer.parseInt,
                                    // which throws NumberFormatException; appOpenCount must also
                                    // be numeric.
                                    int prioProduct=Integer.parseInt(keyP);
                                    // Entries are not sorted first, so a later entry with a
                                    // smaller count overwrites an earlier larger one: "5-gs,2-f"
                                    // with count "6" yields "f".
                                    if(prioProduct<=Integer.parseInt(appOpenCount.trim())){
                                        prevFullscreenAdType=adKey;
                                        prevP=prioProduct;
                                    }
                                    if(keyP.equals(appOpenCount.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                    // A count of 0 never serves as a fallback. With "0-g" and count "2", prevP
                    // stays 0 and "0" is returned, while count "0" still matches "0-g" exactly and
                    // gets "g".
                    if(prevP!=0 && prevFullscreenAdType!=null && !prevFullscreenAdType.isEmpty()){
                        return prevFullscreenAdType;
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    ////******************* get ad id for video ads
    public static String getRewardAdSequnceForVideoAd(Activity context) {
        // Rotates through the comma list of reward ad types: returns the entry at the stored
        // cursor and stores cursor + 1. Once the cursor runs past the end, it returns the first
        // entry and stores 1. For "g,f", successive calls give g, f, g, f. Entries are lowercased
        // but not trimmed, so "g, f" gives " f". The model and its reward list must be non-null,
        // since both are dereferenced before any check.
        String videoAds = MasterCommanAdClass.getMainAdModel().getShowReward().toLowerCase();
        if(videoAds==null|| videoAds.isEmpty()){ return ""; }

        String[] array =videoAds.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,RewardedAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getRewardAdSequnceForVideoAd Load: "+n);
            // Storing the next index rather than the served one keeps the cursor pointing at the
            // entry for the following call.
            PrefrenceManage.writeIntegerInPrefrences(context,RewardedAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,RewardedAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getRewardAdSequnceForVideoAd Load: "+n);
            return n;
        }
    }

    ////******************* get ad id for reward interstitial
    public static String getRewardInterstitialAdSequnce(Activity context) {
        // Same rotation as the reward sequence, over the reward-interstitial list with its own
        // cursor, so advancing one list never moves the other.
        String videoAds = MasterCommanAdClass.getMainAdModel().getShowRewardInterstitial().toLowerCase();
        if(videoAds==null|| videoAds.isEmpty()){ return ""; }

        String[] array =videoAds.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,RewardedInterstialAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getRewardInterstitialAdSequnce Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,RewardedInterstialAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,RewardedInterstialAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getRewardInterstitialAdSequnce Load: "+n);
            return n;
        }
    }

    ////******************* get ad id for reward or reward interstitial
    public static String getRewardOrRewardInterstialAdSequnce(Activity context) {
        // Same rotation, over the list that chooses between reward and reward-interstitial
        // formats, with a third independent cursor.
        String videoAds = MasterCommanAdClass.getMainAdModel().getIsRewardOrRewardInterstitial().toLowerCase();
        if(videoAds==null|| videoAds.isEmpty()){ return ""; }

        String[] array =videoAds.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,IsRewardOrRewardInterstialAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getRewardOrRewardInterstialAdSequnce Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,IsRewardOrRewardInterstialAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,IsRewardOrRewardInterstialAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getRewardOrRewardInterstialAdSequnce Load: "+n);
            return n;
        }
    }

    //next interstial add id (Sequsnce)
    public static String getNextInterstitialAdSeq(Activity context) {
        // Rotates the main ad sequence for interstitials. Four other cursors walk this same
        // getAdSequence() list (text, preload, back-press and back-press preload), each under its
        // own key, so each caller sees the list from its own position. For "g,f,gs" the calls give
        // g, f, gs, then g again with the cursor stored as 1.
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,InterstitialAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextInterstitialAdSeq Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextInterstitialAdSeq Load: "+n);
            return n;
        }
    }

    /**
     * Twin of getNextInterstitialAdSeq over the same list but with the ForText cursor; its log
     * lines reuse the non-text method name.
     */
    public static String getNextInterstitialAdSeqForText(Activity context) {
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,InterstitialAdPositionForText,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextInterstitialAdSeq Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPositionForText,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialAdPositionForText,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextInterstitialAdSeq Load: "+n);
            return n;
        }
    }

    //admob InterstitialPreLoadAd ad id (Sequsnce)
    public static String getNextPreLoadInterstitialLoadAd(Activity context) {
        // Load half of the preload pair: serves the entry at the load cursor, records that index
        // under ShowInterstitialPreLoadAdPosition, then advances the load cursor. With "g,f", the
        // first call serves g, records 0 and moves the cursor to 1. The second serves f, records 1
        // and moves to 2. The third wraps, serving g, recording 0 and storing 1.
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,InterstitialPreLoadAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextPreLoadInterstitialLoadAd Load: "+n);

            // The served index is recorded before the cursor advances, so the show half sees the
            // exact entry that was loaded, not the one after it.
            PrefrenceManage.writeIntegerInPrefrences(context,ShowInterstitialPreLoadAdPosition,clickPosition);
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialPreLoadAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,ShowInterstitialPreLoadAdPosition,0);
            PrefrenceManage.writeIntegerInPrefrences(context,InterstitialPreLoadAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextPreLoadInterstitialLoadAd Load: "+n);
            return n;
        }
    }

    //admob show InterstitialPreLoadAd  ad id (Sequsnce)
    public static String getShowPreLoadInterstitialLoadAd(Activity context) {
        // Show half of the preload pair: reads the index recorded by the last load call and
        // changes no state, so repeated calls return the same entry until the next load. Before
        // any load it reads the default 0 and returns the first entry. A recorded index beyond a
        // since-shortened list also falls back to the first entry.
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,ShowInterstitialPreLoadAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getShowPreLoadInterstitialLoadAd Load: "+n);
            return n;
        }else{
            String n = array[0];
            AppManageUtils.showHintLogMessage(TAG,"getShowPreLoadInterstitialLoadAd Load: "+n);
            return n;
        }
    }

    //next native add id (Sequsnce)
    public static String getNextNativeAdSequence(Activity context) {
        // Native rotation; unlike the interstitial rotations it checks the model and the list for
        // null first and returns "" in that case.
        if(MasterCommanAdClass.getMainAdModel()==null || MasterCommanAdClass.getMainAdModel().getShowNative()==null){return "";}
        String showNative = MasterCommanAdClass.getMainAdModel().getShowNative().toLowerCase();
        if(showNative==null|| showNative.isEmpty()){ return ""; }

        String[] array =showNative.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,NativeAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextNativeAdSequence Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,NativeAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,NativeAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextNativeAdSequence Load: "+n);
            return n;
        }
    }

    //next callend native add id (Sequsnce)
    public static String getNextNativeCallendAdSequence(Context context) {
        // Same native rotation for the call-end slot under its own cursor; it takes a plain
        // Context rather than an Activity.
        if(MasterCommanAdClass.getMainAdModel()==null || MasterCommanAdClass.getMainAdModel().getShowNativeCallend()==null){return "";}
        String showNative = MasterCommanAdClass.getMainAdModel().getShowNativeCallend().toLowerCase();
        if(showNative==null|| showNative.isEmpty()){ return ""; }

        String[] array =showNative.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,NativeCallendAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextCallendAdPosition Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,NativeCallendAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,NativeCallendAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextCallendAdPosition Load: "+n);
            return n;
        }
    }

    //next banner add id (Sequsnce)
    public static String getNextBannerAdSequence(Activity context) {
        // Banner rotation stored under GoogleBannerAdPosition. The wrap branch is written on one
        // line but behaves like the others, serving the first entry and storing 1.
        if(MasterCommanAdClass.getMainAdModel()==null || MasterCommanAdClass.getMainAdModel().getShowBanner()==null){return "";}
        String showNative = MasterCommanAdClass.getMainAdModel().getShowBanner().toLowerCase();
        if(showNative==null|| showNative.isEmpty()){ return ""; }

        String[] array =showNative.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,GoogleBannerAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextBannerAdSequence Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,GoogleBannerAdPosition,(clickPosition + 1));
            return n;
        }else{ String n = array[0]; PrefrenceManage.writeIntegerInPrefrences(context,GoogleBannerAdPosition,1);  AppManageUtils.showHintLogMessage(TAG,"getNextBannerAdSequence Load: "+n); return n; }
    }

    //next callend banner add id (Sequsnce)
    public static String getNextBannerCallendAdSequence(Context context) {
        // Call-end banner rotation with its own cursor, and the same null guards and wrap rule as
        // the banner rotation.
        if(MasterCommanAdClass.getMainAdModel()==null || MasterCommanAdClass.getMainAdModel().getShowBannerCallend()==null){return "";}
        String showNative = MasterCommanAdClass.getMainAdModel().getShowBannerCallend().toLowerCase();
        if(showNative==null|| showNative.isEmpty()){ return ""; }

        String[] array =showNative.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,BannerCallendAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextBannerCallendAdSequence Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,BannerCallendAdPosition,(clickPosition + 1));
            return n;
        }else{ String n = array[0]; PrefrenceManage.writeIntegerInPrefrences(context,BannerCallendAdPosition,1);  AppManageUtils.showHintLogMessage(TAG,"getNextBannerCallendAdSequence Load: "+n); return n; }
    }

    //next appopen add id (Sequsnce)
    public static String getNextAppOpenAdSequenceID(Context context) {
        // App-open rotation; a null model or a null app-open sequence returns "" without touching
        // the cursor.
        if(MasterCommanAdClass.getMainAdModel()==null){return "";}
        if(MasterCommanAdClass.getMainAdModel().getAppopenAdsSequence()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getAppopenAdsSequence().toLowerCase();
            if(showNative==null|| showNative.isEmpty()){ return ""; }

            String[] array =showNative.split(",");
            if(array==null || array.length<=0){return "";}

            int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,GoogleAppOpenAdPosition,0);
            if (clickPosition < array.length){
                String n = array[clickPosition];
                AppManageUtils.showHintLogMessage(TAG,"getNextAppOpenAdSequenceID Load: "+n);
                PrefrenceManage.writeIntegerInPrefrences(context,GoogleAppOpenAdPosition,(clickPosition + 1));
                return n;
            }else{ String n = array[0]; PrefrenceManage.writeIntegerInPrefrences(context,GoogleAppOpenAdPosition,1);  AppManageUtils.showHintLogMessage(TAG,"getNextAppOpenAdSequenceID Load: "+n); return n; }
        }
        return "";
    }

    //next appopen add id for text (Sequsnce)
    public static String getNextAppOpenAdSequenceTextID(Context context) {
        // Text twin of the app-open rotation: same sequence, separate cursor, so the two advance
        // without skipping each other's entries.
        if(MasterCommanAdClass.getMainAdModel()==null){return "";}
        if(MasterCommanAdClass.getMainAdModel().getAppopenAdsSequence()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getAppopenAdsSequence().toLowerCase();
            if(showNative==null|| showNative.isEmpty()){ return ""; }

            String[] array =showNative.split(",");
            if(array==null || array.length<=0){return "";}

            int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,GoogleAppOpenAdPositionForText,0);
            if (clickPosition < array.length){
                String n = array[clickPosition];
                AppManageUtils.showHintLogMessage(TAG,"getNextAppOpenAdSequenceID Load: "+n);
                PrefrenceManage.writeIntegerInPrefrences(context,GoogleAppOpenAdPositionForText,(clickPosition + 1));
                return n;
            }else{ String n = array[0]; PrefrenceManage.writeIntegerInPrefrences(context,GoogleAppOpenAdPositionForText,1);  AppManageUtils.showHintLogMessage(TAG,"getNextAppOpenAdSequenceID Load: "+n); return n; }
        }
        return "";
    }

    //app open ad fail id
    public static String getKeyOnAppOpenFail(String adType) {
        // Fallback lookup after a failed app-open load. The server string is a comma list of
        // failed-dash-fallback pairs, such as "g-f,f-gs". The first pair whose left side equals
        // adType.trim() wins, so adType "f" yields "gs". Entries of one character or less are
        // skipped. No match, a null list or a null model returns "". Pair sides are not trimmed,
        // so " f-gs" never matches "f", and adType must not be null.
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsAppOpenFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsAppOpenFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //********************** Facebook native banner ad id
    public static String getAdIDForFacebookNativeBanner(Context activity,String adTypeName) {
        // Facebook native-banner id source: "f" reads the local string resource, "fs" the server
        // field, and any other type falls back to the local resource. The result then goes through
        // the random picker, and adTypeName must not be null.
        if(adTypeName.equals(AdType.f.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNativeBanner Local ID");
            return getRandomIDForFacebookNativeBanner(activity.getResources().getString(R.string.facebookBannerNativeID));
        }else
        if(adTypeName.equals(AdType.fs.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNativeBanner Server ID");
            return getRandomIDForFacebookNativeBanner(MasterCommanAdClass.getMainAdModel().getFacebookNativeBanner());
        }else{
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNativeBanner Local ID");
            return getRandomIDForFacebookNativeBanner(activity.getResources().getString(R.string.facebookBannerNativeID));
        }
    }
    /**
     * Picks one id at random, each with equal chance, from an at-sign-separated list; "a@b@c"
     * gives a, b or c. A string without "@" is returned unchanged and null comes back as null. A
     * fresh Random is made per call, so no rotation is stored.
     */
    public static String getRandomIDForFacebookNativeBanner(String adKey) {
        if (adKey!=null) {
            if (adKey.split("@").length > 1) {
                String[] random = adKey.split("@");
                return random[new Random().nextInt(random.length)];
            }
        }
        return adKey;
    }

    //********************** Facebook native ad id
    public static String getAdIDForFacebookNative(Context activity,String adTypeName) {
        // Same source choice for Facebook native ids: the local resource for "f" and for anything
        // other than "fs".
        if(adTypeName.equals(AdType.f.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNative Local ID");
            return getRandomIDForFacebookNative(activity.getResources().getString(R.string.facebookNativeID));
        }else
        if(adTypeName.equals(AdType.fs.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNative Server ID");
            return getRandomIDForFacebookNative(MasterCommanAdClass.getMainAdModel().getFacebookNative());
        }else{
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdIDForFacebookNative Local ID");
            return getRandomIDForFacebookNative(activity.getResources().getString(R.string.facebookNativeID));
        }
    }
    /**
     * Same uniform random pick as the native-banner picker.
     */
    public static String getRandomIDForFacebookNative(String adKey) {
        if (adKey!=null) {
            if (adKey.split("@").length > 1) {
                String[] random = adKey.split("@");
                return random[new Random().nextInt(random.length)];
            }
        }
        return adKey;
    }

    //Facebook interstitial ad id (random pick from "@"-separated list)
    public static String getFacebookInterstitialAdKeyID(Activity context,String adTypeName) {

        // Facebook interstitial id: same local-or-server choice by type, followed by a random pick
        // among the "@"-separated ids.
        if(adTypeName.equals(AdType.f.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getFacebookInterstitialAdKeyID Local ID");
            return getRandomFacebookInterstitialID(context.getResources().getString(R.string.facebookInterstitialID),context);
        }else
        if(adTypeName.equals(AdType.fs.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getFacebookInterstitialAdKeyID Server ID");

            return getRandomFacebookInterstitialID(MasterCommanAdClass.getMainAdModel().getFacebookInterstitial(),context);
        }else{
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getFacebookInterstitialAdKeyID Local ID");

            return getRandomFacebookInterstitialID(context.getResources().getString(R.string.facebookInterstitialID),context);
        }

    }
    /**
     * Uniform random pick across "@"-separated ids; a single id or null passes through unchanged.
     */
    public static String getRandomFacebookInterstitialID(String adArray,Activity context) {
        if (adArray!=null) {
            if (adArray.split("@").length > 1) {
                String[] googleIds = adArray.split("@");
                String nxt = googleIds[new Random().nextInt(googleIds.length)];
                return nxt;
            }
        }

        return adArray;
    }

    //admob reward video ad id
    public static String getAdmobRewardVideoAdID(Activity context,String adTypeName) {

        // Rewarded id: "gs" takes a random id from the server list. "g" and any other type take
        // the next value from the holder that AllAdIdManager.getGoogleRewardedIdsAllIds returns,
        // so local ids follow that holder's order rather than a random pick.
        if(adTypeName.equals(AdType.g.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdmobRewardVideoAdID Local ID");

            return AllAdIdManager.getGoogleRewardedIdsAllIds(context).next();
        }else
        if(adTypeName.equals(AdType.gs.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdmobRewardVideoAdID Server ID");

            return getRandomAdmobRewardVideoAdID(MasterCommanAdClass.getMainAdModel().getGoogleReward(),context);
        }else{
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getAdmobRewardVideoAdID Local ID");

            return AllAdIdManager.getGoogleRewardedIdsAllIds(context).next();
        }

    }
    /**
     * Rewarded-interstitial id: same split as the rewarded method, using the server
     * reward-interstitial list and the matching local holder, and reusing the rewarded random
     * picker.
     */
    public static String getRewardInterstialAdID(Activity context,String adTypeName) {

        if(adTypeName.equals(AdType.g.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getRewardInterstialAdID Local ID");

            return AllAdIdManager.getGoogleRewardedInterstitialAllIds(context).next();
        }else
        if(adTypeName.equals(AdType.gs.name())){
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getRewardInterstialAdID Server ID");

            return getRandomAdmobRewardVideoAdID(MasterCommanAdClass.getMainAdModel().getGoogleRewardInterstitial(),context);
        }else{
            AppManageUtils.showHintLogMessage(TAG,"Ad ID Type:getRewardInterstialAdID Local ID");

            return AllAdIdManager.getGoogleRewardedInterstitialAllIds(context).next();
        }

    }
    /**
     * Uniform random pick among "@"-separated ids; both the no-"@" branch and null return adArray
     * itself.
     */
    public static String getRandomAdmobRewardVideoAdID(String adArray,Activity context) {
        if (adArray!=null) {
            if (adArray.split("@").length > 1) {
                String[] googleIds = adArray.split("@");
                String nxt = googleIds[new Random().nextInt(googleIds.length)];
                return nxt;
            }else{
                return  adArray;
            }
        }

        return adArray;
    }

    //interstitial ad fail id
    public static String getKeyOnInterstitialAdFail(String adType) {
        // Fallback lookup for failed interstitials, with the same pair format and first-match rule
        // as the app-open version, reading getIsInterstitialFail().
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsInterstitialFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsInterstitialFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //native ad fail id
    public static String getKeyOnNativeAdFail(String adType) {
        // Native failure fallback, using the same pair matching over getIsNativeFail(); "" means
        // no fallback is set for that type.
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsNativeFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsNativeFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //banner ad fail id
    public static String getKeyOnBannerAdFail(String adType) {
        // Banner failure fallback over getIsBannerFail(). With "g-f,f-g", a failing "g" yields "f"
        // and a failing "f" yields "g"; the map itself does not stop such cycles.
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsBannerFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsBannerFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //banner callend ad fail id
    public static String getKeyOnBannerCallendAdFail(String adType) {
        // Call-end banner failure fallback, same pair matching over getIsBannerFailCallend().
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsBannerFailCallend()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsBannerFailCallend();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //native callend ad fail id
    public static String getKeyOnNativeCallendAdFail(String adType) {
        // Call-end native failure fallback, same pair matching over getIsNativeFailCallend().
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsNativeFailCallend()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsNativeFailCallend();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //reward video ad fail id
    public static String getKeyOnRewardAdFail(String adType) {
        // Reward failure fallback, same pair matching over getIsRewardFail().
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsRewardFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsRewardFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    //reward interstitial ad fail id
    public static String getKeyOnRewardInterstitialAdFail(String adType) {
        // Reward-interstitial failure fallback, same pair matching over
        // getIsRewardInterstitialFail().
        String isShowFullscreenAd="";
        if(MasterCommanAdClass.getMainAdModel()==null){ return isShowFullscreenAd; }
        if(MasterCommanAdClass.getMainAdModel().getIsRewardInterstitialFail()!=null){
            String showNative = MasterCommanAdClass.getMainAdModel().getIsRewardInterstitialFail();
            if(showNative!=null){
                String[] allKeys = showNative.split(",");
                if(allKeys!=null){
                    for(String key:allKeys){
                        if(key==null||key.trim().length()<=1){

                        }else{
                            String[] oneKey=key.split("-");
                            if(oneKey!=null){
                                if(oneKey.length>1){
                                    String keyP=oneKey[0];// failed ad type
                                    String adKey=oneKey[1];// fallback ad type

                                    if(keyP.equals(adType.trim())){
                                        return (adKey==null) ? "" :adKey;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isShowFullscreenAd;
    }

    /**
     * App-open gate: the priority is already an int on the model, so nothing is parsed. With
     * priority 2 the calls go false, true, false, true. A null model or a priority of 0 or less
     * returns false.
     */
    public static boolean getPriorityForAppopenAd(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getAppOpenPriority()>0) {

                int i = PrefrenceManage.readIntegerFromPrefrences(context,AppOpenAdPriority,0);
                i+=1;

            AppManageUtils.showHintLogMessage(TAG,"getPriorityForAppopenAd: "+i);

                if(i==MasterCommanAdClass.getMainAdModel().getAppOpenPriority()){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,AppOpenAdPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,AppOpenAdPriority,(i > MasterCommanAdClass.getMainAdModel().getAppOpenPriority()) ? 0 : i);
                }
        }
        return false;
    }

    /**
     * Text twin of the app-open gate: same priority but a separate counter, so the two gates run
     * their N-call cycles independently; its log line reuses the non-text name.
     */
    public static boolean getPriorityAppopenForText(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getAppOpenPriority()>0) {

                int i = PrefrenceManage.readIntegerFromPrefrences(context,AppOpenTextPriority,0);
                i+=1;

            AppManageUtils.showHintLogMessage(TAG,"getPriorityForAppopenAd: "+i);

                if(i==MasterCommanAdClass.getMainAdModel().getAppOpenPriority()){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,AppOpenTextPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,AppOpenTextPriority,(i > MasterCommanAdClass.getMainAdModel().getAppOpenPriority()) ? 0 : i);
                }
        }
        return false;
    }

    ////******************* get ad id for appopen on app start
    public static String getAppopenAdSequence(Activity context) {
        // App-start app-open rotation over getAppOpenOnStart() with cursor IsAppopenPosition; the
        // model and the list must be non-null.
        String videoAds = MasterCommanAdClass.getMainAdModel().getAppOpenOnStart().toLowerCase();
        if(videoAds==null|| videoAds.isEmpty()){ return ""; }

        String[] array =videoAds.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,IsAppopenPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getAppopenAdSequence Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,IsAppopenPosition,(clickPosition + 1));
            return n;

        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,IsAppopenPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getAppopenAdSequence Load: "+n);
            return n;
        }
    }

    ////******************* get ad id for appopen on app start (text)
    public static String getAppopenAdSequenceForText(Activity context) {
        // Text twin over the same app-start list with IsAppopenPositionText; both twins log under
        // the same label.
        String videoAds = MasterCommanAdClass.getMainAdModel().getAppOpenOnStart().toLowerCase();
        if(videoAds==null|| videoAds.isEmpty()){ return ""; }

        String[] array =videoAds.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,IsAppopenPositionText,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getAppopenAdSequence Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,IsAppopenPositionText,(clickPosition + 1));
            return n;

        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,IsAppopenPositionText,1);
            AppManageUtils.showHintLogMessage(TAG,"getAppopenAdSequence Load: "+n);
            return n;
        }
    }

    /**
     * Popup native gate: parses a string priority like the interstitial gate, so priority "4" lets
     * the fourth, eighth and later multiples of four through.
     */
    public static boolean getPriorityForPopupNativeAd(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getNativePopupPriority()!=null) {
            int pp = Integer.parseInt(MasterCommanAdClass.getMainAdModel().getNativePopupPriority().trim());
            if (pp>0){
                int i = PrefrenceManage.readIntegerFromPrefrences(context,PopupNativeAdPriority,0);
                i+=1;

                AppManageUtils.showHintLogMessage(TAG,"getPriorityForPopupNativeAd: "+i);
                if(i==pp){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,PopupNativeAdPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,PopupNativeAdPriority,(i > pp) ? 0 : i);
                }
            }
        }
        return false;
    }

    /**
     * Native gate with its own counter and a string priority. A priority of "1" makes every call
     * return true, since the counter goes from 0 to 1 and resets each time.
     */
    public static boolean getPriorityForNativeAd(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getNativePriority()!=null) {
            int pp = Integer.parseInt(MasterCommanAdClass.getMainAdModel().getNativePriority().trim());
            if (pp>0){
                int i = PrefrenceManage.readIntegerFromPrefrences(context,NativeAdPriority,0);
                i+=1;

                AppManageUtils.showHintLogMessage(TAG,"getPriorityForNativeAd: "+i);
                if(i==pp){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,NativeAdPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,NativeAdPriority,(i > pp) ? 0 : i);
                }
            }
        }
        return false;
    }

    /**
     * Call-end native gate; the priority is an int, and a plain Context is enough to reach
     * preferences.
     */
    public static boolean getPriorityForCallendNativeAd(Context context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getNativePriorityCallend()>0) {
            int i = PrefrenceManage.readIntegerFromPrefrences(context,NativeAdCallendPriority,0);
            i+=1;

            AppManageUtils.showHintLogMessage(TAG,"getPriorityForCallendNativeAd: "+i);

            if(i==MasterCommanAdClass.getMainAdModel().getNativePriorityCallend()){
                //reset
                PrefrenceManage.writeIntegerInPrefrences(context,NativeAdCallendPriority,0);
                return true;
            }else{
                //allow
                PrefrenceManage.writeIntegerInPrefrences(context,NativeAdCallendPriority,(i > MasterCommanAdClass.getMainAdModel().getNativePriorityCallend()) ? 0 : i);
            }
        }
        return false;
    }

    /**
     * Banner gate: the string priority is trimmed and parsed, and non-numeric text throws
     * NumberFormatException.
     */
    public static boolean getPriorityForBannerAd(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getBannerPriority()!=null) {
            int pp = Integer.parseInt(MasterCommanAdClass.getMainAdModel().getBannerPriority().trim());
            if (pp>0){

                int i = PrefrenceManage.readIntegerFromPrefrences(context,BannerAdPriority,0);
                i+=1;

                AppManageUtils.showHintLogMessage(TAG,"getPriorityForBannerAd: "+i);

                if(i==pp){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,BannerAdPriority,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,BannerAdPriority,(i > pp) ? 0 : i);
                }
            }
        }
        return false;
    }

    /**
     * Call-end banner gate over an int priority, with the same reset and overshoot rules as the
     * other gates.
     */
    public static boolean getPriorityForCallendBannerAd(Context context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getBannerPriorityCallend()>0) {
            int i = PrefrenceManage.readIntegerFromPrefrences(context,BannerAdCallendPriority,0);
            i+=1;

            AppManageUtils.showHintLogMessage(TAG,"getPriorityForCallendBannerAd: "+i);

            if(i==MasterCommanAdClass.getMainAdModel().getBannerPriorityCallend()){
                //reset
                PrefrenceManage.writeIntegerInPrefrences(context,BannerAdCallendPriority,0);
                return true;
            }else{
                //allow
                PrefrenceManage.writeIntegerInPrefrences(context,BannerAdCallendPriority,(i > MasterCommanAdClass.getMainAdModel().getBannerPriorityCallend()) ? 0 : i);
            }
        }
        return false;
    }

    ////******************* INTERSTITIAL ADS KEY********************/////////
    /* AdType: g (local ids) or gs (server ids); g0, g1 ... / gs0, gs1 ... pick one id by index */
    public static String getGoogleInterstialADKeyID(Activity context, String adType) {

        // Resolves an interstitial ad unit id from a type string. Any type containing the letter g
        // passes this test, since "gs" contains "g". Exactly "g" reads the local resource; every
        // other accepted type, including "g1", reads the server list. With several "@"-separated
        // ids, "g" takes the next value from AllAdIdManager, "gs" the first id, and "gK" or "gsK"
        // the id at index K. An index past the end yields "". With one id, any accepted type
        // returns it.
        if(adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())){// gs or  g

            String adArray="";
            if(adType.equals("g")){// g Local

                adArray = context.getResources().getString(R.string.googleInterstitialID);//Local

            }else if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getGoogleInterstitial()!=null && !MasterCommanAdClass.getMainAdModel().getGoogleInterstitial().isEmpty()){// gs Server
                adArray = MasterCommanAdClass.getMainAdModel().getGoogleInterstitial();//Server
            }

            // A server type with no server list, or an empty local resource, returns "" here
            // before any split.
            if (adArray == null || adArray.isEmpty()) {
                return "";
            }

            String[] array =adArray.split("@");
            if(array!=null && array.length>1) { // Multiple Id

                // The loop only searches for the index named in the type: "g" and "gs" return on
                // the first pass, and "gs2" on the third.
                for(int i =0 ; i < array.length;i++){

                    if(adType.equals("g") || adType.equals("g"+i)){ //g or g0 1 2 3 4

                        if(adType.equals("g")){ //g
                            // The toast text reflects which branch picked the id; it does not
                            // change the returned value.
                            AppManageUtils.showHintToastMessage(context,"g");//g
                            return AllAdIdManager.getGoogleInterstitialAllIds(context).next();// STRING
                        }else{ //g1 2 3 4
                            AppManageUtils.showHintToastMessage(context,"g"+i);//g1 2 3 4
                            return array[i];// STRING
                        }

                    }else if(adType.equals("gs")){// gs
                        AppManageUtils.showHintToastMessage(context,"gs");//gs
                        return array[i];// STRING
                    }else if(adType.equals("gs"+i)){// gs0 1 2 3 4 5
                        AppManageUtils.showHintToastMessage(context,"gs"+i);//gs0 1 2 3 4 5
                        return array[i];// STRING
                    }

                }

            }else if(array!=null && array.length>0){ // Single Id

                if(adType.equals("g")){//g Local
                    AppManageUtils.showHintToastMessage(context,"g");//g
                }else{//gs
                    AppManageUtils.showHintToastMessage(context,"gs");//gs
                }

                // With a single id the index suffix is ignored, so "gs3" still returns that one
                // id.
                return array[0];
            }

        }
        return "";
    }

    ////******************* NATIVE ADS KEY********************/////////
    /* AdType: g (local ids) or gs (server ids); g0, g1 ... / gs0, gs1 ... pick one id by index */
    public static String getAdKeyForGoogleNative(Context context, String adType, boolean isCallScreen) {

        // Native id resolver with the same type rules as the interstitial one, plus a call-screen
        // switch. For "g", the flag swaps in the call-screen resource and, on the multi-id path,
        // the call-screen holder from AllAdIdManager. For server types, the general native list is
        // read first and then replaced by the call-screen list only when that list is non-empty,
        // so an empty call-screen field keeps the general list.
        if(adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())){// gs or  g

            String adArray="";
            if(adType.equals("g")){// g Local

                adArray = context.getResources().getString(R.string.googleNativeID);//Local
                if(isCallScreen)adArray = context.getResources().getString(R.string.googleNativeCallScreenID);//Local
            }else {// gs Server
                if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getGoogleNative()!=null && !MasterCommanAdClass.getMainAdModel().getGoogleNative().isEmpty()){
                    adArray = MasterCommanAdClass.getMainAdModel().getGoogleNative();//Server
                }
                if (isCallScreen) {
                    if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getgoogleNativeCallscreen()!=null && !MasterCommanAdClass.getMainAdModel().getgoogleNativeCallscreen().isEmpty()){
                        adArray = MasterCommanAdClass.getMainAdModel().getgoogleNativeCallscreen();//Server
                    }
                }
            }

            if (adArray == null || adArray.isEmpty()) {
                return "";
            }

            String[] array =adArray.split("@");
            if(array!=null && array.length>1) { // Multiple Id

                // Same index search as the interstitial resolver; the toasts use the native hint
                // variant.
                for(int i =0 ; i < array.length;i++){

                    if(adType.equals("g") || adType.equals("g"+i)){ //g or g0 1 2 3 4

                        if(adType.equals("g")){ //g
                            AppManageUtils.showHintToastMessageNative(context,"g");//g
                            if (isCallScreen) return AllAdIdManager.getGoogleNativeCallScreenAllIds(context).next();
                            return AllAdIdManager.getGoogleNativeAllIds(context).next();// STRING
                        }else{ //g1 2 3 4
                            AppManageUtils.showHintToastMessageNative(context,"g"+i);//g1 2 3 4
                            return array[i];// STRING
                        }

                    }else if(adType.equals("gs")){// gs
                        AppManageUtils.showHintToastMessageNative(context,"gs");//gs
                        return array[i];// STRING
                    }else if(adType.equals("gs"+i)){// gs0 1 2 3 4 5
                        AppManageUtils.showHintToastMessageNative(context,"gs"+i);//gs0 1 2 3 4 5
                        return array[i];// STRING
                    }

                }

            }else if(array!=null && array.length>0){ // Single Id

                if(adType.equals("g")){//g Local
                    AppManageUtils.showHintToastMessageNative(context,"g");//g
                }else{//gs
                    AppManageUtils.showHintToastMessageNative(context,"gs");//gs
                }

                return array[0];
            }

        }
        return "";
    }

    ////*******************BANNER ADS KEY********************/////////
    /* AdType: g (local ids) or gs (server ids); g0, g1 ... / gs0, gs1 ... pick one id by index */
    public static String getAdIDKeyForGoogleBanner(Context context,String adType, boolean isCallScreen) {

        // Banner id resolver, working like the native one. "g" uses the banner or call-screen
        // resource. Server types prefer a non-empty call-screen list when isCallScreen is set and
        // otherwise keep the general banner list.
        if(adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())){// gs or  g

            String adArray="";
            if(adType.equals("g")){// g Local

                adArray = context.getResources().getString(R.string.googleBannerID);//Local
                if(isCallScreen) adArray = context.getResources().getString(R.string.googleBannerCallScreenID);//Local
            }else {// gs Server
                if(MasterCommanAdClass.getMainAdModel()!=null &&MasterCommanAdClass.getMainAdModel().getGoogleBanner() != null && !MasterCommanAdClass.getMainAdModel().getGoogleBanner().isEmpty()){
                    adArray = MasterCommanAdClass.getMainAdModel().getGoogleBanner();//Server
                }
                if (isCallScreen) {
                    if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getgoogleBannerCallscreen() != null && !MasterCommanAdClass.getMainAdModel().getgoogleBannerCallscreen().isEmpty()){
                        adArray = MasterCommanAdClass.getMainAdModel().getgoogleBannerCallscreen();//Server
                    }
                }
            }

            if (adArray == null || adArray.isEmpty()) {
                return "";
            }

            String[] array =adArray.split("@");
            if(array!=null && array.length>1) { // Multiple Id

                // Indexed types "gK" and "gsK" pick array[K]; a K at or past the number of ids
                // falls through to "".
                for(int i =0 ; i < array.length;i++){

                    if(adType.equals("g") || adType.equals("g"+i)){ //g or g0 1 2 3 4

                        if(adType.equals("g")){ //g
                            AppManageUtils.showHintToastMessage(context,"g");//g
                            if (isCallScreen) return AllAdIdManager.getGoogleBannerCallScreenAllIds(context).next();
                            return AllAdIdManager.getGoogleBannerAllIds(context).next();// STRING
                        }else{ //g1 2 3 4
                            AppManageUtils.showHintToastMessage(context,"g"+i);//g1 2 3 4
                            return array[i];// STRING
                        }

                    }else if(adType.equals("gs")){// gs
                        AppManageUtils.showHintToastMessage(context,"gs");//gs
                        return array[i];// STRING
                    }else if(adType.equals("gs"+i)){// gs0 1 2 3 4 5
                        AppManageUtils.showHintToastMessage(context,"gs"+i);//gs0 1 2 3 4 5
                        return array[i];// STRING
                    }

                }

            }else if(array!=null && array.length>0){ // Single Id

                if(adType.equals("g")){//g Local
                    AppManageUtils.showHintToastMessage(context,"g");//g
                }else{//gs
                    AppManageUtils.showHintToastMessage(context,"gs");//gs
                }

                return array[0];
            }

        }
        return "";
    }

    ////******************* APPOPEN ADS KEY********************/////////
    /* AdType: g (local ids) or gs (server ids); g0, g1 ... / gs0, gs1 ... pick one id by index */
    public static String getAdIDKeyForGoogleAppOpen(Context context, String adType) {

        // App-open id resolver with the same rules and no call-screen variant: "g" reads the local
        // app-open resource, and other g-containing types read the server list.
        if(adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())){// gs or  g

            String adArray="";
            if(adType.equals("g")){ // g
                adArray = context.getResources().getString(R.string.googleAppOpenID);//Local
            }else {
                if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getGoogleAppOpen() != null && !MasterCommanAdClass.getMainAdModel().getGoogleAppOpen().isEmpty()){
                    adArray = MasterCommanAdClass.getMainAdModel().getGoogleAppOpen();//Server
                }
            }

            if (adArray == null || adArray.isEmpty()) {
                return "";
            }

            String[] array =adArray.split("@");
            // Multi-id path: "g" takes the next value from AllAdIdManager.getGoogleAppOpenAllIds,
            // "gs" the first server id, and "gK" or "gsK" the id at index K.
            if(array!=null && array.length>1) { // Multiple Id

                for(int i =0 ; i < array.length;i++){

                    if(adType.equals("g") || adType.equals("g"+i)){ //g or g0 1 2 3 4

                        if(adType.equals("g")){ //g
                            AppManageUtils.showHintToastMessage(context,"g");//g
                            return AllAdIdManager.getGoogleAppOpenAllIds(context).next();// STRING
                        }else{ //g1 2 3 4
                            AppManageUtils.showHintToastMessage(context,"g"+i);//g1 2 3 4
                            return array[i];// STRING
                        }

                    }else if(adType.equals("gs")){// gs
                        AppManageUtils.showHintToastMessage(context,"gs");//gs
                        return array[i];// STRING
                    }else if(adType.equals("gs"+i)){// gs0 1 2 3 4 5
                        AppManageUtils.showHintToastMessage(context,"gs"+i);//gs0 1 2 3 4 5
                        return array[i];// STRING
                    }

                }

            }else if(array!=null && array.length>0){ // Single Id

                if(adType.equals("g")){//g Local
                    AppManageUtils.showHintToastMessage(context,"g");//g
                }else{//gs
                    AppManageUtils.showHintToastMessage(context,"gs");//gs
                }

                return array[0];
            }


        }

        return "";
    }

    //show rate dialog based on counter
    public static boolean showRateDialogBasedPriority(Activity context) {
        // Rate-dialog gate over getShowRate() with the same increment-and-compare counter, so with
        // a show rate of 5 the dialog is allowed on every fifth call. The RATE_MY_APP value is
        // read only for the log line and does not affect the result.
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getShowRate()>0) {
            int i = PrefrenceManage.readIntegerFromPrefrences(context,RateDialogPosition,0);
            i+=1;

            AppManageUtils.showHintLogMessage(TAG,"showRateDialogBasedPriority: getShow_rate "+MasterCommanAdClass.getMainAdModel().getShowRate()+" ->> "+i+"  RATE CLICK "+PrefrenceManage.readIntegerFromPrefrences(context,"RATE_MY_APP",0));

                if(i==MasterCommanAdClass.getMainAdModel().getShowRate()){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,RateDialogPosition,0);
                    return true;

                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,RateDialogPosition,(i > MasterCommanAdClass.getMainAdModel().getShowRate()) ? 0 : i);
                }

        }
        return false;
    }

    /**
     * Gate for an ad on back press from a fullscreen ad, parsed from a string, with the same
     * reset-to-0 and overshoot rules as the other gates.
     */
    public static boolean getPriorityForAdOnBackButtonClick(Activity context) {
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getIsAdsOnback()!=null) {
            int pp = Integer.parseInt(MasterCommanAdClass.getMainAdModel().getIsAdsOnback().trim());
            if (pp>0){
                int i = PrefrenceManage.readIntegerFromPrefrences(context,AdPriorityOnFullscreenAdBackButtonClick,0);
                i+=1;

                AppManageUtils.showHintLogMessage(TAG,"getPriorityForAdOnBackButtonClick: "+i);
                if(i==pp){
                    //reset
                    PrefrenceManage.writeIntegerInPrefrences(context,AdPriorityOnFullscreenAdBackButtonClick,0);
                    return true;
                }else{
                    //allow
                    PrefrenceManage.writeIntegerInPrefrences(context,AdPriorityOnFullscreenAdBackButtonClick,(i > pp) ? 0 : i);
                }
            }
        }
        return false;
    }

    //fullscreen ad id ad on onBackPressed (Sequsnce)
    public static String getFullscreenAdSequenceOnBackPress(Activity context) {

        // Back-press fullscreen rotation over the shared getAdSequence() list with its own cursor.
        // Its emptiness check trims first, so a list of only spaces returns "".
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.trim().isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,AdPostionOnFullscreenBackpress,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getFullscreenAdSequenceOnBackPress Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,AdPostionOnFullscreenBackpress,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,AdPostionOnFullscreenBackpress,1);
            AppManageUtils.showHintLogMessage(TAG,"getFullscreenAdSequenceOnBackPress Load: "+n);
            return n;
        }
    }

    //preload fullscreen ad ID ad on onBackPressed (Sequsnce)
    public static String getNextPreLoadFullscreenIDForOnBackPress(Activity context) {
        // Load half of the back-press preload pair: records the served index under
        // ShowFullscreenPreLoadAdPositionOnBackpress before advancing its own cursor, mirroring
        // the interstitial preload pair.
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.trim().isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(context,FullscreenPreLoadAdPositionOnBackpress,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getNextPreLoadFullscreenIDForOnBackPress Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(context,ShowFullscreenPreLoadAdPositionOnBackpress,clickPosition);
            PrefrenceManage.writeIntegerInPrefrences(context,FullscreenPreLoadAdPositionOnBackpress,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(context,ShowFullscreenPreLoadAdPositionOnBackpress,0);
            PrefrenceManage.writeIntegerInPrefrences(context,FullscreenPreLoadAdPositionOnBackpress,1);
            AppManageUtils.showHintLogMessage(TAG,"getNextPreLoadFullscreenIDForOnBackPress Load: "+n);
            return n;
        }
    }

    //preload fullscreen ad show KEY ID ad on onBackPressed (Sequsnce)
    public static String getKeyForPreloaddInterstitialAdOnBackPress(Activity activity) {
        // Show half of the back-press preload pair: returns the entry at the recorded index
        // without writing anything. It returns the first entry if nothing was recorded or the list
        // has shrunk.
        String inAdSeq = MasterCommanAdClass.getMainAdModel().getAdSequence().toLowerCase();
        if(inAdSeq==null|| inAdSeq.trim().isEmpty()){ return ""; }

        String[] array =inAdSeq.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(activity,ShowFullscreenPreLoadAdPositionOnBackpress,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getKeyForPreloaddInterstitialAdOnBackPress Load: "+n);
            return n;
        }else{

            String n = array[0];
            AppManageUtils.showHintLogMessage(TAG,"getKeyForPreloaddInterstitialAdOnBackPress Load: "+n);
            return n;
        }
    }

    //whether a new native ad request is due, based on counter
    public static boolean isCallNewAdRequest(Activity activity) {
        // Gate for new native ad requests, with N taken from getNative_request(). It compares
        // before incrementing, so from 0 with N = 3 the calls go false (store 1), false (store 2),
        // false (store 3), true (store 1), and then true every third call. A null model or an N of
        // 0 or less returns true on every call.
        if (MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getNative_request()>0) {
            int i = PrefrenceManage.readIntegerFromPrefrences(activity,AdRequestPosition,0);

            if (i==MasterCommanAdClass.getMainAdModel().getNative_request()){
                //reset
                PrefrenceManage.writeIntegerInPrefrences(activity,AdRequestPosition,1);
                AppManageUtils.showHintLogMessage(TAG,"isCallNewAdRequest new Req: 1");
                return true;
            }else{
                //allow
                int newReqPosition=i;
                newReqPosition+=1;
                // A stored value above N, left over from a larger N, rolls to 0 here instead of
                // counting up forever; stored 5 with N = 3 becomes 0.
                if(newReqPosition>MasterCommanAdClass.getMainAdModel().getNative_request()){
                    newReqPosition=0;
                }
                AppManageUtils.showHintLogMessage(TAG,"isCallNewAdRequest new Req: "+newReqPosition);
                PrefrenceManage.writeIntegerInPrefrences(activity,AdRequestPosition,newReqPosition);
            }
        }else{
            return true;
        }
        return false;
    }

    /////////Caller screen ad sequence
    public static String getCallerScreenAdSeq(Context activity) {
        // Caller-screen rotation; the list is trimmed before lowercasing, so outer spaces are
        // dropped while spaces beside commas stay in the entries.
        String callerScreenId = MasterCommanAdClass.getMainAdModel().getCallerScreenAd().trim().toLowerCase();
        if(callerScreenId==null|| callerScreenId.isEmpty()){ return ""; }

        String[] array =callerScreenId.split(",");
        if(array==null || array.length<=0){return "";}

        int clickPosition = PrefrenceManage.readIntegerFromPrefrences(activity,CallerScreenAdPosition,0);
        if (clickPosition < array.length){
            String n = array[clickPosition];
            AppManageUtils.showHintLogMessage(TAG,"getCallerScreenAdSeq Load: "+n);
            PrefrenceManage.writeIntegerInPrefrences(activity,CallerScreenAdPosition,(clickPosition + 1));
            return n;
        }else{
            String n = array[0];
            // reset
            PrefrenceManage.writeIntegerInPrefrences(activity,CallerScreenAdPosition,1);
            AppManageUtils.showHintLogMessage(TAG,"getCallerScreenAdSeq Load: "+n);
            return n;
        }

    }

    /**
     * Parses the tips ad list, a comma list of integers, into positions. "2, 5,x,8" becomes [2, 5,
     * 8] because each piece is trimmed and unparsable pieces are skipped. A null model or list
     * returns an empty list, never null, and order and duplicates are kept as given.
     */
    public static List<Integer> getTipsAdSequenceList() {
        List<Integer> adPos = new ArrayList<>();
        if(MasterCommanAdClass.getMainAdModel()!=null && MasterCommanAdClass.getMainAdModel().getTipsAdsSequence()!=null){
            String tipsAdSequence = MasterCommanAdClass.getMainAdModel().getTipsAdsSequence().trim().toLowerCase();
            if(tipsAdSequence!=null && !tipsAdSequence.isEmpty()){
                for(String adPosString : tipsAdSequence.split(",")){
                    try {
                        adPos.add(Integer.parseInt(adPosString.trim()));
                    }catch (NumberFormatException ex){
                    }
                }
            }
        }
        return adPos;
    }
}
