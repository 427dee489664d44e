// Stand-in for ZEGO Express SDK: a media stream in a room, as listed by the stream-update callback.
package im.zego.zegoexpress.entity;

public class ZegoStream {
}
