/*
 * Callback that receives a boxed Boolean status from face detection.
 */
package com.example.asp_win_7.makemeold.NewSupportModule;

public interface FaceDetectionListener {
    void faceDetected(Boolean status);
}
