/*
 * Static helpers for the app's storage. initialize keeps the application context and creates the
 * folder tree, and every path is built from one root under the public Downloads directory. The
 * working image moves in and out by whole-directory copies: loadWorkingImage replaces it with a
 * saved copy, and saveWorkingImage copies it into a new folder named by the current time.
 */
package com.example.asp_win_7.makemeold.datamanager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folders of the app's data. The working image (the photo being edited with its effect and
 * feature points) lives in workingImage; each saved image is a copy of it under images/. Exports
 * go to Download (Image/, Video/).
 */
public class DataManager {
    private static Context context;

    public static void initialize(Context c) {
        // The application context is kept rather than the caller's, so the static field never
        // holds an activity.
        context = c.getApplicationContext();
        mkdirsForUserData();
    }

    private static File getRoot() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/Android/data/com.mobile.makemeold.agepredictor");
    }

    public static String getBlazarPath() {
        // The trailing slash matches what Engine needs when it appends file names.
        return new File(getRoot(), "blazar").getAbsolutePath() + "/";
    }

    public static String getWorkingImagePath() {
        return new File(getRoot(), "workingImage").getAbsolutePath();
    }

    public static String getExportPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static File CachegetFolder(Context c) {
        return new File(c.getCacheDir(), "age");
    }

    public static void mkdirsForUserData() {
        // The results of mkdirs are ignored, and folders that already exist are left as they are.
        new File(getWorkingImagePath()).mkdirs();
        new File(getRoot(), "images").mkdirs();
        new File(getExportPath(), "Image").mkdirs();
        new File(getExportPath(), "Video").mkdirs();
    }

    /** The saved images, newest first; empty when there are none. */
    public static File[] getAllImageDirs() {
        File[] dirs = new File(getRoot(), "images").listFiles(File::isDirectory);
        if (dirs == null) {
            return new File[0];
        }
        // Names are compared as strings in reverse order. Millisecond folder names of equal length
        // therefore sort newest first.
        java.util.Arrays.sort(dirs, (a, b) -> b.getName().compareTo(a.getName()));
        return dirs;
    }

    public static void loadWorkingImage(String imageDir) {
        // The old working image is removed first, so files missing from the saved copy do not stay
        // behind.
        StorageHelper.deleteRecursive(new File(getWorkingImagePath()));
        copyDir(new File(imageDir), new File(getWorkingImagePath()));
    }

    public static void saveWorkingImage() {
        saveWorkingImage(new File(new File(getRoot(), "images"), String.valueOf(System.currentTimeMillis())));
    }

    public static void saveWorkingImage(File imageDir) {
        // The target is not cleared, so files with the same name are overwritten and other files
        // are kept.
        copyDir(new File(getWorkingImagePath()), imageDir);
    }

    public static void saveWorkingFeaturePoints(File imageDir) {
        // The target folder is created first so that copyFile can open its output there.
        imageDir.mkdirs();
        copyFile(new File(getWorkingImagePath(), "FaceCoordinates.txt"), new File(imageDir, "FaceCoordinates.txt"));
    }

    private static void copyDir(File from, File to) {
        to.mkdirs();
        File[] files = from.listFiles();
        // A missing or unreadable source leaves only an empty target folder.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                copyDir(f, new File(to, f.getName()));
            } else {
                copyFile(f, new File(to, f.getName()));
            }
        }
    }

    private static void copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // Errors are printed and skipped, so one failed file does not stop the rest of a
            // directory copy.
            e.printStackTrace();
        }
    }
}
