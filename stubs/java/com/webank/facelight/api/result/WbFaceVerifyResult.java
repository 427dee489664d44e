package com.webank.facelight.api.result;

/** Stand-in (WeBank face-verify SDK): the outcome of one face verification. */
public class WbFaceVerifyResult {
    private final boolean success;

    public WbFaceVerifyResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
