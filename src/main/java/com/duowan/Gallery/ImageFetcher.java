/*
 * Queries MediaStore's external images table once, newest first by DATE_ADDED, and turns each row
 * into an AlbumFile. Each image is added both to the folder keyed by its bucket name and to a
 * combined "All Images" folder, so two lists share the same AlbumFile object. Folders keep the
 * order in which their first, and therefore newest, image was met. The cursor is closed after the
 * loop, and a null cursor gives an empty result.
 */
package com.duowan.Gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from MediaStore and groups them into albums by folder.
 */
public class ImageFetcher {
    public static final String ALL_IMAGES = "All Images";

    /**
     * Albums in the order of their newest image. With allImages, an "All Images" album holding
     * every image comes first. Empty, never null, when no image can be read.
     */
    public static ArrayList<AlbumFolder> getAllImage(Context context, boolean allImages) {
        // The order of these columns fixes the cursor indexes used below: 0 is the id, 1 the file
        // path, 2 the bucket name.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        AlbumFolder allFolder = new AlbumFolder();
        allFolder.setName(ALL_IMAGES);
        // Rows arrive newest first and a LinkedHashMap keeps insertion order, so each folder sits
        // at the position of its newest image.
        LinkedHashMap<String, AlbumFolder> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // A row without a path is skipped entirely, so it appears in neither its folder
                // nor the combined list.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                AlbumFile albumFile = new AlbumFile();
                albumFile.setId(cursor.getLong(0));
                albumFile.setPath(path);
                albumFile.setName(file.getName());
                String bucket = cursor.getString(2);
                // Without a bucket name, the parent directory's name is used; for example,
                // /sdcard/DCIM/Camera/a.jpg falls into "Camera". A path with no parent gets the
                // empty-string key, which still makes a folder.
                if (bucket == null) {
                    bucket = file.getParentFile() != null ? file.getParentFile().getName() : "";
                }
                AlbumFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new AlbumFolder();
                    folder.setName(bucket);
                    folders.put(bucket, folder);
                }
                folder.addAlbumFile(albumFile);
                allFolder.addAlbumFile(albumFile);
            }
            cursor.close();
        }
        ArrayList<AlbumFolder> result = new ArrayList<>();
        // The combined album is left out when it is empty, so no readable images gives an empty
        // list rather than one empty album.
        if (allImages && !allFolder.getAlbumFiles().isEmpty()) {
            result.add(allFolder);
        }
        result.addAll(folders.values());
        return result;
    }
}
