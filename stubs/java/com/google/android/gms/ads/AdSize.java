// Stand-in for the Google Mobile Ads SDK: ads are not served here; every load fails.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Width and height are ignored, unlike the SDK.
     */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) { return new AdSize(); }
}
