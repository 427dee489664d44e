// Stand-in for ZEGO Express SDK: the state of a remote stream being played.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY,
    PLAY_REQUESTING,
    PLAYING
}
