/*
 * Reports the crop outcome: the result Uri with its offset and size, or the Throwable on failure.
 */
package com.duowan.ucrop.callback;

import android.net.Uri;

/**
 * Callback for result of crop
 */

public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);

}
