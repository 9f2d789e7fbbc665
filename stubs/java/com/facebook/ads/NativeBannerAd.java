// Stand-in for the Facebook Audience Network SDK 6.x: ads are not served here; every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) { super(context, placementId); }
    /**
     * Registers no views, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView icon, List<View> clickable) {}
}
