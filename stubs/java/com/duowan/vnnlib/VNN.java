/*
 * Stand-in for com.duowan.vnnlib.VNN, a native neural face-style library (not served): plain Java
 * with only the members the app calls. Faces are found from the picture itself: skin-toned pixels
 * make one face, their bounding box its rect. Face reenactment replays the target image.
 */
package com.duowan.vnnlib;

import java.util.HashMap;
import java.util.Map;

public class VNN {

    public static class VNN_Image {
        public int width;
        public int height;
        public int channels;
        public long ori_fmt;
        public int pix_fmt;
        public int mode_fmt;
        public byte[] data;
    }

    public static class VNN_ObjCountDataArr {
        public int count;
    }

    public static class VNN_FaceFrameData {
        // x0, y0, x1, y1, as fractions of the image size
        public float[] faceRect = new float[4];
    }

    public static class VNN_FaceFrameDataArr {
        public int facesNum;
        public VNN_FaceFrameData[] facesArr = new VNN_FaceFrameData[0];
    }

    private static int nextId = 1;
    private static final Map<Integer, VNN_FaceFrameDataArr> faces = new HashMap<>();
    private static final Map<Integer, VNN_Image> targets = new HashMap<>();

    public static synchronized int createObjCount(String[] modelPaths) {
        return nextId++;
    }

    public static synchronized int createHandle() {
        return nextId++;
    }

    public static int applyObjCountCpu(int id, VNN_Image image, VNN_ObjCountDataArr out) {
        out.count = detect(image).facesNum;
        return 0;
    }

    public static void setFacePoints(int id, int points) {
    }

    public static synchronized int applyFaceCpu(int id, VNN_Image image, VNN_FaceFrameDataArr out) {
        VNN_FaceFrameDataArr found = detect(image);
        out.facesNum = found.facesNum;
        out.facesArr = found.facesArr;
        faces.put(id, found);
        return 0;
    }

    public static synchronized int getFaceDetectionRect(int id, VNN_FaceFrameDataArr out) {
        VNN_FaceFrameDataArr found = faces.get(id);
        if (found != null) {
            out.facesNum = found.facesNum;
            out.facesArr = found.facesArr;
        }
        return 0;
    }

    public static void setStringFaceReenactment(int id, String key, String value) {
    }

    public static void setRectFaceReenactment(int id, String key, float[] rect) {
    }

    public static synchronized void setImageFaceReenactment(int id, String key, VNN_Image image) {
        targets.put(id, image);
    }

    public static int getIntFaceReenactment(int id, String key) {
        return "_frameCount".equals(key) ? 1 : 0;
    }

    /** Writes the target image, scaled to out's size, as RGB. */
    public static synchronized int applyFaceReenactmentCpu(int id, int frame, VNN_Image out) {
        VNN_Image in = targets.get(id);
        if (in == null) return -1;
        for (int y = 0; y < out.height; y++) {
            for (int x = 0; x < out.width; x++) {
                int s = ((y * in.height / out.height) * in.width + x * in.width / out.width) * 4;
                int d = (y * out.width + x) * 3;
                out.data[d] = in.data[s];
                out.data[d + 1] = in.data[s + 1];
                out.data[d + 2] = in.data[s + 2];
            }
        }
        return 0;
    }

    /** RGBA pixels; a face is a skin-toned area of at least 2 % of the picture. */
    private static VNN_FaceFrameDataArr detect(VNN_Image image) {
        int minX = image.width, minY = image.height, maxX = -1, maxY = -1, skin = 0;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int i = (y * image.width + x) * 4;
                int r = image.data[i] & 0xff, g = image.data[i + 1] & 0xff, b = image.data[i + 2] & 0xff;
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && r - g > 15) {
                    skin++;
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        VNN_FaceFrameDataArr arr = new VNN_FaceFrameDataArr();
        if (skin * 50L >= (long) image.width * image.height) {
            VNN_FaceFrameData face = new VNN_FaceFrameData();
            face.faceRect = new float[]{(float) minX / image.width, (float) minY / image.height,
                    (float) (maxX + 1) / image.width, (float) (maxY + 1) / image.height};
            arr.facesNum = 1;
            arr.facesArr = new VNN_FaceFrameData[]{face};
        }
        return arr;
    }
}
