// Stand-in for FaceUnity core SDK (com.faceunity.core.entity.FUBundleData): names the render bundle a model or prop is built on.
package com.faceunity.core.entity;

/**
 * The bundle (effect file) that a FaceUnity model or prop renders with. The renderer is not part of
 * this build, so the stand-in carries no data of its own.
 */
public class FUBundleData {
}
