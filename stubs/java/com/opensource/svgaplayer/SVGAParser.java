// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): loads SVGA files from the app's assets; the movie is not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The shared parser ({@link #shareParser()}), given the application context once with
 * {@link #init(Context)}. {@link #decodeFromAssets} reads the named file from the assets and hands
 * it over as an {@link SVGAVideoEntity}; a missing file, or a parser that has no context yet,
 * reports {@link ParseCompletion#onError()}. Callbacks arrive on the main thread.
 */
public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        Context context = this.context;
        SVGAVideoEntity entity = null;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                entity = new SVGAVideoEntity(readAll(in));
            } catch (IOException e) {
                entity = null;
            }
        }
        if (callback == null) {
            return;
        }
        SVGAVideoEntity result = entity;
        mainHandler.post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Reads an SVGA movie from the stream (a downloaded file, say) and hands it over like
     * {@link #decodeFromAssets}; cacheKey names the movie. The stream is closed afterwards when
     * closeInputStream is true.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey,
            ParseCompletion callback, boolean closeInputStream) {
        SVGAVideoEntity entity;
        try {
            entity = new SVGAVideoEntity(readAll(inputStream));
        } catch (IOException e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // Nothing more to release.
                }
            }
        }
        if (callback == null) {
            return;
        }
        SVGAVideoEntity result = entity;
        mainHandler.post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }

    /** Told when a file has loaded, or that it could not be. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
