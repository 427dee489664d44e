// Stand-in for the Recovery crash-restart library (com.zxy.recovery), which no registry serves:
// only the members IvpApplication calls. When enabled, an uncaught exception restarts the app's
// launch activity in a new task (silent RESTART mode), then goes on to the previous handler.
package com.zxy.recovery.core;

import android.content.Context;
import android.content.Intent;

public final class Recovery {

    public enum SilentMode { RESTART, RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY }

    private static final Recovery INSTANCE = new Recovery();

    private boolean enabled;
    private boolean silent;
    private SilentMode mode = SilentMode.RECOVER_ACTIVITY_STACK;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) { return this; }

    public Recovery recoverInBackground(boolean inBackground) { return this; }

    public Recovery recoverStack(boolean stack) { return this; }

    public Recovery recoverEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.mode = mode;
        return this;
    }

    public void init(Context context) {
        if (!enabled) return;
        final Context app = context.getApplicationContext();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (silent && mode == SilentMode.RESTART) {
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.startActivity(launch);
                }
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
}
