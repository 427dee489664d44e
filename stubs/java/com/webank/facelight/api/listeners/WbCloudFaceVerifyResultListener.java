package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

/** Stand-in (WeBank face-verify SDK): the outcome of WbCloudFaceVerifySdk.startWbFaceVerifySdk. */
public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
