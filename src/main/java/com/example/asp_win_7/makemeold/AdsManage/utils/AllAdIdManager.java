/*
 * Holds one shuffled rotation of ad unit IDs per Google ad format, built lazily from string
 * resources. Each getter fills its static field on the first call by splitting the resource on
 * "@", shuffling the pieces and wrapping them in a CyclingAdIdsArray. Later calls return the same
 * cached object, so the order is fixed for the life of the class, and the context passed on those
 * calls is not used.
 */
package com.example.asp_win_7.makemeold.AdsManage.utils;

import android.content.Context;

import com.example.asp_win_7.makemeold.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Manager class for all ad IDs.
 * Provides helper methods to fetch CyclingAdIdsArray for different ad types.
 */
public class AllAdIdManager {

    /**
     * One cached rotation per format; each stays null until its getter first runs.
     */
    private static CyclingAdIdsArray googleInterstitialIds;
    private static CyclingAdIdsArray googleNativeIds;
    private static CyclingAdIdsArray googleBannerIds;
    private static CyclingAdIdsArray googleAppOpenIds;
    private static CyclingAdIdsArray googleRewardedIds;
    private static CyclingAdIdsArray googleRewardedInterstitialIds;

    /**
     * Call-screen placements keep their own ID pools, separate from the regular native and banner
     * pools.
     */
    private static CyclingAdIdsArray googleNativeCallScreenIds;
    private static CyclingAdIdsArray googleBannerCallScreenIds;

    /**
     * Loads ad IDs from a string resource, shuffles them randomly.
     */
    private static CyclingAdIdsArray loadAndShuffleIds(Context context, int resId) {
        // For example, a resource "a@b@c" gives three IDs; String.split drops trailing empty
        // pieces, so "a@b@" gives two.
        String[] ids = context.getResources().getString(resId).split("@");
        List<String> idList = Arrays.asList(ids);
        // Arrays.asList is backed by the array, so shuffling the list reorders ids in place; the
        // copy made next keeps that random order.
        Collections.shuffle(idList);
        ids = idList.toArray(new String[0]);
        return new CyclingAdIdsArray(ids);
    }

    public static CyclingAdIdsArray getGoogleInterstitialAllIds(Context context) {
        // The null check makes the resource load and shuffle run only once per field.
        if (googleInterstitialIds == null) {
            googleInterstitialIds = loadAndShuffleIds(context, R.string.googleInterstitialID);
        }
        return googleInterstitialIds;
    }

    public static CyclingAdIdsArray getGoogleNativeAllIds(Context context) {
        if (googleNativeIds == null) {
            googleNativeIds = loadAndShuffleIds(context, R.string.googleNativeID);
        }
        return googleNativeIds;
    }

    public static CyclingAdIdsArray getGoogleBannerAllIds(Context context) {
        if (googleBannerIds == null) {
            googleBannerIds = loadAndShuffleIds(context, R.string.googleBannerID);
        }
        return googleBannerIds;
    }

    public static CyclingAdIdsArray getGoogleAppOpenAllIds(Context context) {
        if (googleAppOpenIds == null) {
            googleAppOpenIds = loadAndShuffleIds(context, R.string.googleAppOpenID);
        }
        return googleAppOpenIds;
    }

    public static CyclingAdIdsArray getGoogleRewardedIdsAllIds(Context context) {
        if (googleRewardedIds == null) {
            googleRewardedIds = loadAndShuffleIds(context, R.string.googleRewardedID);
        }
        return googleRewardedIds;
    }

    public static CyclingAdIdsArray getGoogleRewardedInterstitialAllIds(Context context) {
        if (googleRewardedInterstitialIds == null) {
            googleRewardedInterstitialIds = loadAndShuffleIds(context, R.string.googleRewardedInterstitialID);
        }
        return googleRewardedInterstitialIds;
    }

    public static CyclingAdIdsArray getGoogleNativeCallScreenAllIds(Context context) {
        if (googleNativeCallScreenIds == null) {
            googleNativeCallScreenIds = loadAndShuffleIds(context, R.string.googleNativeCallScreenID);
        }
        return googleNativeCallScreenIds;
    }

    public static CyclingAdIdsArray getGoogleBannerCallScreenAllIds(Context context) {
        if (googleBannerCallScreenIds == null) {
            googleBannerCallScreenIds = loadAndShuffleIds(context, R.string.googleBannerCallScreenID);
        }
        return googleBannerCallScreenIds;
    }
}
