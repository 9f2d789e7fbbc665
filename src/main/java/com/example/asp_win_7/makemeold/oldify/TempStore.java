/*
 * Holds three strings, an ID, an image path and a video path, each set and read through its own
 * accessor. A new instance starts with all three null until the setters are called.
 */
package com.example.asp_win_7.makemeold.oldify;

public class TempStore
{
    private String ID;
    private String Imagepath;
    private String Videopath;

    public TempStore()
    {
    }

    public String getID()
    {
        return ID;
    }

    public void setID(String ID)
    {
        this.ID = ID;
    }

    public String getImagepath()
    {
        return Imagepath;
    }

    public void setImagepath(String imagepath)
    {
        Imagepath = imagepath;
    }

    public String getVideopath()
    {
        return Videopath;
    }

    public void setVideopath(String videopath)
    {
        Videopath = videopath;
    }
}
