package com.duowan.ucrop.callback;

import android.graphics.Bitmap;

import com.duowan.ucrop.model.ExifInfo;

/**
 * Callback for result of loading input image.
 */

public interface BitmapLoadCallback {

    /**
     * Delivers the decoded bitmap with its EXIF data and both paths.
     */
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath);

    void onFailure(Exception bitmapWorkerException);

}
