/*
 * Mutable holder of three int switches, each with a plain getter and setter and no checks; a
 * switch never set reads as 0, and any int value is kept as given.
 */
package com.welvidor.ivp.core.api.model;

/**
 * Do-not-disturb switches of a host: general, audio and video (1 = on).
 */
public class HostDisturbResponse {
    private int disturb;
    private int audioDisturb;
    private int videoDisturb;

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    public int getAudioDisturb() {
        return audioDisturb;
    }

    public void setAudioDisturb(int audioDisturb) {
        this.audioDisturb = audioDisturb;
    }

    public int getVideoDisturb() {
        return videoDisturb;
    }

    public void setVideoDisturb(int videoDisturb) {
        this.videoDisturb = videoDisturb;
    }
}
