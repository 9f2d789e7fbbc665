// Stand-in for the Google Mobile Ads SDK: ads are not served here; every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setAdSize(AdSize size) {}
    public void setAdUnitId(String id) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd(AdRequest request) {
        AdListener l = listener;
        // Always fails with no fill; the SDK would load a banner.
        if (l != null) LoadAdError.postNoFill(l::onAdFailedToLoad);
    }
    public void destroy() {}
}
