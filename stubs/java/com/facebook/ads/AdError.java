// Stand-in for the Facebook Audience Network SDK 6.x: ads are not served here; every load reports no fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final String message;

    /**
     * Code dropped; the SDK keeps it for getErrorCode().
     */
    public AdError(int code, String message) { this.message = message; }
    public String getErrorMessage() { return message; }

    /** Reports no fill for ad to listener on the main looper. */
    static void postNoFill(Ad ad, AdListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, NO_FILL));
    }
}
