/*
 * Stand-in for the ZEGO Express SDK's ZegoRoomConfig (the call engine is not served by any
 * registry): the room-login settings the app sets.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /** Whether the other users in the room are told when this user comes and goes. */
    public boolean isUserStatusNotify;
}
