// Stand-in for ZEGO Express SDK: capture/encode resolution, frame rate and bitrate, built from a preset.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

public class ZegoVideoConfig {
    public int captureWidth;
    public int captureHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int bitrate;

    public ZegoVideoConfig() {
        this(ZegoVideoConfigPreset.PRESET_360P);
    }

    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        captureWidth = encodeWidth = preset.width;
        captureHeight = encodeHeight = preset.height;
        fps = preset.fps;
        bitrate = preset.bitrate;
    }
}
