/*
 * Stand-in for com.duowan.vnndemo.VNNHelper, the helper around the native VNN face-style library
 * (not served): plain Java with only the members the app calls. apply() draws the input picture
 * with a simple colour/tone style per mode (2 Disney, 3 3D game, 16 comic, 17 cartoon).
 */
package com.duowan.vnndemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.duowan.vnnlib.VNN;

public class VNNHelper {
    public int mVnnID = -1;
    public int mVnnReenactID = -1;
    public int mOutImgWidth = 512;
    public int mOutImgHeight = 512;
    public VNN.VNN_FaceFrameDataArr faceDetectionFrameData = new VNN.VNN_FaceFrameDataArr();

    public VNNHelper(Context context) {
    }

    public void createModels(int mode) {
        mVnnID = VNN.createHandle();
        mVnnReenactID = VNN.createHandle();
    }

    public void destroyVNN(int mode) {
        mVnnID = -1;
        mVnnReenactID = -1;
    }

    /** The styles cover the whole picture: there is no separate background. */
    public void getBackgroundImage(Bitmap bitmap) {
    }

    public void apply(int mode, VNN.VNN_Image image, Canvas canvas) {
        int[] px = new int[image.width * image.height];
        for (int i = 0; i < px.length; i++) {
            int r = image.data[i * 4] & 0xff, g = image.data[i * 4 + 1] & 0xff, b = image.data[i * 4 + 2] & 0xff;
            px[i] = style(mode, r, g, b);
        }
        canvas.drawBitmap(Bitmap.createBitmap(px, image.width, image.height, Bitmap.Config.ARGB_8888), 0, 0, null);
    }

    private static int style(int mode, int r, int g, int b) {
        switch (mode) {
            case 2: // Disney: warm and bright
                return Color.rgb(clamp(r * 1.15 + 20), clamp(g * 1.05 + 10), clamp(b * 0.85));
            case 3: // 3D game: strong contrast, cool
                return Color.rgb(clamp((r - 128) * 1.6 + 118), clamp((g - 128) * 1.6 + 128), clamp((b - 128) * 1.6 + 148));
            case 16: // comic: ink and paper, 3 tones
                int l = (r * 30 + g * 59 + b * 11) / 100;
                int t = l < 85 ? 20 : l < 170 ? 140 : 245;
                return Color.rgb(t, t, clamp(t * 0.9));
            default: // cartoon: flat colours, 4 levels each
                return Color.rgb(r / 64 * 85, g / 64 * 85, b / 64 * 85);
        }
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    public Bitmap getBitmapImgFromRGB(byte[] rgb, int width, int height) {
        int[] px = new int[width * height];
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.rgb(rgb[i * 3] & 0xff, rgb[i * 3 + 1] & 0xff, rgb[i * 3 + 2] & 0xff);
        }
        return Bitmap.createBitmap(px, width, height, Bitmap.Config.ARGB_8888);
    }
}
