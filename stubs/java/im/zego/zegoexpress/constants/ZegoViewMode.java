// Stand-in for ZEGO Express SDK: how a video is fitted into its view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT,
    ASPECT_FILL,
    SCALE_TO_FILL
}
