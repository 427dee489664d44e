/*
 * Bridges a View's attach-state callbacks into an RxJava stream. Each subscription adds its own
 * listener, forwards every detach as the shared DETACH_SIGNAL object, and removes that listener
 * when disposed.
 */
package app.rxlifecycle;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.MainThreadDisposable;

/** Emits a signal whenever the source View is detached from the window. */
public final class ViewDetachObservable implements ObservableOnSubscribe<Object> {

    public static final Object DETACH_SIGNAL = new Object();

    public final View view;

    public ViewDetachObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> observer) throws Exception {
        // Throws unless called on the main thread, where View attach-state listeners are added and
        // invoked.
        MainThreadDisposable.verifyMainThread();
        ViewDetachListener listener = new ViewDetachListener(observer);
        observer.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public class ViewDetachListener extends MainThreadDisposable implements View.OnAttachStateChangeListener {
        public final ObservableEmitter<Object> emitter;

        public ViewDetachListener(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Attach events are ignored and the stream is never completed here, so it emits once
            // per detach for as long as the subscription lives.
            emitter.onNext(DETACH_SIGNAL);
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread, and it removes only this
            // subscription's listener.
            view.removeOnAttachStateChangeListener(this);
        }
    }
}
