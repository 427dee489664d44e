// Stand-in for ZEGO Express SDK: what went wrong with a local device.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceExceptionType {
    UNKNOWN,
    NO_AUTHORIZATION,
    OCCUPIED,
    DISCONNECTED
}
