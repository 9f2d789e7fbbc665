// Stand-in for the Facebook Audience Network SDK 6.x: ads are not served here; every load reports no fill.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
