/*
 * Stand-in for the ZEGO Express SDK's engine (the call engine is not served by any registry and
 * needs a device): a plain engine that keeps which room it is in and what it publishes and plays,
 * and reports the room, publish and play states back to the handler given at creation, on the main
 * thread, so that the app's call code runs.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ZegoEngineProfile profile;
    private IZegoEventHandler eventHandler;

    private String roomId;
    private ZegoUser user;
    private String publishingStreamId;
    private final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    private final Map<String, String> publishCdnUrls = new LinkedHashMap<>();
    private ZegoCanvas previewCanvas;
    private boolean cameraEnabled = true;
    private boolean frontCamera = true;
    private boolean speakerMuted;
    private boolean microphoneMuted;
    private boolean trafficControlEnabled;
    private int trafficControlProperty;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoCustomVideoProcessConfig customVideoProcessConfig;
    private IZegoCustomVideoProcessHandler customVideoProcessHandler;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.profile = profile;
        this.eventHandler = eventHandler;
    }

    /**
     * Creates the one engine (a second call returns the engine already there, as the SDK does);
     * every state change is reported to eventHandler.
     */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile, eventHandler);
            engine.report(handler -> handler.onEngineStateUpdate(ZegoEngineState.START));
        }
        return engine;
    }

    /** The engine the app created, or null when there is none. */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Drops the engine; the callback (if any) runs once it is gone. */
    public static void destroyEngine(Runnable callback) {
        ZegoExpressEngine current = engine;
        engine = null;
        if (current != null) {
            current.stopPreview();
            current.eventHandler = null;
        }
        if (callback != null) {
            callback.run();
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void loginRoom(String roomId, ZegoUser user, ZegoRoomConfig config) {
        this.roomId = roomId;
        this.user = user;
        report(handler -> handler.onRoomStateUpdate(roomId, ZegoRoomState.CONNECTED, 0, new JSONObject()));
    }

    public void logoutRoom(String roomId) {
        if (roomId != null && roomId.equals(this.roomId)) {
            stopPublishingStream();
            for (String streamId : playingStreams.keySet().toArray(new String[0])) {
                stopPlayingStream(streamId);
            }
            this.roomId = null;
            this.user = null;
            report(handler -> handler.onRoomStateUpdate(roomId, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
        }
    }

    /** Whether the local camera captures; an audio call turns it off. */
    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    /** Mutes (true) or unmutes the sound of every stream played. */
    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void enableTrafficControl(boolean enable, int property) {
        trafficControlEnabled = enable;
        trafficControlProperty = property;
    }

    public void startPreview(ZegoCanvas canvas) {
        boolean started = previewCanvas != null;
        previewCanvas = canvas;
        if (!started && customVideoProcessConfig != null && customVideoProcessHandler != null) {
            IZegoCustomVideoProcessHandler processHandler = customVideoProcessHandler;
            mainHandler.post(() -> processHandler.onStart(ZegoPublishChannel.MAIN));
        }
    }

    public void stopPreview() {
        if (previewCanvas != null) {
            previewCanvas = null;
            if (customVideoProcessConfig != null && customVideoProcessHandler != null) {
                IZegoCustomVideoProcessHandler processHandler = customVideoProcessHandler;
                mainHandler.post(() -> processHandler.onStop(ZegoPublishChannel.MAIN));
            }
        }
    }

    /** Publishes the local stream; the handler hears PUBLISHING for it. */
    public void startPublishingStream(String streamId) {
        publishingStreamId = streamId;
        report(handler -> handler.onPublisherStateUpdate(streamId, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamId = publishingStreamId;
        if (streamId != null) {
            publishingStreamId = null;
            publishCdnUrls.remove(streamId);
            report(handler -> handler.onPublisherStateUpdate(streamId, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
    }

    /** Relays the published stream to a CDN address; the callback gets 0 when it is relayed. */
    public void addPublishCdnUrl(String streamId, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback) {
        int errorCode = streamId != null && streamId.equals(publishingStreamId) && targetUrl != null && !targetUrl.isEmpty() ? 0 : 1000000;
        if (errorCode == 0) {
            publishCdnUrls.put(streamId, targetUrl);
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onPublisherUpdateCdnUrlResult(errorCode));
        }
    }

    /** Plays a remote stream (into canvas, or sound only when it is null); the handler hears PLAYING. */
    public void startPlayingStream(String streamId, ZegoCanvas canvas) {
        playingStreams.put(streamId, canvas);
        report(handler -> handler.onPlayerStateUpdate(streamId, ZegoPlayerState.PLAYING, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamId) {
        if (playingStreams.containsKey(streamId)) {
            playingStreams.remove(streamId);
            report(handler -> handler.onPlayerStateUpdate(streamId, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        customVideoProcessConfig = enable ? config : null;
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        customVideoProcessHandler = handler;
    }

    /** Hands a processed frame on to the publisher; nothing is encoded here. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    private interface Report {
        void to(IZegoEventHandler handler);
    }

    private void report(Report report) {
        mainHandler.post(() -> {
            IZegoEventHandler handler = eventHandler;
            if (handler != null) {
                report.to(handler);
            }
        });
    }
}
