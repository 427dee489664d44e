package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

/** Stand-in (WeBank face-verify SDK): the answer to WbCloudFaceVerifySdk.initSdk. */
public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
