package com.webank.facelight.process;

/** Stand-in (WeBank face-verify SDK): the verification modes. */
public class FaceVerifyStatus {
    public enum Mode {
        GRADE, REFLECTION, ACT
    }
}
