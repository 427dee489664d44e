// Stand-in for ZEGO Express SDK: the result of adding a CDN relay address; 0 means success.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherUpdateCdnUrlCallback {
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
