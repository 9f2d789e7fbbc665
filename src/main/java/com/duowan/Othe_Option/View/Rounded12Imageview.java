/*
 * An image view that clips everything it draws to a rounded rectangle covering its full bounds,
 * with a corner radius of 17 in raw pixel units.
 */
package com.duowan.Othe_Option.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Rounded12Imageview extends AppCompatImageView {

    protected float radius = 17;
    private Path path;
    protected RectF rect;

    public Rounded12Imageview(Context context) {
        super(context);
        init();
    }

    public Rounded12Imageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rounded12Imageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on every draw from the current width and height so size changes
        // are picked up; the path object is reused after a reset.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
