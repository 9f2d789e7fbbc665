/*
 * Turns encoded image bytes into 512×512 bitmaps. Each public method first reads only the bounds,
 * then getSourceBitmap picks a sample size from the height and decodes. The result is then either
 * centre-cropped with ThumbnailUtils, or cropped, scaled, rotated and centred on a new square
 * canvas. The RGB_565 and ARGB_8888 variants differ in pixel config. readBytesFromInputStream
 * provides the byte arrays and keeps its result in a shared static field.
 */
package com.example.asp_win_7.makemeold.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteImageToSquareBitmapConverter {
	
    private static final String TAG = ByteImageToSquareBitmapConverter.class.getSimpleName();

    private static BitmapFactory.Options decodeBitmapForOptions(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated; getSourceBitmap then reuses these options for the real decode.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options;
    }
    private static BitmapFactory.Options decodeBitmapForOptions_ARGB8888(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig=Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options;
    }
private static Bitmap getSourceBitmap(BitmapFactory.Options options, int size, byte[] data) {
    // Calculate inSampleSize
    options.inSampleSize = options.outHeight > size ? Math.round(options.outHeight/size) : 1;
    if (options.inSampleSize >= 2) {
        options.inSampleSize /= 2;
    }
    options.inJustDecodeBounds = false;
    Bitmap sourceBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
    return sourceBitmap;
}

public static Bitmap scaleAndCropBytes(byte[] data) {
    final int size = 512;
    
    Bitmap bitmap = null;
        BitmapFactory.Options options = decodeBitmapForOptions(data);
        
        Bitmap sourceBitmap = getSourceBitmap(options, size, data);

        // OPTIONS_RECYCLE_INPUT recycles the decoded source once the centred square thumbnail is
        // made, so sourceBitmap must not be used afterwards.
        bitmap = ThumbnailUtils.extractThumbnail(sourceBitmap, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        
    return bitmap;
}

public static Bitmap scaleCropAndRotateBytes(float rotation, byte[] data) {
    final int size = 512;
    
    BitmapFactory.Options options = decodeBitmapForOptions(data);
    
    Bitmap sourceBitmap = getSourceBitmap(options, size, data);

    // A null result means the bytes could not be decoded; returning here avoids dereferencing it
    // below.
    if (sourceBitmap == null) {
        return null;
    }
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        
        // A quarter of the size difference is trimmed from each side of the longer axis, half the
        // difference in total. Example: 1000×600 gives x = 100 and a 800×600 crop, and 600×1000
        // gives y = 100 and a 600×800 crop.
        if (sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
           x = (sourceBitmap.getWidth() - sourceBitmap.getHeight())/4; 
           y = 0;
           width = sourceBitmap.getWidth() - (2*x);
           height = sourceBitmap.getHeight();
        } else {
            x = 0;
            y = (sourceBitmap.getHeight() - sourceBitmap.getWidth())/4; 
            width = sourceBitmap.getWidth();
            height = sourceBitmap.getHeight() - (2*y);
        }
        
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(bitmap);
    
    Matrix matrix = new Matrix();
    
    // The longer side of the crop is scaled to 512. Example: the 800×600 crop gets 512/800 = 0.64
    // and becomes 512×384; a 90° rotation then turns it into 384×512.
    float scaleFactor = ((float) size)/ (float) (sourceBitmap.getWidth() > sourceBitmap.getHeight() ? width : height);
    matrix.preScale(scaleFactor, scaleFactor);
    matrix.preRotate(rotation);

    // Scaling and rotation are applied together while cutting the crop, with filtering on, so only
    // one intermediate bitmap is made.
    Bitmap tempBitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height, matrix, true);
    
    // The scaled crop is centred on the 512 canvas: for a quarter-turn rotation it is 439 wide,
    // offset (512−439)/2≈36; unrotated landscape, 512×439 is offset downwards instead.
    canvas.drawBitmap(tempBitmap, (size - tempBitmap.getWidth())/2, (size - tempBitmap.getHeight())/2, null);
    
    return bitmap;
}
public static Bitmap scaleCropAndRotateBytes_SelectedImage_ARGB8888(byte[] data) {
    final int size = 512;
    
    Bitmap bitmap = null;
        BitmapFactory.Options options = decodeBitmapForOptions_ARGB8888(data);
        
        Bitmap sourceBitmap = getSourceBitmap(options, size, data);

        bitmap = ThumbnailUtils.extractThumbnail(sourceBitmap, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    	 	 // An identity matrix is used, so the copy has the thumbnail's size and content. If
    	 	 // memory runs out, the thumbnail itself is returned; any other exception returns
    	 	 // null.
    	 	 try {
    		 Matrix matrix = new Matrix();
    		 Bitmap	upadateViewBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    			return upadateViewBitmap;
    		} catch (OutOfMemoryError e) {
                return bitmap;

    		}
    		catch (Exception e) {
                return null;

    		}
}

/**
 * Same crop, scale, rotate and centre steps as scaleCropAndRotateBytes, but both the decode and
 * the output canvas use ARGB_8888.
 */
public static Bitmap scaleCropAndRotateBytes_ARGB8888(float rotation, byte[] data) {
    final int size = 512;
    
    BitmapFactory.Options options = decodeBitmapForOptions_ARGB8888(data);
    
    Bitmap sourceBitmap = getSourceBitmap(options, size, data);

    if (sourceBitmap == null) {
        return null;
    }
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        
        if (sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
           x = (sourceBitmap.getWidth() - sourceBitmap.getHeight())/4; 
           y = 0;
           width = sourceBitmap.getWidth() - (2*x);
           height = sourceBitmap.getHeight();
        } else {
            x = 0;
            y = (sourceBitmap.getHeight() - sourceBitmap.getWidth())/4; 
            width = sourceBitmap.getWidth();
            height = sourceBitmap.getHeight() - (2*y);
        }
        
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    
    Matrix matrix = new Matrix();
    
    float scaleFactor = ((float) size)/ (float) (sourceBitmap.getWidth() > sourceBitmap.getHeight() ? width : height);
    matrix.preScale(scaleFactor, scaleFactor);
    matrix.preRotate(rotation);

    Bitmap tempBitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height, matrix, true);
    
    canvas.drawBitmap(tempBitmap, (size - tempBitmap.getWidth())/2, (size - tempBitmap.getHeight())/2, null);
    return bitmap;
}
/**
 * Reads all bytes from the InputStream into a byte array
 */
static byte[] toByteArray = null;
/**
 * Reads in 1024-byte chunks until read returns -1. A failure is logged and yields null. Because
 * the result lives in a static field shared by every call, concurrent calls can see each other's
 * result.
 */
public static byte[] readBytesFromInputStream(InputStream is) throws Throwable {
    DataInputStream dataInputStream = null;
    try {
        dataInputStream = new DataInputStream(is);
        byte[] buffer = new byte[1024];
        int len;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); 
        while ((len = dataInputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0 , len);
        }
        toByteArray = byteArrayOutputStream.toByteArray();
    } catch (Exception e) {
        Log.w(TAG, e);
        toByteArray = null;
    } finally {
        try {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        } catch (IOException e) {

        } finally {
            // Returning from finally discards anything still propagating, so callers get a value,
            // or null, rather than an exception.
            return toByteArray;
        }
    }
}

}
