/*
 * Custom view that holds a photo, finds one face in it and builds an aged version by drawing
 * feature overlays on a white layer and merging that layer into the photo. setImage must come
 * first: it stores the photo in the static originalImage and triggers findFace, which records the
 * eye midpoint and distance that showFatEffectbackup uses to place each overlay. The result goes
 * to the static finalImage. onDraw shows whichever of the original, cached or aged image is
 * current, scaled to fit and centred.
 */
package com.example.asp_win_7.makemeold.NewSupportModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows the photo, finds the face in it and ages it: each overlay darkens its part of the face
 * on a white layer, which Effects.mergingEffect multiplies into the photo (white leaves a pixel
 * as it is, also where parts overlap). Parts are placed from the eyes' midpoint and the eye distance.
 */
public class FatBooth extends View {
    /**
     * Static fields, so the photo and the result are shared by every instance and can be read
     * through the class.
     */
    public static Bitmap originalImage;
    public static Bitmap finalImage;

    private Bitmap shownImage;
    private FaceDetectionListener faceDetectionListener;
    private boolean faceDetected;
    /**
     * Filled by findFace in photo pixels. The point starts at (0, 0) and keeps its last values
     * when no face is found.
     */
    private final PointF eyeMid = new PointF();
    private float eyesDistance;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FatBooth(Context context) {
        super(context);
        // DARKEN keeps the darker value per channel. Overlays drawn on white therefore add only
        // shading, and where parts overlap the darkest value wins instead of the parts stacking.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
    }

    public void setFaceDetectionListener(FaceDetectionListener faceDetectionListener) {
        this.faceDetectionListener = faceDetectionListener;
    }

    public boolean isFaceDetected() {
        return faceDetected;
    }

    /**
     * Shows the photo and searches it for a face after the caller's onCreate, so the listener set
     * just after this call gets the answer.
     */
    public void setImage(final Bitmap bitmap) {
        originalImage = bitmap;
        shownImage = bitmap;
        invalidate();
        // The runnable captures this call's bitmap, so a later setImage does not change which
        // photo this detection checks. The detection itself runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                faceDetected = findFace(bitmap);
                if (faceDetectionListener != null) {
                    faceDetectionListener.faceDetected(faceDetected);
                }
            }
        });
    }

    /** FaceDetector takes an RGB_565 picture of even width. */
    private boolean findFace(Bitmap bitmap) {
        // Clearing the lowest bit rounds the width down to an even number; for example, 1081
        // becomes 1080. Only the rightmost column is dropped, so detected coordinates still match
        // the full photo.
        Bitmap face565 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() & ~1, bitmap.getHeight())
                .copy(Bitmap.Config.RGB_565, false);
        // Only one face is requested, and an empty slot means none was found.
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        new FaceDetector(face565.getWidth(), face565.getHeight(), 1).findFaces(face565, faces);
        if (faces[0] == null) {
            return false;
        }
        faces[0].getMidPoint(eyeMid);
        eyesDistance = faces[0].eyesDistance();
        return true;
    }

    /** Shows a result already made (a cached tier). */
    public void setImagejjj(Bitmap bitmap) {
        shownImage = bitmap;
        invalidate();
    }

    /** Back to the unedited photo. */
    public void setOPD() {
        shownImage = originalImage;
        invalidate();
    }

    /**
     * Ages originalImage into finalImage. Runs off the UI thread; the caller invalidates after.
     */
    public void showFatEffectbackup(int forehead, int browFurrow, int leftEye, int rightEye,
                                    int leftCheek, int rightCheek, int mouth, int texture) {
        Bitmap source = originalImage;
        // The layer has the photo's size, so overlay rectangles are in photo pixels and line up
        // once merged.
        Bitmap layer = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        layer.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(layer);
        // For example, with the eyes' midpoint at (500, 400) and an eye distance of 100, the
        // forehead is centred at (500, 310) and spans 160 by 80, and the left eye is centred at
        // (450, 415) and spans 80 by 50.
        float x = eyeMid.x, y = eyeMid.y, d = eyesDistance;
        // centre and size of each part, in eye distances from the eyes' midpoint
        place(canvas, texture, x, y + 0.4f * d, 2.4f * d, 3.0f * d);
        place(canvas, forehead, x, y - 0.9f * d, 1.6f * d, 0.8f * d);
        place(canvas, browFurrow, x, y - 0.35f * d, 0.6f * d, 0.4f * d);
        place(canvas, leftEye, x - d / 2, y + 0.15f * d, 0.8f * d, 0.5f * d);
        place(canvas, rightEye, x + d / 2, y + 0.15f * d, 0.8f * d, 0.5f * d);
        place(canvas, leftCheek, x - 0.75f * d, y + 0.8f * d, 0.7f * d, 0.9f * d);
        place(canvas, rightCheek, x + 0.75f * d, y + 0.8f * d, 0.7f * d, 0.9f * d);
        place(canvas, mouth, x, y + 1.125f * d, 1.2f * d, 0.6f * d);
        finalImage = Effects.mergingEffect(source, layer);
        shownImage = finalImage;
    }

    private void place(Canvas canvas, int drawableId, float cx, float cy, float w, float h) {
        // Each part is decoded again on every call. The null source rectangle stretches the whole
        // drawable into the target, so its aspect ratio follows w and h.
        Bitmap part = BitmapFactory.decodeResource(getResources(), drawableId);
        canvas.drawBitmap(part, null, new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap image = shownImage;
        // Nothing is drawn until an image is set.
        if (image == null) {
            return;
        }
        // The smaller ratio is used so the whole image fits. For example, a 1000 by 500 image in a
        // 500 by 500 view scales by 0.5, giving a left offset of 0 and a top offset of 125.
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float left = (getWidth() - image.getWidth() * scale) / 2;
        float top = (getHeight() - image.getHeight() * scale) / 2;
        canvas.drawBitmap(image, null, new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale), paint);
    }
}
