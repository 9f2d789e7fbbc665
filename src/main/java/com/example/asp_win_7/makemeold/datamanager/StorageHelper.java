/*
 * Deletes a file or a whole directory tree depth-first, so each directory is emptied before its
 * own delete runs.
 */
package com.example.asp_win_7.makemeold.datamanager;

import java.io.File;

public class StorageHelper {
    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
