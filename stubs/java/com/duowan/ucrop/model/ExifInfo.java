/*
 * Stand-in for uCrop's ExifInfo: the rotation a loaded picture's EXIF asks for, in degrees, and
 * its translation (-1 when mirrored, else 1).
 */
package com.duowan.ucrop.model;

public class ExifInfo {
    private final int mExifDegrees;
    private final int mExifTranslation;

    /**
     * Unlike uCrop's ExifInfo, it takes no EXIF orientation value, only degrees and translation.
     */
    public ExifInfo(int exifDegrees, int exifTranslation) {
        mExifDegrees = exifDegrees;
        mExifTranslation = exifTranslation;
    }

    public int getExifDegrees() {
        return mExifDegrees;
    }

    public int getExifTranslation() {
        return mExifTranslation;
    }
}
