/*
 * Builds new bitmaps from existing ones: a per-pixel multiply blend of two images, and a
 * desaturated copy. mergingEffect reads both images into ARGB int arrays, multiplies channels,
 * clamps them with clamp and packs the result into a new ARGB_8888 bitmap. toGrayscale instead
 * lets a Canvas apply a zero-saturation ColorMatrix while drawing. Neither method writes to its
 * input bitmaps.
 */
package com.example.asp_win_7.makemeold.NewSupportModule;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Effects {
    /**
     * The result takes the source's size, and blend is read with the same flat index, so blend
     * needs at least as many pixels and the same width for pixels to line up.
     */
    public static Bitmap mergingEffect(Bitmap source,Bitmap blend){
        int[] sourcePixels = new int[source.getHeight()*source.getWidth()];
        source.getPixels(sourcePixels,0,source.getWidth(),0,0,source.getWidth(),source.getHeight());

        int[] blendPixels = new int[blend.getHeight()*blend.getWidth()];
        blend.getPixels(blendPixels,0,blend.getWidth(),0,0,blend.getWidth(),blend.getHeight());

        int[] resultPixels = new int[source.getWidth() * source.getHeight()];


        // Multiply blend of the RGB channels; the alpha of the source is kept.
        for (int i = 0; i< source.getHeight()*source.getWidth();i++){
            int colorA = sourcePixels[i];
            int colorB = blendPixels[i];

            // Alpha comes from the source alone; the blend pixel's alpha is ignored.
            int alphaResult = (colorA >> 24) & 0xFF;
            // Each product of two 0–255 channels lies in 0–65025 before being scaled back down.
            int redResult = ((colorA >> 16) & 0xFF) * ((colorB >> 16) & 0xFF);
            int greenResult = ((colorA >> 8) & 0xFF) * ((colorB >> 8) & 0xFF);
            int blueResult = ((colorA) & 0xFF) * ((colorB) & 0xFF);

            // Adding 128 and then computing ((x>>8)+x)>>8 divides by 255 with rounding: for
            // 255*255=65025, adding 128 gives 65153, adding 65153>>8=254 gives 65407, and shifting
            // gives 255; 128*255 likewise gives 128.
            redResult+=128;
            redResult = ((redResult >> 8)+redResult) >> 8;
            greenResult+=128;
            greenResult = ((greenResult >> 8)+greenResult) >> 8;
            blueResult+=128;
            blueResult = ((blueResult >> 8)+blueResult) >> 8;

            redResult=clamp(redResult);
            greenResult=clamp(greenResult);
            blueResult=clamp(blueResult);

            resultPixels[i] = ((alphaResult << 24) & 0xFF000000)
                    | ((redResult << 16) & 0x00FF0000)
                    | ((greenResult << 8) & 0x0000FF00)
                    | (blueResult & 0x000000FF);
        }
        return Bitmap.createBitmap(resultPixels,source.getWidth(),source.getHeight(),Bitmap.Config.ARGB_8888);


    }

    /**
     * Limits a channel to 0–255 so it fits its 8-bit slot when packed.
     */
    static int clamp(int value){
        if (value > 0xFF){
            return 0xFF;
        }else if(value < 0){
            return 0;
        }
        return value;
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal){
        int width,height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        // RGB_565 has no alpha channel, so transparency in the original is not kept.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width,height,Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 makes the matrix map each pixel to a weighted gray.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        canvas.drawBitmap(bmpOriginal,0,0,paint);
        return bmpGrayscale;
    }
}
