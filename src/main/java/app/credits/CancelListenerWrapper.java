/*
 * Wraps a dialog cancel listener so it runs at most once, whether the dialog is cancelled or its
 * window detaches first. Both paths call the delegate and then clear it, so whichever comes second
 * finds null and only logs. watchWindowDetach needs a dialog whose window exists.
 */
package app.credits;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

import app.util.Logger;

public final class CancelListenerWrapper implements DialogInterface.OnCancelListener {
    public DialogInterface.OnCancelListener delegate;

    public CancelListenerWrapper(DialogInterface.OnCancelListener delegate) {
        this.delegate = delegate;
    }

    public void watchWindowDetach(final Dialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                Logger.log("onWindowDetached");
                if (delegate != null) {
                    delegate.onCancel(dialog);
                    // Cleared after the call so a later onCancel does nothing.
                    delegate = null;
                }
            }

        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger.log("onCancel " + (delegate == null));
        if (delegate != null) {
            delegate.onCancel(dialog);
            delegate = null;
        }
    }

    public static DialogInterface.OnCancelListener getDelegate(CancelListenerWrapper wrapper) {
        return wrapper.delegate;
    }

    /**
     * Returns the listener it stored, so the call can be used inside an expression.
     */
    public static DialogInterface.OnCancelListener setDelegate(CancelListenerWrapper wrapper, DialogInterface.OnCancelListener listener) {
        wrapper.delegate = listener;
        return listener;
    }

    public static CancelListenerWrapper create(DialogInterface.OnCancelListener listener) {
        return new CancelListenerWrapper(listener);
    }
}
