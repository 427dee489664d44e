// Stand-in for ZEGO Express SDK: the publish channel a setting applies to.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN,
    AUX
}
