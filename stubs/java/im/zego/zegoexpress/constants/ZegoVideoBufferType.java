// Stand-in for ZEGO Express SDK: the form captured frames take when handed to custom processing.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN,
    RAW_DATA,
    GL_TEXTURE_2D
}
