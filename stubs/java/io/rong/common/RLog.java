// Stand-in for RongCloud IM (io.rong.common.RLog): the IM library's log, written to logcat.
package io.rong.common;

import android.util.Log;

/** The IM library's log. */
public final class RLog {

    private RLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
