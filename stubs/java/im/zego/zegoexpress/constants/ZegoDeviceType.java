// Stand-in for ZEGO Express SDK: the kind of local device a device exception is about.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceType {
    UNKNOWN,
    CAMERA,
    MICROPHONE,
    SPEAKER
}
