// Stand-in for ZEGO Express SDK: the preset video resolutions, each with its size, frame rate and bitrate.
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_360P(360, 640, 15, 600),
    PRESET_540P(540, 960, 15, 1200),
    PRESET_720P(720, 1280, 15, 1500);

    public final int width;
    public final int height;
    public final int fps;
    public final int bitrate;

    ZegoVideoConfigPreset(int width, int height, int fps, int bitrate) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
    }
}
