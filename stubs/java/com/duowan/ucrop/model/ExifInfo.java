/*
 * Stand-in for uCrop's ExifInfo: a loaded picture's EXIF orientation, the rotation it needs in
 * degrees, and its translation (-1 when mirrored, else 1).
 */
package com.duowan.ucrop.model;

public class ExifInfo {
    private final int mExifOrientation;
    private final int mExifDegrees;
    private final int mExifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        mExifOrientation = exifOrientation;
        mExifDegrees = exifDegrees;
        mExifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return mExifOrientation;
    }

    public int getExifDegrees() {
        return mExifDegrees;
    }

    public int getExifTranslation() {
        return mExifTranslation;
    }
}
