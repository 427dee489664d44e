// Stand-in for FaceUnity's camera renderer (com.faceunity.core.renderer.CameraRenderer): nothing is
// captured or drawn; it keeps whether the beauty rendering is switched on.
package com.faceunity.core.renderer;

public class CameraRenderer {
    private boolean renderEnabled = true;

    /** Switches the beauty rendering of the camera frames on or off. */
    public void b(boolean enable) {
        renderEnabled = enable;
    }
}
