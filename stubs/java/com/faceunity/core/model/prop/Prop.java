// Stand-in for FaceUnity core SDK (com.faceunity.core.model.prop.Prop): a prop (sticker or effect) built on one bundle; it keeps the parameters and textures the app gives it, nothing is rendered.
// Member names b, d, e and l are the scrambled ones the callers use; shared/OBFUSCATED.md does not identify them.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

import java.util.LinkedHashMap;

/**
 * A prop on one bundle. Subclasses report the parameters the prop is loaded with (b), change one
 * parameter (l), and set (d) or remove (e) a named RGBA texture.
 */
public abstract class Prop {
    private final FUBundleData controlBundle;

    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    private final LinkedHashMap<String, Texture> textures = new LinkedHashMap<>();

    public Prop(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    /** The parameters the prop has now, as loaded with its bundle; subclasses list their own. */
    public LinkedHashMap<String, Object> b() {
        return new LinkedHashMap<>(params);
    }

    /** Changes one parameter of the prop. */
    public void l(String key, double value) {
        params.put(key, value);
    }

    /** Sets the texture named key from RGBA pixels of the given size, replacing an earlier one. */
    public void d(String key, byte[] rgba, int width, int height) {
        textures.put(key, new Texture(rgba, width, height));
    }

    /** Removes the texture named key, if one was set. */
    public void e(String key) {
        textures.remove(key);
    }

    /** RGBA pixels handed to the prop under one texture name. */
    private static final class Texture {
        final byte[] rgba;
        final int width;
        final int height;

        Texture(byte[] rgba, int width, int height) {
            this.rgba = rgba;
            this.width = width;
            this.height = height;
        }
    }
}
