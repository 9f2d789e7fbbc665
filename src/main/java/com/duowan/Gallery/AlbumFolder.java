/*
 * Groups AlbumFile entries under a folder name. The list starts empty and grows only through
 * addAlbumFile, in the order the caller adds them. getAlbumFiles hands out the live list, not a
 * copy.
 */
package com.duowan.Gallery;

import java.util.ArrayList;

/**
 * An album: a folder name and its images, newest first.
 */
public class AlbumFolder {
    private String name;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
