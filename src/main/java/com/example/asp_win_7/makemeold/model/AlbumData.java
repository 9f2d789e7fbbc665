/*
 * A plain holder built once per album for the album pop-up list; the constructor fills the public
 * fields, and callers read them directly.
 */
package com.example.asp_win_7.makemeold.model;

/**
 * One row of the album pop-up: album name, number of photos and the cover image path.
 */
public class AlbumData {
    public String albumName;
    public int photoCount;
    public String thumbnailPath;

    public AlbumData(String albumName, int photoCount, String thumbnailPath) {
        this.albumName = albumName;
        this.photoCount = photoCount;
        this.thumbnailPath = thumbnailPath;
    }
}
