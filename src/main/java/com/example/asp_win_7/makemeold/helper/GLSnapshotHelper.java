/*
 * Copies a w×h rectangle of the current GL framebuffer into an ARGB_8888 Bitmap in one static
 * call. The call reads the raw pixels, reorders two bytes of every int, flips the rows, and wraps
 * the result.
 */
package com.example.asp_win_7.makemeold.helper;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Reads a rectangle of the current GL frame into a Bitmap.
 */
public class GLSnapshotHelper {

    /**
     * GL gives RGBA rows from the bottom up; the Bitmap wants ARGB ints from the top down, so red
     * and blue swap places and the rows are flipped.
     */
    public static Bitmap savePixels(int x, int y, int w, int h, GL10 gl) {
        // b receives the raw GL pixels and bt the reordered ones; both hold exactly w*h ints, one
        // per pixel.
        int[] b = new int[w * h];
        int[] bt = new int[w * h];
        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pix = b[i * w + j];
                // Together with the next line, this swaps the byte in bits 16-23 with the byte in
                // bits 0-7 and keeps bits 24-31 and 8-15; for example, 0xFF112233 becomes
                // 0xFF332211.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                // Row i goes to row h-i-1, so with h = 3 the first GL row becomes the last Bitmap
                // row.
                bt[(h - i - 1) * w + j] = (pix & 0xff00ff00) | pr | pb;
            }
        }
        return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
    }
}
