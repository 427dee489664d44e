// Stand-in for com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface of the ShanYan one-key login SDK (vendor AAR, not served).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click callback of a custom view added to the auth page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
