// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView that shows the drawable it is given; no SVGA animation is decoded or rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain ImageView for the SVGA animation views of the layouts (avatar borders and the like).
 * startAnimation() starts the drawable it shows when that drawable is itself animatable.
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the image set on this view, if it can play. */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        // The stand-in movie has no frames, so it ends as soon as it starts.
        if (callback != null) {
            post(() -> {
                if (callback != null) {
                    callback.onFinished();
                }
            });
        }
    }

    private SVGACallback callback;

    private int loops;

    /** Told how the animation goes; null removes it. */
    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** How many times the movie plays; 0 means without end. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }
}
