/*
 * Stand-in for uCrop's UCropView: draws the picture (upright by its EXIF orientation) fitted into
 * the view, with a crop frame over it. Dragging inside the frame moves it; dragging a corner
 * resizes it, freely in free style, otherwise at the frame's aspect ratio.
 */
package com.duowan.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.duowan.ucrop.callback.BitmapCropCallback;
import com.duowan.ucrop.callback.BitmapLoadCallback;
import com.duowan.ucrop.model.ExifInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropView extends View {
    /**
     * A fixed cap on the decoded picture's longer side; uCrop instead works out its limit from the
     * display size and the largest bitmap the canvas and GL can take.
     */
    private static final int MAX_BITMAP_SIZE = 2048;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    // The frame, in bitmap pixels.
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private Uri outputUri;
    private boolean freeStyleCropEnabled;
    private float scale, offsetX, offsetY;
    // 0..3: corners clockwise from top-left, 4: moving the frame, -1: no drag.
    private int dragMode = -1;
    private float lastX, lastY;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x8C000000);
    }

    public void setFreeStyleCropEnabled(boolean enabled) {
        freeStyleCropEnabled = enabled;
    }

    public void setImageUri(Uri inputUri, Uri outputUri, BitmapLoadCallback callback) {
        this.outputUri = outputUri;
        // Decoding happens on the calling thread, and the callback runs before this method
        // returns; uCrop loads the picture in a background task and calls back later.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(inputUri, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap decoded = decode(inputUri, options);
            if (decoded == null) {
                throw new IOException("Cannot decode " + inputUri);
            }
            ExifInfo exifInfo = readExif(inputUri);
            Matrix matrix = new Matrix();
            matrix.postScale(exifInfo.getExifTranslation(), 1);
            matrix.postRotate(exifInfo.getExifDegrees());
            bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
            callback.onBitmapLoaded(bitmap, exifInfo, inputUri.toString(), outputUri == null ? null : outputUri.getPath());
        } catch (Exception | OutOfMemoryError e) {
            callback.onFailure(e instanceof Exception ? (Exception) e : new IOException(e));
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private ExifInfo readExif(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            ExifInterface exif = new ExifInterface(in);
            return new ExifInfo(exif.getRotationDegrees(), exif.isFlipped() ? -1 : 1);
        } catch (IOException e) {
            return new ExifInfo(0, 1);
        }
    }

    /**
     * Writes the part of the picture inside the frame to the output Uri as JPEG.
     */
    public void cropAndSaveImage(int compressQuality, BitmapCropCallback callback) {
        // Cropping and writing also run on the calling thread, whereas uCrop crops in a background
        // task. The output is always JPEG here, while uCrop's cropAndSaveImage takes the compress
        // format as an argument.
        if (bitmap == null || outputUri == null) {
            callback.onCropFailure(new IllegalStateException("No picture to crop"));
            return;
        }
        Rect rect = new Rect();
        cropRect.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(outputUri, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fit();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, null);
        RectF frame = new RectF();
        matrix.mapRect(frame, cropRect);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        canvas.drawRect(image.left, image.top, image.right, frame.top, dimPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    // The picture is fitted into the view and centred.
    private void fit() {
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        fit();
        // Touch point in bitmap pixels.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density / scale;
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
                dragMode = -1;
                for (int i = 0; i < 4 && dragMode < 0; i++) {
                    if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                        dragMode = i;
                    }
                }
                if (dragMode < 0 && cropRect.contains(x, y)) {
                    dragMode = 4;
                }
                lastX = x;
                lastY = y;
                return dragMode >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 4) {
                    float left = clamp(cropRect.left + x - lastX, 0, bitmap.getWidth() - cropRect.width());
                    float top = clamp(cropRect.top + y - lastY, 0, bitmap.getHeight() - cropRect.height());
                    cropRect.offsetTo(left, top);
                } else if (dragMode >= 0) {
                    resize(clamp(x, 0, bitmap.getWidth()), clamp(y, 0, bitmap.getHeight()));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = -1;
                return true;
        }
        return false;
    }

    private void resize(float x, float y) {
        float minSize = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
        boolean left = dragMode == 0 || dragMode == 3;
        boolean top = dragMode < 2;
        RectF rect = new RectF(cropRect);
        if (left) rect.left = Math.min(x, rect.right - minSize); else rect.right = Math.max(x, rect.left + minSize);
        if (top) rect.top = Math.min(y, rect.bottom - minSize); else rect.bottom = Math.max(y, rect.top + minSize);
        if (!freeStyleCropEnabled) {
            float height = rect.width() * cropRect.height() / cropRect.width();
            if (top) rect.top = rect.bottom - height; else rect.bottom = rect.top + height;
            if (rect.top < 0 || rect.bottom > bitmap.getHeight()) {
                return;
            }
        }
        cropRect.set(rect);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
