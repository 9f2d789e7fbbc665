/*
 * Draws a zoomed crop of a bitmap, centred on a dragged view. setPreviewImage must supply the
 * bitmap and its image view before anything can draw. attachTo sets the target and reticule and
 * shows the loupe; release clears the target and hides it. onDraw maps the target's centre from
 * image-view space to bitmap pixels and copies a square around it onto the whole loupe.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Magnifier shown while a face marker is dragged: the part of the preview bitmap under the
 * marker, enlarged ZOOM times, with the marker's reticule on top.
 */
public class LoupeView extends View {
    private static final float ZOOM = 2f;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private Bitmap mBitmap;
    private ImageView mImageView;
    private View mTarget;
    private Drawable mReticule;

    public LoupeView(Context context) {
        super(context);
    }

    public LoupeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bitmap and the image view showing it, which gives the scale from view to bitmap.
     */
    public void setPreviewImage(Bitmap bitmap, ImageView imageView) {
        mBitmap = bitmap;
        mImageView = imageView;
    }

    public void attachTo(View view, int reticuleResId) {
        mTarget = view;
        mReticule = ContextCompat.getDrawable(getContext(), reticuleResId);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void release() {
        mTarget = null;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view draws nothing before setup, after release, after the bitmap is recycled, or
        // before layout; the height check also prevents a division by zero in the next line.
        if (mTarget == null || mBitmap == null || mBitmap.isRecycled() || mImageView.getHeight() == 0) {
            return;
        }
        // Only heights give the scale, which assumes the image view shows the bitmap at the same
        // ratio on both axes.
        float scale = (float) mBitmap.getHeight() / mImageView.getHeight();
        // getX and getY include translation, so a marker moved by translation is tracked; adding
        // half the target size centres the crop on the marker.
        int cx = (int) ((mTarget.getX() - mImageView.getX() + mTarget.getWidth() / 2f) * scale);
        int cy = (int) ((mTarget.getY() - mImageView.getY() + mTarget.getHeight() / 2f) * scale);
        // For a loupe 200 wide and a scale of 2, half is 200/2/2*2 = 100, so a 200-pixel bitmap
        // square, which is 100 view pixels, fills 200 view pixels: twice the size.
        int half = (int) (getWidth() / ZOOM / 2 * scale);
        mSrc.set(cx - half, cy - half, cx + half, cy + half);
        // The destination is the whole view, so a loupe that is not square stretches the square
        // source.
        mDst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
        if (mReticule != null) {
            // The reticule is stretched over the same rectangle, so its centre marks the target's
            // centre.
            mReticule.setBounds(mDst);
            mReticule.draw(canvas);
        }
    }
}
