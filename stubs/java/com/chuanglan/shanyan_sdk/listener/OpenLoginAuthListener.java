// Stand-in for com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

/** Whether the auth page opened (code 1000) or not. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
