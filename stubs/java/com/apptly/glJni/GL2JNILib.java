// Stand-in for the maker's native face renderer (see the class comment).
package com.apptly.glJni;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's native face renderer (a JNI library, not served). It draws nothing.
 * Its answers (beard, sweat, edit) follow the calls made to it, it writes the files it is asked
 * for (feature points, an empty video), and it records every call in {@link #calls}
 * ("name(args)") for tests to read.
 */
public class GL2JNILib {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private static boolean growingBeard;
    private static boolean sweating;
    private static boolean editing;
    private static boolean edited;
    private static String coordinatesPath;

    private static void call(String name, Object... args) {
        StringBuilder s = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            s.append(i > 0 ? "," : "").append(args[i]);
        }
        calls.add(s.append(')').toString());
    }

    public static void setViewport(int width, int height) { call("setViewport", width, height); }

    public static void initJNI() { call("initJNI"); }

    public static void loadmodify(String path, int i) { call("loadmodify", path, i); }

    public static void setDeviceParam(int i) { call("setDeviceParam", i); }

    public static void initACP() { call("initACP"); }

    public static void setCurrFace(int i) { call("setCurrFace", i); }

    public static void initAnimate(int i) { call("initAnimate", i); }

    public static void initEffects() { call("initEffects"); }

    /** 1 when the face could be built: its coordinates file exists. */
    public static int faceInitialize(String faceMesh, String fatbMesh, String mrphMesh, String mrphPoint, String teeth,
                                     String fatb, String fats, String ufat, String wig2, String face, String teeth2, String coordinates) {
        call("faceInitialize", face, coordinates);
        coordinatesPath = coordinates;
        return new File(coordinates).exists() ? 1 : 0;
    }

    /** 1 when the face could be built: the coordinates file exists and the pixels fill width x height. */
    public static int faceInitializeRaw(String faceMesh, String fatbMesh, String mrphMesh, String mrphPoint, String teeth,
                                        String fatb, String fats, String ufat, String wig2, String face, String teeth2, String coordinates,
                                        int[] pixels, int width, int height) {
        call("faceInitializeRaw", coordinates, width, height);
        coordinatesPath = coordinates;
        return new File(coordinates).exists() && pixels.length == width * height ? 1 : 0;
    }

    public static void makeFatReq() { call("makeFatReq"); }

    public static void faceDraw(int width, int height) { call("faceDraw", width, height); }

    public static void setOldMode(int level) {
        call("setOldMode", level);
    }

    public static void setCrossEffect(int effect, boolean on) {
        call("setCrossEffect", effect, on);
    }

    public static void applyRipVanWinkle() {
        call("applyRipVanWinkle");
        growingBeard = !growingBeard;
    }

    public static boolean isGrowingBeard() { return growingBeard; }

    public static void toggleSweat() {
        call("toggleSweat");
        sweating = !sweating;
    }

    public static boolean isSweating() { return sweating; }

    public static void makeAction(int videoAction) {
        call("makeAction", videoAction);
    }

    public static void stopAllEvents() {
        call("stopAllEvents");
    }

    public static void enterToEditMode() {
        call("enterToEditMode");
        editing = true;
        edited = false;
    }

    /** True once a marker was moved since edit mode was entered. */
    public static boolean didEditEnough() { return editing && edited; }

    public static void applyEditResult() {
        call("applyEditResult");
        editing = false;
    }

    public static void cancelEditResult() {
        call("cancelEditResult");
        editing = false;
    }

    /** Writes the feature points the face was built from. */
    public static void saveFeaturePoints(String path) {
        call("saveFeaturePoints", path);
        try {
            if (coordinatesPath != null && !new File(coordinatesPath).equals(new File(path))) {
                Files.copy(new File(coordinatesPath).toPath(), new File(path).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleActionDown(float x, float y) { call("handleActionDown", x, y); }

    public static void handleActionMove(float x, float y) {
        call("handleActionMove", x, y);
        edited |= editing;
    }

    public static void handleActionUp(float x, float y) { call("handleActionUp", x, y); }

    public static void startWolfifyFullMoon() { call("startWolfifyFullMoon"); }

    /** The transformation has no frames to play here, so it is always finished. */
    public static boolean checkWolfifyFullMoonFinished() { return true; }

    public static void stopWolfifyFullMoon() { call("stopWolfifyFullMoon"); }

    /**
     * Would pipe the frames of the action into ffmpeg (arguments one a line, output last). Writes
     * the output file, empty.
     */
    public static void ffmpegPipe(String command, int width, int height, int videoAction, int length, int delay, int fps) {
        call("ffmpegPipe", width, height, videoAction, length, delay, fps);
        String[] args = command.split("\n");
        try {
            new File(args[args.length - 1]).createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
