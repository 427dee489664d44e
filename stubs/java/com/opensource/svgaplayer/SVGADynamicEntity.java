// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADynamicEntity): holds the texts to draw over named layers of an SVGA animation.
package com.opensource.svgaplayer;

import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Dynamic content for an SVGA animation: laid-out texts keyed by the name of the layer (image key)
 * they replace. Nothing renders SVGA here, so the texts are only kept for whoever reads them.
 */
public class SVGADynamicEntity {

    private final Map<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();

    /** Draws {@code layoutText} in place of the layer named {@code forKey}. */
    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }

    /** The laid-out texts set so far, by layer name. */
    public Map<String, StaticLayout> getDynamicStaticLayoutText() {
        return dynamicStaticLayoutText;
    }
}
