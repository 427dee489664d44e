package app.rxlifecycle;

import android.view.View;

import nv.b0_2;
import nv.c0_2;

import ov.a_2;

/** Emits a signal whenever the source View is detached from the window. */
public final class ViewDetachObservable implements c0_2<Object> {

    public static final Object DETACH_SIGNAL = new Object();

    public final View view;

    /**
     * The same view is observed for every subscriber; each subscription adds its own listener.
     */
    public ViewDetachObservable(View view) {
        this.view = view;
    }

    @Override
    public void a(b0_2<Object> observer) throws Exception {
        a_2.b();
        ViewDetachListener listener = new ViewDetachListener(observer);
        // Set as the disposable before being added, so disposing always removes this listener from
        // the view.
        observer.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public class ViewDetachListener extends a_2 implements View.OnAttachStateChangeListener {
        public final b0_2<Object> emitter;

        public ViewDetachListener(b0_2<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Emits the same shared object on every detach and never completes; attach events emit
            // nothing.
            emitter.onNext(DETACH_SIGNAL);
        }

        @Override
        public void a() {
            // Runs on dispose and stops further detach signals.
            view.removeOnAttachStateChangeListener(this);
        }
    }
}
