// Stand-in for the vendor push module (com.welvidor.natives.ivp.push.Push): keeps the push registration and the followed hosts in memory; nothing is sent.
package com.welvidor.natives.ivp.push;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's push client. This stand-in has no push service behind it: it remembers whether push
 * is on, the register id and the channel it came from, and the hosts the user follows (whose
 * pushes the user gets), and logs what a real client would send.
 */
public class Push {

    private static final String TAG = "Push";

    private static final Push INSTANCE = new Push();

    private final Set<String> focusedHostIds = new LinkedHashSet<>();
    private boolean initialized;
    private String registerId;
    private int registerChannel;

    private Push() {
    }

    public static Push getInstance() {
        return INSTANCE;
    }

    /** Turns push on for this device. */
    public synchronized void init(Context context) {
        initialized = true;
        Log.i(TAG, "init");
    }

    /** Turns push off: the registration and the followed hosts are dropped. */
    public synchronized void unInit(Context context) {
        initialized = false;
        registerId = null;
        registerChannel = 0;
        focusedHostIds.clear();
        Log.i(TAG, "unInit");
    }

    /** Follows ({@code focus} true) or unfollows the host {@code hostId} for pushes. */
    public synchronized void focusHostId(String hostId, boolean focus) {
        if (hostId == null || hostId.isEmpty()) {
            return;
        }
        if (focus) {
            focusedHostIds.add(hostId);
        } else {
            focusedHostIds.remove(hostId);
        }
        Log.i(TAG, (focus ? "focus " : "unfocus ") + hostId);
    }

    /** Takes {@code registerId} (a vendor push token) as this device's register id. */
    public synchronized void setRegister(String registerId) {
        this.registerId = registerId;
    }

    /** Records the push channel ({@code channel}) the register id came from. */
    public synchronized void updateRegisterIdByNet(int channel) {
        registerChannel = channel;
        Log.i(TAG, "register id " + registerId + " from channel " + channel);
    }

    /** Would report the register id to the push server; there is none here, so it is only logged. */
    public synchronized void uploadRegisterId() {
        Log.i(TAG, "upload register id " + registerId);
    }

    /** Would tag this device with the user's zone on the push server; only logged here. */
    public synchronized void setZone() {
        Log.i(TAG, "set zone");
    }

    /** Would tell the user that the host {@code hostName} is live; only logged here. */
    public void showTipsForLiveVideo(Context context, String hostName) {
        Log.i(TAG, "live tip for " + hostName);
    }
}
