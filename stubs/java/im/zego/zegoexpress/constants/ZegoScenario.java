// Stand-in for ZEGO Express SDK: the use the engine is tuned for, set on the engine profile.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL,
    COMMUNICATION,
    LIVE
}
