// Stand-in for the host's face detector (Robolectric shadow; see the class comment).
package stubs;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the host's face detector (android.media.FaceDetector, whose native library
 * Robolectric lacks). It finds at most one face: the extent of the skin-coloured pixels, when
 * they cover at least 2 % of the picture and a third of their own box. The eyes' midpoint is
 * taken at 40 % of the box's height, the eye distance as 40 % of its width.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    @RealObject
    private FaceDetector realDetector;

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        // Unlike FaceDetector, which throws IllegalArgumentException when the bitmap's size
        // differs from the one given to its constructor or faces is shorter than maxFaces, this
        // stub checks neither.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int count = 0, left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (isSkin(pixels[y * w + x])) {
                    count++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (count < w * h / 50) {
            return 0;
        }
        int boxW = right - left + 1, boxH = bottom - top + 1;
        if (count * 3 < boxW * boxH) {
            return 0;
        }
        FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                ClassParameter.from(FaceDetector.class, realDetector));
        // The confidence is always 0.5 here, and the pose angles are left unset; the platform
        // detector computes a confidence for each face.
        ReflectionHelpers.setField(face, "mConfidence", 0.5f);
        ReflectionHelpers.setField(face, "mMidPointX", left + boxW / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", top + boxH * 0.4f);
        ReflectionHelpers.setField(face, "mEyesDist", boxW * 0.4f);
        faces[0] = face;
        return 1;
    }

    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }
}
