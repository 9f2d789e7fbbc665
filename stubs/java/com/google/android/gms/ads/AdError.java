// Stand-in for the Google Mobile Ads SDK: ads are not served here; every load fails.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Code dropped; the SDK keeps it for getCode().
     */
    public AdError(int code, String message) { this.message = message; }
    public String getMessage() { return message; }
}
