/*
 * Holds one native GL library object for the engine's lifetime and builds each data file path by
 * appending a fixed file name to the blazar folder.
 */
package com.example.asp_win_7.makemeold.blazar;

import com.apptly.glJni.GL2JNILib;

/**
 * The native face renderer and the paths of the data files it loads, all inside the blazar folder
 * given to the constructor (which ends with a slash).
 */
public class Engine {
    private final String blazarPath;
    private final GL2JNILib gl2jniLib = new GL2JNILib();

    public Engine(String blazarPath) {
        // No separator is added, so the folder must end with a slash: /x/blazar/ gives
        // /x/blazar/face_mesh.dat, while /x/blazar would give /x/blazarface_mesh.dat.
        this.blazarPath = blazarPath;
    }

    public GL2JNILib getGl2jniLib() {
        return gl2jniLib;
    }

    public String getFaceModifyPath() {
        return blazarPath + "facemodify.dat";
    }

    public String getFace_meshpath() {
        return blazarPath + "face_mesh.dat";
    }

    public String getFatb_mesh_path() {
        return blazarPath + "fatb_mesh.dat";
    }

    public String getMrph_mesh_path() {
        return blazarPath + "mrph_mesh.dat";
    }

    public String getMrph_point_path() {
        return blazarPath + "mrph_point.dat";
    }

    public String getTeeth_texture_path() {
        return blazarPath + "teeth.png";
    }

    public String getTeeth2_texture_path() {
        return blazarPath + "teeth2.png";
    }
}
