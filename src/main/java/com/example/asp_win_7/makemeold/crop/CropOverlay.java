package com.example.asp_win_7.makemeold.crop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base class for a crop overlay view; subclasses provide the overlay's frame.
 */
abstract class CropOverlay extends View {

    /**
     * These constructors match View's, so subclasses can be created in code or inflated from
     * layout XML.
     */
    public CropOverlay(Context context) {
        super(context);
    }

    public CropOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CropOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Get the frame location of the overlay. */
    abstract RectF getFrame();

}
