// Stand-in for FaceUnity core SDK (com.faceunity.core.enumeration.FUExternalInputEnum): the kinds of outside input the renderer is fed.
package com.faceunity.core.enumeration;

/**
 * Where the frames come from when they are not taken from the camera: a still image or a video.
 */
public enum FUExternalInputEnum {
    EXTERNAL_INPUT_TYPE_IMAGE,
    EXTERNAL_INPUT_TYPE_VIDEO
}
