/*
 * Holds five face landmark points, rescales them from view to bitmap coordinates, and serializes
 * them by hand. All fields are transient, so writeObject and readObject carry the data: each point
 * becomes an int pair or null. The pairs are written and read in the fixed order leftEye, leftEar,
 * rightEye, rightEar, mouth.
 */
package com.example.asp_win_7.makemeold.model;

import android.graphics.Point;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The placed eyes, ears and mouth of a face. Ears are null when they were not placed. Point is not
 * Serializable, so the points are written as coordinate pairs.
 */
public class FaceVectors implements Serializable {
    public transient Point leftEye;
    public transient Point leftEar;
    public transient Point rightEye;
    public transient Point rightEar;
    public transient Point mouth;

    public FaceVectors(Point leftEye, Point leftEar, Point rightEye, Point rightEar, Point mouth) {
        this.leftEye = leftEye;
        this.leftEar = leftEar;
        this.rightEye = rightEye;
        this.rightEar = rightEar;
        this.mouth = mouth;
    }

    /**
     * From the coordinates of a view of height viewHeight to those of the bitmap shown in it.
     */
    public void scale(int viewHeight, int bitmapHeight) {
        // Only heights give the factor, which assumes the view shows the bitmap at one scale on
        // both axes; a view of height 400 and a bitmap of height 800 give 2, so (10,15) becomes
        // (20,30).
        float factor = (float) bitmapHeight / viewHeight;
        for (Point p : points()) {
            if (p != null) {
                // The Point objects are changed in place, so any caller still holding one of these
                // Points sees the scaled values; the cast to int truncates fractions.
                p.x = (int) (p.x * factor);
                p.y = (int) (p.y * factor);
            }
        }
    }

    /**
     * This builds a new array each call, but it holds the same Point objects as the fields, so
     * writes through it reach the fields.
     */
    private Point[] points() {
        return new Point[]{leftEye, leftEar, rightEye, rightEar, mouth};
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        for (Point p : points()) {
            // A null ear is written as a null entry, so the record always holds five objects, in
            // the order readObject expects.
            out.writeObject(p == null ? null : new int[]{p.x, p.y});
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The length of five must match the number of entries that writeObject writes, or the
        // stream reads out of step.
        Point[] p = new Point[5];
        for (int i = 0; i < p.length; i++) {
            int[] xy = (int[]) in.readObject();
            p[i] = xy == null ? null : new Point(xy[0], xy[1]);
        }
        leftEye = p[0];
        leftEar = p[1];
        rightEye = p[2];
        rightEar = p[3];
        mouth = p[4];
    }
}
