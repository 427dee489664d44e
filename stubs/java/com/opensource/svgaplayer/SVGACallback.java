package com.opensource.svgaplayer;

/**
 * Told by an {@link SVGAImageView} how its animation goes; {@link #onFinished()} comes when the
 * last loop has ended.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
