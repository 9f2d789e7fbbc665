/*
 * Clips this image view's drawing to a rounded rectangle that covers the whole view, using the
 * shared static radius for both corner axes.
 */
package com.example.asp_win_7.makemeold.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
    /**
     * Static, so a change affects every instance the next time it draws; 20 gives corners rounded
     * by 20 canvas units in x and y.
     */
    public static float radius = 20.0f;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyledAttr) {
        super(context, attrs,
                defStyledAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image is drawn inside the rounded path;
        // drawing first would leave square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
