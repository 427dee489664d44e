/*
 * Base observer that sorts WebSocketEvents into hook methods. onNext checks the open flag, then
 * text, then bytes, then the reconnect flag, and calls the first matching hook. onComplete calls
 * onClosed only if an open event was seen. The Disposable from onSubscribe is kept so dispose can
 * end the subscription, and subclasses override only the empty hooks they need.
 */
package net.elvilio;

import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * Observer for Websocket connection.
 */
public abstract class WebSocketObserver implements Observer<WebSocketEvent> {

    /**
     * Null until onSubscribe runs, so dispose does nothing before that.
     */
    public Disposable disposable;
    /**
     * Stays true after the first open event, including an open event that connect replays.
     */
    public boolean opened;

    public void onMessage(@NonNull String text) {
    }

    public void onBinaryMessage(@NonNull ByteString bytes) {
    }

    public void onOpen(@NonNull WebSocket webSocket) {
    }

    public void onClosed() {
        Logger.debug("WebSocket onClose...");
    }

    public void onReconnect() {
        Logger.debug("WebSocket reconnect...");
    }

    @Override
    public void onError(Throwable e) {
        // Errors end the stream without calling onClosed; the default only prints the stack trace.
        e.printStackTrace();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public final void onNext(@NonNull WebSocketEvent webSocketInfo) {
        if (webSocketInfo.isOpen()) {
            opened = true;
            onOpen(webSocketInfo.getWebSocket());
        } else if (webSocketInfo.getText() != null) {
            onMessage(webSocketInfo.getText());
        } else if (webSocketInfo.getBytes() != null) {
            onBinaryMessage(webSocketInfo.getBytes());
        } else if (webSocketInfo.isReconnect()) {
            onReconnect();
        }
    }

    @Override
    public final void onComplete() {
        // A stream that completes before any open event arrives produces no onClosed call.
        if (opened) {
            onClosed();
        }
    }

    public final void dispose() {
        // Guards against dispose being called before the subscription started.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
