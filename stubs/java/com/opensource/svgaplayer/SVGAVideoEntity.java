// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): one loaded SVGA file; its frames are not decoded.
package com.opensource.svgaplayer;

/**
 * The movie of one SVGA file as {@link SVGAParser} hands it over. The stand-in keeps the file's
 * bytes only; nothing is decoded, so there are no frames or sprites to play.
 */
public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
