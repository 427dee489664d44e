// Stand-in for com.chuanglan.shanyan_sdk.listener.ActionListener of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

/** Events of the auth page (type, code, message); the SDK spells the method this way. */
public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
