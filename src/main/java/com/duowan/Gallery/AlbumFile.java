/*
 * Plain holder for one image that ImageFetcher fills: the MediaStore row id, the file name taken
 * from the last part of the path, and the full path. Each field stays unset until its setter is
 * called.
 */
package com.duowan.Gallery;

/**
 * One image of the device's media store: its id, file name and full path.
 */
public class AlbumFile {
    private long id;
    private String name;
    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
