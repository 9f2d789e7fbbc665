/*
 * Decodes in two passes over the Uri: a bounds-only decode reads the picture size, then a fresh
 * stream is decoded with the computed inSampleSize. The stream is opened twice because the first
 * decode consumes it.
 */
package com.example.asp_win_7.makemeold.newphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picture from a Uri, sampled down by powers of two while it stays at least the
 * requested size; null when the Uri cannot be read.
 */
public class LoadImage {

    public static Bitmap decodeSampledBitmapFromResource(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            int inSampleSize = 1;
            // When both dimensions already fit, inSampleSize stays 1 and the picture is decoded at
            // full size.
            if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
                int halfHeight = options.outHeight / 2;
                int halfWidth = options.outWidth / 2;
                // For a 4000x3000 picture and a 1000x1000 request, the halves are 2000x1500; at 1
                // both pass, giving 2, and at 2 the 750 fails, so the decode is 2000x1500, still
                // at least the request.
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // An unreadable Uri throws FileNotFoundException, which is an IOException, so it lands
            // here and the method returns null.
            e.printStackTrace();
            return null;
        }
    }
}
