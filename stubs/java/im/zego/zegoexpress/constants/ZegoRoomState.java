// Stand-in for ZEGO Express SDK: the login state of a room, reported by the engine's room-state callback.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
