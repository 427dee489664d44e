// Stand-in for ZEGO Express SDK: whether the engine's audio/video modules are running.
package im.zego.zegoexpress.constants;

public enum ZegoEngineState {
    START,
    STOP
}
