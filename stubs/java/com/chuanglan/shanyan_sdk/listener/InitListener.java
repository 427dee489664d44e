// Stand-in for com.chuanglan.shanyan_sdk.listener.InitListener of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

/** The result of setting the SDK up (1022 when one-key login can be used). */
public interface InitListener {
    void getInitStatus(int code, String result);
}
