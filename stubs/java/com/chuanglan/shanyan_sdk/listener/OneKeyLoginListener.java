// Stand-in for com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

/** The login result of the auth page: code 1000 carries the token JSON. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
