/*
 * Stand-in for the ZEGO Express SDK's engine (the call engine is not served by any registry and
 * needs a device): a plain engine that keeps which room it is in, so that the app's call code runs.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private String roomId;
    private ZegoUser user;

    /** The engine the app created, or null when there is none. */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Drops the engine; the callback (if any) runs once it is gone. */
    public static void destroyEngine(Runnable callback) {
        engine = null;
        if (callback != null) {
            callback.run();
        }
    }

    public void loginRoom(String roomId, ZegoUser user, ZegoRoomConfig config) {
        this.roomId = roomId;
        this.user = user;
    }

    public void logoutRoom(String roomId) {
        if (roomId != null && roomId.equals(this.roomId)) {
            this.roomId = null;
            this.user = null;
        }
    }
}
