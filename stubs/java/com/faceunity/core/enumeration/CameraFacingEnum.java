// Stand-in for FaceUnity core SDK (com.faceunity.core.enumeration.CameraFacingEnum): which way the camera faces.
package com.faceunity.core.enumeration;

/**
 * The camera in use: the front (selfie) camera or the back one.
 */
public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
