/*
 * Keeps one shared RxJava stream of WebSocketEvents per URL. connectWithTimeout builds each stream
 * once: a ConnectSubscriber opens an OkHttp web socket and turns its listener callbacks into
 * events, wrapped in a timeout, limited retry, caching of the open socket, and share(). Later
 * callers get the cached stream, prefixed with an open event when a socket is known to be open.
 * The two maps use the same URL key, and both entries are removed when the shared stream is
 * disposed.
 */
package net.elvilio;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.api.BaseApiClient;
import app.common.ImErrorReporter;
import app.util.Logger;
import app.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {

    /**
     * Volatile, so the double-checked lazy creation publishes a fully built instance.
     */
    public static volatile WebSocketManager manager;

    public static WebSocketManager getInstance() {
        if (manager == null) {
            synchronized (WebSocketManager.class) {
                if (manager == null) {
                    // Assigns and returns inside the lock, so the first caller gets the new
                    // instance without reading the field again.
                    return manager = new WebSocketManager();
                }
            }
        }
        return manager;
    }

    /**
     * Delay before a retried subscription reopens its socket; heartbeatInterval is the ping
     * interval given to each new socket's client.
     */
    public long reconnectInterval = 1;
    public long heartbeatInterval = 15;
    public TimeUnit reconnectUnit = TimeUnit.SECONDS;
    public TimeUnit heartbeatUnit = TimeUnit.SECONDS;
    public OkHttpClient httpClient;
    /**
     * Both maps are concurrent because OkHttp listener callbacks update them from its own threads
     * while connect runs on the caller's thread.
     */
    public final Map<String, Observable<WebSocketEvent>> connections = new ConcurrentHashMap<>();
    public final Map<String, WebSocket> webSockets = new ConcurrentHashMap<>();
    /**
     * A single counter for every URL, reset by each connect call.
     */
    public int retryCount;

    public WebSocketManager() {
        httpClient = BaseApiClient.getDefaultParser();
    }

    // Retries only on I/O errors and timeouts, at most twice per connect call.
    private boolean shouldRetry(Throwable throwable) throws Exception {
        // Counted before the check. The first failure makes it 1 and retries, the second makes it
        // 2 and retries, and the third makes it 3, so the error passes downstream.
        retryCount++;
        boolean shouldRetry = throwable instanceof IOException || throwable instanceof TimeoutException;
        shouldRetry = shouldRetry && retryCount < 3;
        Logger.info("WebSocket reconnect times: " + retryCount + ", retry? " + shouldRetry);
        return shouldRetry;
    }

    private void removeConnection(String url) throws Exception {
        // Runs on dispose, so the next connect for this URL builds a new stream and socket.
        connections.remove(url);
        webSockets.remove(url);
    }

    private void cacheWebSocket(String url, WebSocketEvent event) throws Exception {
        // Only open events are cached; message events also carry the socket but do not mark it as
        // open.
        if (event.isOpen()) {
            webSockets.put(url, event.getWebSocket());
        }
    }

    public Observable<WebSocketEvent> connect(String url) {
        // A 30-day timeout, so the stream normally ends only on error, server close or dispose.
        return connectWithTimeout(url, 30, TimeUnit.DAYS);
    }

    public final Observable<WebSocketEvent> connectWithTimeout(final String url, long timeout, TimeUnit unit) {
        Observable<WebSocketEvent> connect = connections.get(url);
        // Reset on every call, including when an existing stream is returned.
        retryCount = 0;
        if (connect == null) {
            // timeout errors with TimeoutException when no event arrives in the window, which
            // retry can then resubscribe. doOnDispose sits above share, so it runs only once the
            // last subscriber leaves. subscribeOn(io) keeps the reconnect sleep and socket setup
            // off the main thread.
            connect = Observable.create(new ConnectSubscriber(url))
                    .timeout(timeout, unit)
                    .retry(this::shouldRetry)
                    .doOnDispose(() -> removeConnection(url))
                    .doOnNext(e -> cacheWebSocket(url, e))
                    .share()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            // The stream is stored without a prefix, so each later caller gets its own startWith.
            connections.put(url, connect);
        } else {
            WebSocket webSocket = webSockets.get(url);
            // share() does not replay the open event that was already sent, so a new subscriber is
            // given a synthetic open event first whenever a socket is cached.
            if (webSocket != null) {
                WebSocketEvent event = new WebSocketEvent(webSocket, true);
                connect = connect.startWith(event);
            }
        }
        // Also moves the startWith prefix onto the main thread, since that prefix is emitted
        // before the inner observeOn.
        return connect.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes effect for sockets opened afterwards, because openSocket reads these values when it
     * builds the client.
     */
    public void setHeartbeat(long heartbeat, TimeUnit unit) {
        heartbeatInterval = heartbeat;
        heartbeatUnit = unit;
    }

    /**
     * Takes effect on the next resubscription, where subscribe reads it.
     */
    public void setReconnectInterval(long interval, TimeUnit unit) {
        reconnectInterval = interval;
        reconnectUnit = unit;
    }

    public final class ConnectSubscriber implements ObservableOnSubscribe<WebSocketEvent> {

        public final String url;
        /**
         * Non-null once this subscriber has opened a socket; subscribe uses that to recognise a
         * retry.
         */
        public WebSocket webSocket;

        public ConnectSubscriber(String url) {
            this.url = url;
        }

        @Override
        public void subscribe(ObservableEmitter<WebSocketEvent> emitter) {
            // On resubscription after a socket existed, wait the reconnect interval and signal a reconnect first.
            if (webSocket != null && !"main".equals(Thread.currentThread().getName())) {
                long millis = reconnectUnit.toMillis(reconnectInterval);
                // A zero interval falls back to one second, so setReconnectInterval(0, SECONDS)
                // still waits 1000 ms. The thread-name check keeps this sleep off the main thread.
                SystemClock.sleep(millis == 0 ? 1000 : millis);
                emitter.onNext(WebSocketEvent.reconnectEvent());
            }
            openSocket(emitter);
        }

        public final void openSocket(final ObservableEmitter<WebSocketEvent> emitter) {
            Request request = new Request.Builder().url(url).build();
            // Rebuilds the client on each open, so the current heartbeat setting is used as
            // OkHttp's ping interval.
            httpClient = httpClient.newBuilder()
                    .pingInterval(heartbeatInterval, heartbeatUnit)
                    .build();
            webSocket = httpClient.newWebSocket(request, new WebSocketListener() {

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    Logger.info("WebSocket open: " + url);
                    // Recorded even when the emitter is already disposed, so connect can replay
                    // this socket as open.
                    webSockets.put(url, webSocket);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new WebSocketEvent(webSocket, true));
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable throwable, @Nullable Response response) {
                    // A failed socket is no longer open, so it is not replayed to later subscribers.
                    webSockets.remove(url);
                    if (!emitter.isDisposed()) {
                        ImErrorReporter.reportError("im_failed", throwable.toString());
                        // The error goes into the retry predicate, which decides whether to
                        // resubscribe or end the stream.
                        emitter.onError(throwable);
                        Logger.error("WebSocket: isDisposed: " + emitter.isDisposed() + ", " + throwable + ", " + response);
                    } else {
                        Logger.error("WebSocket: user close");
                    }
                    // Code 1000 is the normal-closure status.
                    webSocket.close(1000, null);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new WebSocketEvent(webSocket, text));
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new WebSocketEvent(webSocket, bytes));
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    Logger.debug("WebSocket: " + code + ", reason: " + reason);
                    ImErrorReporter.reportError("im_closing", reason);
                    // Answers the server's close with a normal close, which completes the closing
                    // handshake so onClosed follows.
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    ImErrorReporter.reportError("im_closed", reason);
                    Logger.debug("WebSocket: " + code + ", reason: " + reason);
                    webSockets.remove(url);
                    if (!emitter.isDisposed()) {
                        // Completion ends the stream without a retry, because retry resubscribes
                        // only after errors.
                        emitter.onComplete();
                    }
                }
            });

            // Disposing the subscription runs cancelSocket, which cancels the socket immediately
            // rather than closing it gracefully.
            emitter.setCancellable(this::cancelSocket);
        }

        private void cancelSocket() throws Exception {
            Logger.info("cancel WebSocket by user");
            webSocket.cancel();
        }
    }
}
