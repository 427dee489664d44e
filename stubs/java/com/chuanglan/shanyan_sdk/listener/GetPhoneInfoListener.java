// Stand-in for com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

/** The result of pre-fetching the carrier number (1022 when it was fetched). */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
