package com.duowan.ucrop.callback;

import android.graphics.RectF;

/**
 * Interface for listening crop rectangle holder dimensions change.
 */

public interface OverlayViewChangeListener {

    /**
     * Receives the updated crop rectangle whenever the overlay changes it.
     */
    void onCropRectUpdated(RectF cropRect);

}
