/*
 * CreateFromFaceVectors converts the face points to renderer coordinates, and writeFile then
 * writes them out.
 */
package com.example.asp_win_7.makemeold.blazar;

import android.graphics.Point;
import android.util.Log;

import com.example.asp_win_7.makemeold.model.FaceVectors;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * FaceCoordinates.txt, read by the renderer: one "x y" line per placed point (left eye, right eye,
 * mouth, then the ears if placed), in bitmap pixels with y counted from the bottom as in GL.
 */
public class FaceVectorsFile {
    private final List<Point> points = new ArrayList<>();

    public static FaceVectorsFile CreateFromFaceVectors(FaceVectors faceVectors, int bitmapHeight) {
        FaceVectorsFile file = new FaceVectorsFile();
        for (Point p : new Point[]{faceVectors.leftEye, faceVectors.rightEye, faceVectors.mouth, faceVectors.leftEar, faceVectors.rightEar}) {
            if (p != null) {
                // y is flipped against the bitmap height; for example, y 100 in a 1000-pixel-high
                // bitmap is written as 900. Null points are skipped, so the lines after one move
                // up by one.
                file.points.add(new Point(p.x, bitmapHeight - p.y));
            }
        }
        return file;
    }

    public void writeFile(String path) {
        try (PrintWriter out = new PrintWriter(path)) {
            for (Point p : points) {
                out.println(p.x + " " + p.y);
            }
        } catch (Exception e) {
            // Failures are only logged, and the caller is not told.
            Log.e("FaceVectorsFile", "Could not write " + path, e);
        }
    }
}
