package com.duowan.ucrop.callback;

/**
 * Interface for listening aspect ratio change.
 */

public interface CropBoundsChangeListener {

    /**
     * Reports the new aspect ratio of the crop area as one float.
     */
    void onCropAspectRatioChanged(float cropRatio);

}
